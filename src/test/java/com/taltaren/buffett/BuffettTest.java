package com.taltaren.buffett;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.poxiao.pay.xbll.GamePay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuffettTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final Activity activity = Robolectric.buildActivity(Activity.class).get();

	@Test
	public void gamePayRegistersAndPayAnswersUnpaid() {
		// GamePay.init stores "ct" and calls Buffett.setPayPlugin. For "ct", getPayVersionId
		// parses Buffett.TELECOM_PAY_PLUGIN, which this test expects to be 11.
		GamePay.getInstance().init(activity, context, "ct");

		assertTrue(Buffett.successInit());
		assertEquals("ct", Buffett.getInstance().getPayPluginName());
		assertEquals(11, Buffett.getInstance().getPayVersionId());
		final OrderResultInfo[] result = new OrderResultInfo[1];
		Buffett.getInstance().pay(activity, new OrderInfo(), new PayCallback() {

			@Override
			public void result(OrderResultInfo orderResultInfo) {
				result[0] = orderResultInfo;
			}
		}, Buffett.UI_SHOW_NORMAL);
		assertEquals(GamePay.RESULT_UNPAID, result[0].getResultCode());
	}

	@Test
	public void setPayPluginIsRefusedDuringPaySession() {
		GamePay.getInstance().init(activity, context, "cu");
		Buffett before = Buffett.getInstance();
		// onPaySession is static, so it is reset in finally; otherwise later tests would see
		// registration refused.
		Buffett.onPaySession = true;
		try {
			assertFalse(Buffett.setPayPlugin(GamePay.getInstance(), activity, context));
			assertSame(before, Buffett.getInstance());
		} finally {
			Buffett.onPaySession = false;
		}
	}

	@Test
	public void pluginTypesAreReadFromManifestAndAsset() {
		assertEquals("9,10,11", Buffett.getPayPluginTypeFromMeta(context));
		assertEquals("9,10,11", Buffett.getPayPluginTypeFromPx(context));
	}
}
