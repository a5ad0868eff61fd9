/*
 * Builds the home screen: a banner ad, then one button per category name added to a vertical
 * container. Each button is labeled with the category name and the number of strings in that
 * category's title array. Tapping a category button puts its index under "CategoryNumber" into a
 * shared Intent for NuskheListScreen, which also carries "clearCache" and FLAG_ACTIVITY_CLEAR_TOP.
 * The info, share and settings buttons are handled in onClick. The same Intent and Bundle are
 * reused for every tap, so each tap overwrites the previous CategoryNumber.
 */
package com.nornedor.gharelunuskhe;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Listens for the toolbar buttons only; each category button gets its own anonymous listener.
 */
public class MainActivity extends Menu implements View.OnClickListener {

	private AdView adView;
	private static final String AD_UNIT_ID = "YOUR_MAIN_BANNER_AD_UNIT_ID";
	
	Resources res ;
	String[] KahaniCategory, KahaniNumber, KahaniNameArray,KahaniArray;

	Typeface font, fontheadings;  

	Bundle basket;
	Intent inte; 

	ImageButton btnshare,btnsettings,btninfo;
	TextView tvheading;
	
	Button[] KahaniButton;
	ImageView[] KahaniImages;

	int[] id ;
	int[] idiv;

	int TotalKahanis;
	int [] KahaniArrayHomeList;
	int numberofKahani; 
	
	LinearLayout ll_Kahanilistcontainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		// R.id.layoutAd must exist in activity_main, because the banner is added to it in code.
		LinearLayout layout = findViewById(R.id.layoutAd);
		layout.addView(adView);
		
		// Initiate Ad request
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);

		// initializeData fills the list before setDisplayContentHeight sizes the outer container.
		initializeData();
		setDisplayContentHeight();
	}

		// To automatically set the height of the contentcontainer as per screen resolution.
				public void setDisplayContentHeight()
				{
					DisplayMetrics metrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(metrics);
					// For example, 2400 pixels minus an 80-pixel status bar leaves 2320 for the
					// container.
					int height = metrics.heightPixels;

					// Subtract the status bar from the total height
					int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
					// An id of 0 means the platform has no status bar dimen, and the full height
					// is kept.
					if (resourceId > 0) {
						int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
						height = height-statusBarHeight;
					}

					LinearLayout llContentpanel = findViewById(R.id.mainContainer);
					ViewGroup.LayoutParams layoutParams = llContentpanel.getLayoutParams();

					layoutParams.height = height;
					llContentpanel.setLayoutParams(layoutParams);
				}

	@Override
	public void onResume() {

		super.onResume();
		// Resume, pause and destroy are passed on to the banner so that it follows the screen's
		// lifecycle.
		if (adView != null) {
			adView.resume();
		}

	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	private void initializeData(){
		res = getResources();
		KahaniCategory= res.getStringArray(R.array.SMSCategories);

		font = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");		
		fontheadings= Typeface.createFromAsset(getAssets(), "avantgrade.ttf");
		TotalKahanis = KahaniCategory.length;

		tvheading = findViewById(R.id.tvHeadingtxt);
		tvheading.setTypeface(fontheadings);

		ll_Kahanilistcontainer = findViewById(R.id.ll_smslistcontianer);

		// The Intent is built once and reused by every category button. FLAG_ACTIVITY_CLEAR_TOP
		// brings back an existing NuskheListScreen in the task and removes the activities above
		// it, instead of stacking a new one.
		inte = new Intent(this,NuskheListScreen.class);
		basket = new Bundle();
		inte.putExtra("clearCache", true);
		inte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		id = new int[TotalKahanis];
		idiv = new int[TotalKahanis];

		// Fetching of the category title array resources programatically.
		TypedArray arrayfetched = res.obtainTypedArray(R.array.SMSCategoriesTypedTitle);

		// Resource ids are copied out before recycle; the counts on the buttons come from these
		// title arrays, not from the text arrays.
		KahaniArrayHomeList = new int[TotalKahanis];
		for (int i = 0; i< TotalKahanis; i++){
			KahaniArrayHomeList[i] = arrayfetched.getResourceId(i, 0);
		}
		arrayfetched.recycle(); 
		// Backgrounds alternate: buttons 0, 2 and 4 get stylebtnchapter1, and buttons 1, 3 and 5
		// get stylebtnchapter2.
		boolean IsDarkCellRequire = true;

		for (int m = 0; m< TotalKahanis; m++){

			Button btnKahani= new Button(this);
			KahaniArray = res.getStringArray(KahaniArrayHomeList[m]);
			numberofKahani = KahaniArray.length;

			// For a category with 12 strings, the label is two spaces, its name, then " (12)".
			String KahaniTitle =  "  " + KahaniCategory[m]  + " (" + numberofKahani + ")";
			btnKahani.setText(KahaniTitle);

			btnKahani.setGravity(Gravity.CENTER_VERTICAL);
			btnKahani.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_categorylist, 0, 0, 0);

			if (IsDarkCellRequire){
				btnKahani.setBackgroundResource(R.drawable.stylebtnchapter1);
				IsDarkCellRequire = false;
				
			}
			else{
				btnKahani.setBackgroundResource(R.drawable.stylebtnchapter2);
				IsDarkCellRequire = true;
			}

			// The text appearance is applied before setTypeface, so the MANGAL font set next
			// replaces any typeface the style sets.
			btnKahani.setTextAppearance(this, R.style.btnChapt);
			// The button id is the category index, which the listener reads back with getId; ids
			// run from 0 to TotalKahanis - 1.
			btnKahani.setId(m);
			btnKahani.setTypeface(font);
			btnKahani.setSingleLine(true);
			btnKahani.setEllipsize(TextUtils.TruncateAt.END);
			btnKahani.setOnClickListener(new View.OnClickListener() {                 
				@Override
				public void onClick(View v) {
					int i = v.getId();
					basket.putInt("CategoryNumber", i);
					// putExtras merges the bundle into the shared Intent, so the latest
					// CategoryNumber replaces the previous one before each launch.
					inte.putExtras(basket);
					startActivity(inte);               
				}
			});

			// Full width with wrapping height; the margin and padding values are raw pixels, not
			// dp.
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); // width , height
			params2.setMargins(0, 2, 0, 0);
			btnKahani.setPadding(10, 8, 5, 8); //left	top	Right	Bottom
			btnKahani.setLayoutParams(params2);
			ll_Kahanilistcontainer.addView(btnKahani);
		}

		btnshare = findViewById(R.id.btnshare);
		btnsettings = findViewById(R.id.btnsettings);
		btninfo = findViewById(R.id.btninfo);

		btnshare.setOnClickListener(this);
		btnsettings.setOnClickListener(this);
		btninfo.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		case R.id.btninfo:
		{
			// The info screen is opened by action string and needs an activity registered for that
			// action.
			Intent i = new Intent("com.nornedor.gharelunuskhe.ABOUT");
			startActivity(i);
			break;
		} 
		case R.id.btnshare:
		{
			// The share sends an empty subject and empty text through a system chooser titled
			// "Share App via".
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT,"");
			sendIntent.putExtra(Intent.EXTRA_TEXT,"");

			startActivity(Intent.createChooser(sendIntent,"Share App via"));
			break;
		} 

		case R.id.btnsettings:
		{				
			// invalidateOptionsMenu asks for the options menu to be rebuilt before openOptionsMenu
			// shows it.
			invalidateOptionsMenu();
			openOptionsMenu();			
			break;
		}
		}
	}
}
