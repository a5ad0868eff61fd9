/*
 * Checks that Splash shows the app name, starts the list of category 0 from its timer thread after
 * at least 2.5 seconds, and finishes once paused so that Back does not return to it.
 */
package com.nornedor.gharelunuskhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void opensTheListOfCategoryZeroAfterItsWaitAndLeavesTheBackStack() throws Exception {
		long started = System.currentTimeMillis();
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
		Splash splash = controller.get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		assertEquals("घरेलू नुस्खे", ((TextView) content.getChildAt(0)).getText().toString());

		// timer is a Thread; joining waits until it has finished, so the intent it starts is
		// already queued below.
		splash.timer.join();
		assertTrue(System.currentTimeMillis() - started >= 2500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(NuskheListScreen.class.getName(), next.getComponent().getClassName());
		assertEquals(0, next.getIntExtra("CategoryNumber", -1));

		// Only the pause is expected to finish Splash.
		controller.pause();
		assertTrue(splash.isFinishing());
	}
}
