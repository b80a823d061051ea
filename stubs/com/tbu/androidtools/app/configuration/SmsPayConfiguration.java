/* Replaces the maker's tbu androidtools library: the game's ids for the SMS pay, filled by AppInfo.init. */
package com.tbu.androidtools.app.configuration;

public class SmsPayConfiguration {
	public static String gameId;
	public static String appId;
}
