/* Replaces the maker's tbu androidtools library: its debug log. */
package com.tbu.androidtools;

import android.util.Log;

public class Debug {
	private static final String TAG = "TBU_DEBUG";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
