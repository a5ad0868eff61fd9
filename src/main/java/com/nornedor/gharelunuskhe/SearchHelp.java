/*
 * Only inflates the searchhelp layout; it reads no intent extras and sets no listeners.
 */
package com.nornedor.gharelunuskhe;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tells how search works; opened by Help on the search screen.
 */
public class SearchHelp extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchhelp);
	}

}
