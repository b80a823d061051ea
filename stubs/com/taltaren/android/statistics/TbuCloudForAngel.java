/* Stand-in for the cloud statistics service, which can't be had: it logs each pay record on one line. */
package com.taltaren.android.statistics;

import com.tbu.androidtools.Debug;

public class TbuCloudForAngel {

	public static void setPayInfo(String state, String playerId, int money, String payPointId, String payPointDesc,
			int payCount, String orderId, String resultCode, String resultMsg, String payVersionId, String flag,
			String imsi, String payPluginName, String userType) {
		Debug.i("TbuCloudForAngel -> setPayInfo: " + state + "," + playerId + "," + money + "," + payPointId + ","
				+ payPointDesc + "," + payCount + "," + orderId + "," + resultCode + "," + resultMsg + ","
				+ payVersionId + "," + flag + "," + imsi + "," + payPluginName + "," + userType);
	}
}
