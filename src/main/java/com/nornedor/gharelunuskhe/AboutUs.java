/*
 * Shows the about layout and draws textView1 in the MANGAL.TTF font, which createFromAsset loads
 * from the app's assets.
 */
package com.nornedor.gharelunuskhe;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class AboutUs extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		Typeface font = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");
		TextView tv1=findViewById(R.id.textView1);
		tv1.setTypeface(font);
	}
	
}
