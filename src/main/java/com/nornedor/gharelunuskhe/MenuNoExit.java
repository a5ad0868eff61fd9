/*
 * Builds the options menu and answers a pick by starting MainActivity or Prefs on top of the
 * current screen, which stays open. Menu subclasses this and calls both super methods, so the
 * items added here come first.
 */
package com.nornedor.gharelunuskhe;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Options menu with Home and Settings, opened by each screen's btnsettings.
 */
public class MenuNoExit extends Activity {

	static final int HOME = 1, SETTINGS = 2;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(0, HOME, 0, "Home");
		menu.add(0, SETTINGS, 0, "Settings");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case HOME:
			startActivity(new Intent(this, MainActivity.class));
			return true;
		case SETTINGS:
			startActivity(new Intent(this, Prefs.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
