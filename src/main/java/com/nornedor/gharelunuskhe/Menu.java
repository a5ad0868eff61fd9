/*
 * Adds an Exit item below the inherited Home and Settings items. It handles only the Exit id and
 * passes every other id on to MenuNoExit.
 */
package com.nornedor.gharelunuskhe;

import android.view.MenuItem;

/**
 * The options menu of MenuNoExit, with Exit added, which closes every screen of the app.
 */
public class Menu extends MenuNoExit {

	/**
	 * Kept apart from HOME 1 and SETTINGS 2, since the items of both menus share one id space.
	 */
	static final int EXIT = 3;

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(0, EXIT, 0, "Exit");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == EXIT) {
			finishAffinity();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
