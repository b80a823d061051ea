/*
 * Full-screen translucent dialog that hosts a PayUIView and reports a back press to its callback
 * as a cancel.
 */
package com.taltaren.payui.view.payui;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.taltaren.payui.callback.PayUICallBack;
import com.taltaren.payui.util.ScaleUtil;

public class PayUIDialog extends Dialog{

	private PayUICallBack callback;
	public PayUIDialog(Context context, int paypoint,String pluginName,PayUICallBack callback) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.callback = callback;
		
		// Runs before the view is built, so the scale factors match this screen when PayUIView is
		// constructed.
		ScaleUtil.init(context);
		setContentView(new PayUIView(context, this, paypoint, pluginName, callback));
		
	}

	@Override
	public void onBackPressed() {
		// The dialog is dismissed first, and then the cancel is reported.
		super.onBackPressed();
		if (callback != null) {
			callback.payCancel();
		}else{
			Log.e("TBU_DEBUG", "PayUIDialog onBackPressed, but callback is null");
		}
	}
}
