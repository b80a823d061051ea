/*
 * Starts GameApplication under Robolectric with a chosen SIM and checks what onCreate logs and
 * registers. startWithSim sets the IMSI and device id on the shadow TelephonyManager, clears the
 * log and calls onCreate again. logged looks for an exact message under one tag. GameInfoUtilTest
 * and PayHooksTest reuse both helpers.
 */
package com.taltaren.violenceangel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.taltaren.buffett.Buffett;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {

	static GameApplication startWithSim(String imsi) {
		GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
		// The SIM values are set before onCreate so that this start reads them.
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSubscriberId(imsi);
		shadowOf(telephony).setDeviceId("860000001234567");
		// Robolectric has already run onCreate once for the test's application, so the log is
		// cleared to keep that run's lines out of the checks.
		ShadowLog.clear();
		app.onCreate();
		return app;
	}

	static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void startWithUnicomSimRegistersCuPlugin() {
		// MCC 460 with MNC 01 is China Unicom, so the "cu" plugin with version 10 is expected.
		startWithSim("460011234567890");

		assertTrue(logged("unity log", "payPlginName = cu"));
		assertEquals("cu", Buffett.getInstance().getPayPluginName());
		assertEquals(10, Buffett.getInstance().getPayVersionId());
		assertTrue(logged("TBU_DEBUG", "AppApplication -> initPush: no push service is connected"));
		assertEquals(1, GameInfoUtil.getInstance().getData(GameInfoUtil.KEY_FIRST_PLAYING));
		assertTrue(logged("TBU_DEBUG", "TbuCloud -> initCloud: appId=YOUR_APP_ID, version=1.0.3, no cloud is reached"));
	}

	@Test
	public void startWithoutSimRegistersNoPlugin() {
		// With no IMSI the logged name falls back to "cmg", but no plugin registration succeeds
		// and the cloud is not initialised in the Application.
		startWithSim("");

		assertTrue(logged("unity log", "payPlginName = cmg"));
		assertTrue(logged("unity log", "tbuCloud init not in Application"));
		assertFalse(logged("TBU_DEBUG", "Buffett set pay plgin success"));
	}
}
