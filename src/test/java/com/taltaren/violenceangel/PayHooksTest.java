/*
 * Checks that each GameApplication pay hook writes one record through TbuCloudForAngel.setPayInfo,
 * matched by its TBU_DEBUG log line. It also checks that only a successful pay calls
 * TbuCloud.markUserPay. startAsChinaMobile starts with IMSI 46000… and registers GamePay as "cmg".
 */
package com.taltaren.violenceangel;

import static com.taltaren.violenceangel.GameApplicationTest.logged;
import static com.taltaren.violenceangel.GameApplicationTest.startWithSim;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.poxiao.pay.xbll.GamePay;
import com.taltaren.buffett.OrderResultInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayHooksTest {
	private static final String RECORD = "TbuCloudForAngel -> setPayInfo: ";

	private GameApplication startAsChinaMobile() {
		GameApplication app = startWithSim("460001234567890");
		GamePay.getInstance().init(Robolectric.buildActivity(Activity.class).get(), app, "cmg");
		return app;
	}

	/**
	 * Only the error code and message are set, and those are the fields the records below carry.
	 * The result code stays 0.
	 */
	private static OrderResultInfo result(String code, String msg) {
		OrderResultInfo result = new OrderResultInfo();
		result.setErrorCode(code);
		result.setErrorMsg(msg);
		return result;
	}

	@Test
	public void payHooksHandRecordsToCloud() {
		GameApplication app = startAsChinaMobile();

		app.markPayStart(1, "order-1", "1");
		app.markClickOk(1, "order-1", "1");
		app.markPayResult("fail", 1, "order-1", "1", result("1", "unpaid"));

		// The last fields are, in setPayInfo's order: pay version 9, flag 0, IMSI, plugin name and
		// user type "new".
		String tail = ",9,0,460001234567890,cmg,new";
		// The player id is the IMSI, 600 is pay point 1's money and 解锁全部关卡 its description. A
		// request carries code 100 with 请求, and clickOk carries 101 with 确定.
		assertTrue(logged("TBU_DEBUG", RECORD + "request,460001234567890,600,1,解锁全部关卡,1,order-1,100,请求" + tail));
		assertTrue(logged("TBU_DEBUG", RECORD + "clickOk,460001234567890,600,1,解锁全部关卡,1,order-1,101,确定" + tail));
		// Even though the hook was passed "fail", the state field reads success. The code 1 and
		// message unpaid come from the OrderResultInfo.
		assertTrue(logged("TBU_DEBUG", RECORD + "success,460001234567890,600,1,解锁全部关卡,1,order-1,1,unpaid" + tail));
		assertFalse(logged("TBU_DEBUG", "TbuCloud -> markUserPay: 1"));
	}

	@Test
	public void successfulPayMarksUserPay() {
		GameApplication app = startAsChinaMobile();

		app.markPayResult("success", 2, "order-2", "2", result("0", "ok"));

		// A "success" state marks one user pay. Pay point 2 costs 200 and is described as 复活一次.
		assertTrue(logged("TBU_DEBUG", "TbuCloud -> markUserPay: 1"));
		assertTrue(logged("TBU_DEBUG", RECORD + "success,460001234567890,200,2,复活一次,2,order-2,0,ok,9,0,460001234567890,cmg,new"));
	}
}
