/* Replaces the maker's tbu androidtools library: takes the pay switch server's answer. */
package com.tbu.androidtools.ugly.http;

public interface SwitchCallback {
	void result(String result);
}
