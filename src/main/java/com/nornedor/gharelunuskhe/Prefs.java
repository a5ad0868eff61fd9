/*
 * Shows the preference screen defined in R.xml.prefs with a Save button added as a list footer;
 * both tapping the button and leaving the screen finish the activity.
 */
package com.nornedor.gharelunuskhe;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public class Prefs extends PreferenceActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);
		
		ListView l = getListView();
		Button btn= new Button(this);

		btn.setText("Save");
		btn.setGravity(Gravity.CENTER_HORIZONTAL);
		btn.setTextAppearance(this, R.style.btnChapt);
		btn.setId(1);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}

		});

		l.addFooterView(btn);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause keeps this screen off the back stack once it loses focus.
		finish();

	}

}
