/*
 * Tests PoxiaoHttpClient.getSmsPaySwitch against PaySwitchServer on a local port, passing the URL
 * through the paySwitchUrl system property. With the server running, the callback gets the
 * server's "0", and the printed request body carries the game id, app id, channel and the
 * URL-encoded plugin list. With nobody listening on the port, the callback gets "1".
 */
package com.taltaren.buffett.ugly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.poxiao.server.PaySwitchServer;
import com.tbu.androidtools.ugly.http.SwitchCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class PoxiaoHttpClientTest {

	/**
	 * Port 0 lets the system choose a free port. The socket is closed at once, so the number is
	 * free again for the server, or left unused in the unreachable test.
	 */
	private static int freePort() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		return socket.getLocalPort();
	}

	private static String querySwitch(int port) throws Exception {
		System.setProperty("paySwitchUrl", "http://127.0.0.1:" + port + "/charge/judgeIfBlack.htm");
		final String[] answer = new String[1];
		PoxiaoHttpClient.getSmsPaySwitch(RuntimeEnvironment.getApplication(), "angel", "1.0.3", "9,10,11", "1", "2",
				new SwitchCallback() {

					@Override
					public void result(String result) {
						answer[0] = result;
					}
				});
		// Polls for up to 200 rounds of 50 ms, about 10 seconds. Each round idles the main looper
		// so a callback posted to the main thread can run. If no answer comes, null is returned.
		for (int i = 0; i < 200 && answer[0] == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return answer[0];
	}

	@Test
	public void switchServerAnswerReachesCallback() throws Exception {
		int port = freePort();
		PaySwitchServer.main(new String[] {String.valueOf(port)});
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// System.out is swapped so the body PaySwitchServer prints can be captured. It is restored
		// in finally even when the assertion fails.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			assertEquals("0", querySwitch(port));
		} finally {
			System.setOut(out);
		}
		// The commas of "9,10,11" arrive URL-encoded as %2C.
		assertTrue(printed.toString("UTF-8").contains("&gameId=1024&appId=3072&channelId=taltaren&plugins=9%2C10%2C11&"));
	}

	@Test
	public void unreachableServerGivesOne() throws Exception {
		assertEquals("1", querySwitch(freePort()));
	}
}
