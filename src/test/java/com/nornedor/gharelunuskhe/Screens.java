/*
 * next turns the last intent a screen started into a resumed activity, so a test can follow a
 * click.
 */
package com.nornedor.gharelunuskhe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens screens as the phone would: the intent is resolved through the manifest, then the
 * activity it names is created, started and resumed.
 */
final class Screens {

	static Activity open(Intent intent) throws ClassNotFoundException {
		String name = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager())
				.getClassName();
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
	}

	/** Opens the screen that the given screen started last. */
	static Activity next(Activity from) throws ClassNotFoundException {
		// getNextStartedActivity removes what it returns, so each intent opens once; with nothing
		// started, open gets null and throws.
		return open(shadowOf(from).getNextStartedActivity());
	}
}
