/*
 * Asserts nothing. It prints the class name of the screen that follows the splash, then the text
 * of every TextView on that screen.
 */
package com.nornedor.gharelunuskhe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its host (mvn test -Dtest=Start): launches the activity that
 * the manifest names MAIN/LAUNCHER, waits for it to open the next screen, opens that screen and
 * prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Activity splash = Screens.open(context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName()));
		// Polls every 100 ms for at most 100 rounds, about 10 seconds. peek leaves the intent
		// queued so that next can still take it, and if the wait runs out, next gets null and
		// throws.
		for (int waited = 0; waited < 100 && shadowOf(splash).peekNextStartedActivity() == null; waited++) {
			Thread.sleep(100);
		}
		Activity screen = Screens.next(splash);
		System.out.println(screen.getClass().getSimpleName());
		print(screen.findViewById(android.R.id.content));
	}

	private static void print(View view) {
		// Buttons and edit fields are TextViews too, so their text prints as well; children print
		// depth first, in order.
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
