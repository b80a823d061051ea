/*
 * Reports the user's confirm or cancel choice from the payment dialog.
 */
package com.taltaren.payui.callback;

public interface PayUICallBack {
	void payConfirm();
	void payCancel();
}
