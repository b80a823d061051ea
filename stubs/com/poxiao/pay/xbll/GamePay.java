/* Stand-in for the carriers' SMS billing SDK, which can't be had: it registers with Buffett as the SDK does,
   and every pay answers unpaid. */
package com.poxiao.pay.xbll;

import android.app.Activity;
import android.content.Context;

import com.taltaren.buffett.Buffett;
import com.taltaren.buffett.OrderInfo;
import com.taltaren.buffett.OrderResultInfo;
import com.taltaren.buffett.PayCallback;
import com.taltaren.buffett.PayInterface;
import com.tbu.androidtools.Debug;

public class GamePay implements PayInterface {
	/** the result code of a pay that was not made */
	public static final int RESULT_UNPAID = 1;

	private static GamePay instance;
	private String payPluginName;

	public static GamePay getInstance() {
		if (instance == null) {
			instance = new GamePay();
		}
		return instance;
	}

	public void init(Activity activity, Context context, String payPluginName) {
		this.payPluginName = payPluginName;
		Buffett.setPayPlugin(this, activity, context);
	}

	@Override
	public void pay(Activity activity, OrderInfo orderInfo, PayCallback payCallback, int uiType) {
		OrderResultInfo result = new OrderResultInfo();
		result.setResultCode(RESULT_UNPAID);
		result.setErrorCode(String.valueOf(RESULT_UNPAID));
		result.setErrorMsg("no billing service: unpaid");
		payCallback.result(result);
	}

	@Override
	public int getPayVersionId() {
		if (Buffett.PAY_PLUGINTYPE_CU.equals(payPluginName)) {
			return Integer.parseInt(Buffett.UNICOME_PAY_PLUGIN);
		} else if (Buffett.PAY_PLUGINTYPE_CT.equals(payPluginName)) {
			return Integer.parseInt(Buffett.TELECOM_PAY_PLUGIN);
		}
		return Integer.parseInt(Buffett.CHINAMOBILE_PAY_PLUGIN);
	}

	@Override
	public String getPayPluginName() {
		return payPluginName;
	}

	@Override
	public void initPayPlugin(Activity activity, Context context) {
		Debug.i("GamePay -> initPayPlugin: " + payPluginName + ", no billing service is connected");
	}
}
