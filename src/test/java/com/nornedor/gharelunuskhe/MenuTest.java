/*
 * Opens the options menu through each screen's btnsettings and fires items by id. On the list
 * screen, Home, Settings and Exit start or finish screens. On the detail screen Exit is absent,
 * and Settings changes the detail text size.
 */
package com.nornedor.gharelunuskhe;

import static com.nornedor.gharelunuskhe.DetailScreenTest.detailIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.ListPreference;
import android.util.TypedValue;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void listMenuOpensHomeAndSettingsAndExits() throws Exception {
		Activity list = ListScreenTest.openList(0);
		// Returns true when the item exists and onOptionsItemSelected reports it handled.
		assertTrue(openMenu(list).performIdentifierAction(MenuNoExit.HOME, 0));
		assertTrue(Screens.next(list) instanceof MainActivity);
		assertTrue(openMenu(list).performIdentifierAction(MenuNoExit.SETTINGS, 0));
		assertTrue(Screens.next(list) instanceof Prefs);
		assertTrue(openMenu(list).performIdentifierAction(Menu.EXIT, 0));
		assertTrue(list.isFinishing());
	}

	@Test
	public void detailMenuHasNoExitAndItsSettingsSetTheTextSize() throws Exception {
		ActivityController<DetailScreen> controller = Robolectric.buildActivity(DetailScreen.class,
				detailIntent(0, 13)).setup();
		DetailScreen detail = controller.get();
		android.view.Menu menu = openMenu(detail);
		assertNull(menu.findItem(Menu.EXIT));
		// The text starts at 24sp and is compared in pixels through sp, to within 0.01.
		assertEquals(sp(detail, 24), ((TextView) detail.findViewById(R.id.tvSMSTxt)).getTextSize(), 0.01);

		menu.performIdentifierAction(MenuNoExit.SETTINGS, 0);
		Prefs prefs = (Prefs) Screens.next(detail);
		((ListPreference) prefs.findPreference("shlokafontsizelist")).setValue("36");
		prefs.findViewById(1).performClick();
		assertTrue(prefs.isFinishing());

		// The test expects the 36sp size only after the detail screen is paused and resumed.
		controller.pause().resume();
		assertEquals(sp(detail, 36), ((TextView) detail.findViewById(R.id.tvSMSTxt)).getTextSize(), 0.01);
	}

	private static android.view.Menu openMenu(Activity screen) {
		screen.findViewById(R.id.btnsettings).performClick();
		return shadowOf(screen).getOptionsMenu();
	}

	private static float sp(Activity screen, float size) {
		// Converts sp to pixels with the screen's display metrics, the unit that getTextSize
		// returns.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, screen.getResources().getDisplayMetrics());
	}
}
