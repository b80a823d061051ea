/* Stand-in for the cloud statistics service, which can't be had: it logs what it is handed and reaches no cloud. */
package com.taltaren.android.cloud;

import android.content.Context;

import com.tbu.androidtools.Debug;

public class TbuCloud {

	public static void initCloud(Context context, TbuCallback callback, String appId, String appKey, String version) {
		Debug.i("TbuCloud -> initCloud: appId=" + appId + ", version=" + version + ", no cloud is reached");
		callback.result(false);
	}

	public static void markUserPay(Context context, int count) {
		Debug.i("TbuCloud -> markUserPay: " + count);
	}
}
