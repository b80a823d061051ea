/*
 * Shows a full-screen payment dialog on the activity's UI thread and turns the dialog's confirm or
 * cancel choice into an OrderResultInfo for the caller's PayCallback. Confirm yields result code 3
 * and cancel yields code 4, with the error code set to the same digit as a string.
 */
package com.taltaren.payui;

import android.app.Activity;
import android.view.WindowManager;

import com.taltaren.buffett.OrderResultInfo;
import com.taltaren.buffett.PayCallback;
import com.taltaren.payui.callback.PayUICallBack;
import com.taltaren.payui.view.payui.PayUIDialog;

public class PayUI {
	public static void showPayDialog(final Activity activity,final int payPoint,final String payPluginName,final PayCallback callback){
		// Posting to the UI thread lets callers on any thread invoke this, since the dialog must
		// be created and shown on the UI thread.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				PayUIDialog dialog = new PayUIDialog(activity, payPoint, payPluginName, new PayUICallBack() {
					
					@Override
					public void payConfirm() {
						OrderResultInfo result = new OrderResultInfo();
						result.setResultCode(3);
						result.setErrorCode("3");
						result.setErrorMsg("点击确定");
						callback.result(result);
					}
					
					// Also reached when the user presses back, because PayUIDialog.onBackPressed
					// calls payCancel.
					@Override
					public void payCancel() {
						OrderResultInfo result = new OrderResultInfo();
						result.setResultCode(4);
						result.setErrorCode("4");
						result.setErrorMsg("点击取消");
						callback.result(result);
					}
				});
				dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				dialog.show();
				// Applied after show(), this stretches the dialog window to the full screen in
				// both directions.
				dialog.getWindow().setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
			}
		});
	}
}
