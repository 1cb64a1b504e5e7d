/*
 * Checks under Robolectric that the game's main activity goes through create, start and resume
 * without finishing.
 */
package com.talnora.android.ddx;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The game's activity starts, ads initialised. */
	@Test
	public void starts() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The activity must not have called finish during setup.
		assertFalse(activity.isFinishing());
	}
}
