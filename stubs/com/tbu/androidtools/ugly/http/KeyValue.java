/* Replaces the maker's tbu androidtools library: a key and its value, for PoxiaoHttpUtil.DoContentJoint. */
package com.tbu.androidtools.ugly.http;

public class KeyValue {
	final String key;
	final String value;

	public KeyValue(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
