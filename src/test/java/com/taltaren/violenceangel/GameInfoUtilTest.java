/*
 * After a start with a China Telecom IMSI (460 03), GameInfoUtil reports first playing as 1 and
 * pay count as 0, and keeps a value once set. Player id and nick name have defaults until they are
 * set.
 */
package com.taltaren.violenceangel;

import static com.taltaren.violenceangel.GameApplicationTest.startWithSim;
import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameInfoUtilTest {

	@Test
	public void keepsPlayerDataWithDeviceFallBacks() {
		startWithSim("460031234567890");
		GameInfoUtil gameInfo = GameInfoUtil.getInstance();

		assertEquals(1, gameInfo.getData(GameInfoUtil.KEY_FIRST_PLAYING));
		assertEquals(0, gameInfo.getData(GameInfoUtil.PAY_COUNT));
		gameInfo.setData(GameInfoUtil.PAY_COUNT, 3);
		assertEquals(3, gameInfo.getData(GameInfoUtil.PAY_COUNT));

		assertEquals("460031234567890", gameInfo.getPlayerId());
		// The device id set by startWithSim ends in 4567, so the default nick name is the
		// manufacturer plus "4567".
		assertEquals(Build.MANUFACTURER + "4567", gameInfo.getNickName());
		gameInfo.setPlayerId("player-7");
		gameInfo.setNickName("天使");
		assertEquals("player-7", gameInfo.getPlayerId());
		assertEquals("天使", gameInfo.getNickName());
	}
}
