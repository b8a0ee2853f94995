/*
 * Robolectric tests for Utils: the random helpers stay in their ranges, the proportion helpers
 * give the expected values, isOnline follows the active network, and mLoge logs the message
 * followed by the exception's text under the tag mLoge.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void randomsStayInTheirRangesAndAReversedRangeTakesTenAboveFrom() {
		boolean sawTrue = false, sawFalse = false;
		for (int i = 0; i < 1000; i++) {
			int n = Utils.RandomFromTo(3, 7);
			assertTrue(n >= 3 && n < 7);
			// When from exceeds to, the result lies in [from, from + 10): here 10 to 19.
			n = Utils.RandomFromTo(10, 2);
			assertTrue(n >= 10 && n < 20);
			float f = Utils.RandomFromToF(0.5f, 1.5f);
			assertTrue(f >= 0.5f && f < 1.5f);
			// The float version with from above to stays within 0.01 above from.
			f = Utils.RandomFromToF(2f, 1f);
			assertTrue(f >= 2f && f < 2.01f);
			if (Utils.getRandomBoolean())
				sawTrue = true;
			else
				sawFalse = true;
		}
		assertTrue(sawTrue && sawFalse);
	}

	@Test
	public void proportionsKeepTheRatioAndTheSmallSideGivesAtLeastFive() {
		// Three is to 6 as 2 is to 4, so the result is 4 * 3 / 2; a zero first argument gives back
		// the third, 3, rather than a division by zero.
		assertEquals(6, Utils.proportionalF(2, 4, 3), 0.001f);
		assertEquals(3, Utils.proportionalF(0, 4, 3), 0.001f);
		// The small side, 320, times 100 / 800 gives 40; in the next case, 320 * 10 / 800 = 4 is
		// raised to the minimum of 5.
		assertEquals(40, Utils.getProportionalToSmallSide(470, 320, 800, 100), 0.001f);
		assertEquals(5, Utils.getProportionalToSmallSide(320, 470, 800, 10), 0.001f);
	}

	@Test
	public void isOnlineFollowsTheActiveNetworkAndMLogeLogsTheMessage() {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(Utils.isOnline(context));
		// With no active network info, isOnline turns false.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(Utils.isOnline(context));

		Utils.mLoge(new Exception("boom"), "failed:");
		assertEquals("failed: boom", ShadowLog.getLogsForTag("mLoge").get(0).msg);
	}
}
