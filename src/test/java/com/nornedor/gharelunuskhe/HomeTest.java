/*
 * Opens MainActivity and checks its category buttons, the share chooser and the info screen.
 * Screens.next opens whatever the home screen started last, so each test clicks first and then
 * follows the started intent.
 */
package com.nornedor.gharelunuskhe;

import static com.nornedor.gharelunuskhe.ListScreenTest.entry;
import static com.nornedor.gharelunuskhe.ListScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private static Activity openHome() throws Exception {
		return Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
	}

	@Test
	public void categoryButtonsOpenTheirLists() throws Exception {
		Activity home = openHome();
		// Each label starts with two spaces and ends with its category's entry count in brackets.
		assertEquals("  सर्दी-खांसी (13)", entry(home, 0));
		assertEquals("  पेट के रोग (13)", entry(home, 1));

		// The view with id 1 is the button at index 1, and it opens that category's list.
		home.findViewById(1).performClick();
		Activity list = Screens.next(home);
		assertEquals("पेट के रोग", text(list, R.id.tv1));
	}

	@Test
	public void shareOpensAChooserForPlainText() throws Exception {
		Activity home = openHome();
		home.findViewById(R.id.btnshare).performClick();
		// Share starts a chooser rather than the send intent itself; the SEND intent rides inside
		// it as EXTRA_INTENT.
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share App via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
	}

	@Test
	public void infoOpensAboutWithItsText() throws Exception {
		Activity home = openHome();
		home.findViewById(R.id.btninfo).performClick();
		Activity about = Screens.next(home);
		assertEquals(about.getString(R.string.about), text(about, R.id.textView1));
	}
}
