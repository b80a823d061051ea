/* Replaces the maker's Application base: reads the device and the app's data at start.
   The push service can't be had: initPush is a plain stand-in. */
package com.taltaren.android;

import android.app.Application;

import com.taltaren.buffett.OrderResultInfo;
import com.tbu.androidtools.Debug;
import com.tbu.androidtools.app.AppInfo;
import com.tbu.androidtools.device.DeviceInfo;

public abstract class AppApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		DeviceInfo.init(this);
		AppInfo.init(this);
	}

	public void initPush() {
		Debug.i("AppApplication -> initPush: no push service is connected");
	}

	/** called by the pay SDK when a pay starts */
	public abstract void markPayStart(int payCount, String orderId, String id);

	/** called by the pay SDK with a pay's result */
	public abstract void markPayResult(String payState, int payCount, String orderId, String id, OrderResultInfo result);

	/** called by the pay SDK when the player confirms a pay */
	public abstract void markClickOk(int payCount, String orderId, String id);
}
