/*
 * Robolectric tests of PayUI.showPayDialog for pay point 3 under plugin "cmg". The dialog must
 * show full screen without a title, with the pay point's description and price. Each way of
 * closing it (confirm, cancel or the back key) must dismiss it and hand the PayCallback an
 * OrderResultInfo. Confirm gives code 3 with 点击确定. Cancel and back both give 4 with 点击取消.
 */
package com.taltaren.payui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.taltaren.buffett.OrderResultInfo;
import com.taltaren.buffett.PayCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PayUITest {
	/**
	 * Set by the callback. JUnit makes a new test object for each test, so a value never carries
	 * over between tests.
	 */
	private OrderResultInfo result;

	private Dialog showPayDialog() {
		// setup() drives the activity through create, start and resume so a dialog can be shown on
		// it.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PayUI.showPayDialog(activity, 3, "cmg", new PayCallback() {

			@Override
			public void result(OrderResultInfo orderResultInfo) {
				result = orderResultInfo;
			}
		});
		// Runs anything posted to the main looper before the latest dialog is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	private static View find(Dialog dialog, String text) {
		ArrayList<View> views = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches text that contains the given string, ignoring case. The
		// count of 1 checks that exactly one view matches, and the text doubles as the failure
		// message.
		dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		assertEquals(text, 1, views.size());
		return views.get(0);
	}

	private void assertResult(int resultCode, String errorMsg) {
		assertEquals(resultCode, result.getResultCode());
		assertEquals(String.valueOf(resultCode), result.getErrorCode());
		assertEquals(errorMsg, result.getErrorMsg());
	}

	@Test
	public void confirmClosesDialogAndReportsConfirm() {
		Dialog dialog = showPayDialog();
		assertTrue(dialog.isShowing());
		assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		find(dialog, "天使礼包");
		// With PayUIView dividing by 100, this price means pay point 3 is configured at 1000.
		find(dialog, "资费：10.00元");

		find(dialog, "确定").performClick();

		assertFalse(dialog.isShowing());
		assertResult(3, "点击确定");
	}

	@Test
	public void cancelClosesDialogAndReportsCancel() {
		Dialog dialog = showPayDialog();

		find(dialog, "取消").performClick();

		assertFalse(dialog.isShowing());
		assertResult(4, "点击取消");
	}

	@Test
	public void backKeyClosesDialogAndReportsCancel() {
		Dialog dialog = showPayDialog();

		// Dialog.onBackPressed cancels a cancelable dialog. The test expects the same report as
		// the cancel button.
		dialog.onBackPressed();

		assertFalse(dialog.isShowing());
		assertResult(4, "点击取消");
	}
}
