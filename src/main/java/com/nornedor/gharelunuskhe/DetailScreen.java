/*
 * Shows one entry at a time from a combined list of texts and titles, with previous and next
 * paging, copy, search and settings buttons, a banner ad and an interstitial ad. onCreate reads
 * the category and index from the launching intent and builds two parallel combined arrays, one of
 * texts and one of titles, from typed array resources. It then renders the entry at KahaniNumber.
 * movenext and movePrev change KahaniNumber, redraw through setTextvalues and update the arrow
 * buttons, and they count clicks so that every fourth one tries to show the loaded interstitial.
 * The text size comes from shared preferences and is applied again on every resume.
 */
package com.nornedor.gharelunuskhe;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Handles clicks for all five toolbar buttons itself, dispatching on the view id in onClick.
 */
public class DetailScreen extends MenuNoExit implements View.OnClickListener {
	private AdView adView;
	private static final String AD_UNIT_ID = "YOUR_DETAIL_BANNER_AD_UNIT_ID";
	
	TextView tvKahaniNumber, tvKahaniName, tvHeadingtxt;
	TextView tvKahaniTitle, tvTranslationHeadTxt, tvTranslationTxt ;
	TextView tvKahanicount;
	Typeface font, fontheadings;	
	Thread timerad;
	ImageButton btnprev, btnnext, btnsettings, btnSearch, btnCopy;
	TextView tvSanskritTxt;
	SharedPreferences getPrefs;
	float fontsize ;

	/**
	 * Holds the number of category names, not the number of entries.
	 */
	int TotalKahani;
	/**
	 * Zero-based position in the combined arrays; it is the only state the paging methods change.
	 */
	int KahaniNumber; 
	Resources res;
	String[] KahaniCategory, KahaniArray, KahaniArray2, KahaniArrayTitle, KahaniArrayTitle2, KahaniArrayConcatinated, KahaniArrayTitleConcatinated;
	String[] KahaniSanskrit, KahaniTranslation;
	String KahaniName;
	/**
	 * Holds a loaded interstitial until it is shown once; it is null while loading, after a failed
	 * load and after display.
	 */
	private InterstitialAd interstitial;
	AdRequest adRequest1;
	/**
	 * maxKahani is the length of the combined text array and the exclusive upper bound for
	 * KahaniNumber.
	 */
	int CategoryNumber, maxKahani;
	int [] KahaniArrayHomeList,KahaniArrayHomeListTitle;
	int currentKahani;

	int[] id;
	int[] idiv;

	String[] KahaniNameList;
	String[] KahaniNumberList;
	String[] KahaniList;

	ScrollView svListOuter;

	int AdCounter =0; // Counter to take only when ad required to be shown.
	/**
	 * Number of previous or next clicks between interstitial attempts; with 4, clicks 4, 8, 12 and
	 * so on call displayInterstitial.
	 */
	int ShowAdAfter = 4;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.detailscreen);
		
		// createBannerAd looks up R.id.layoutAd, so it has to run after setContentView.
		createBannerAd();
		createInterstitialAd();
		
		// The launching intent must carry extras; Bundle.getInt returns 0 for a key that is
		// missing.
		Bundle extras = getIntent().getExtras();
		// CategoryNumber picks the heading text from KahaniCategory. KahaniNumber is an index
		// into the combined list built below.
		CategoryNumber = extras.getInt("CategoryNumber");
		KahaniNumber = extras.getInt("KahaniNumber");
		
		// Both fonts must exist in assets, because createFromAsset throws when the asset is not
		// found.
		font = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");
		fontheadings= Typeface.createFromAsset(getAssets(), "avantgrade.ttf");
		res = getResources();	
		KahaniCategory = res.getStringArray(R.array.SMSCategories);
		TotalKahani  = KahaniCategory.length;

        // Fetching of the category array resources programatically.
        TypedArray arrayfetched = res.obtainTypedArray(R.array.SMSCategoriesTyped);

        // The resource ids are copied out so the TypedArray can be recycled right after;
        // getResourceId falls back to 0 for an entry that is not a resource reference.
        KahaniArrayHomeList = new int[TotalKahani];
        for (int i = 0; i< TotalKahani; i++){
        	KahaniArrayHomeList[i] = arrayfetched.getResourceId(i, 0);
        }
        arrayfetched.recycle(); 
        
        // Concatinate the two arrays to make one Kahani Array
		KahaniArray2 = res.getStringArray(KahaniArrayHomeList[1]);	
        // An index past category 1 was listed under the category the list was opened with.
        int listCategory = KahaniNumber < KahaniArray2.length ? 0 : CategoryNumber;
		// With KahaniNumber 3 and 10 strings in entry 1, listCategory is 0, so entry 0's strings
		// follow entry 1's.
		KahaniArray = res.getStringArray(KahaniArrayHomeList[listCategory]);	
		// The combined list holds typed entry 1 first, then entry listCategory. With 10 and 15
		// strings, indexes 0 to 9 come from entry 1 and 10 to 24 from entry listCategory.
		KahaniArrayConcatinated = concat(KahaniArray2,KahaniArray);
        
		// Fetching of the CategoryTitleCodes programatically.
        arrayfetched = res.obtainTypedArray(R.array.SMSCategoriesTypedTitle);

        // The title arrays are looked up in the same order as the text arrays, so a title and its
        // text share one position.
        KahaniArrayHomeListTitle = new int[TotalKahani];
        for (int i = 0; i< TotalKahani; i++){
        	KahaniArrayHomeListTitle[i] = arrayfetched.getResourceId(i, 0);
        }
        arrayfetched.recycle(); 
        
        // Concatinated Title of the two arrays
        KahaniArrayTitle = res.getStringArray(KahaniArrayHomeListTitle[listCategory]);
        // Titles are joined in the same order as texts, entry 1 first. Each title array must
        // therefore be at least as long as its text array, so that setTextvalues finds a title at
        // every index up to maxKahani - 1.
        KahaniArrayTitle2 = res.getStringArray(KahaniArrayHomeListTitle[1]);
        KahaniArrayTitleConcatinated = concat(KahaniArrayTitle2,KahaniArrayTitle);

		// Example: 10 strings in entry 1 and 15 in entry listCategory give maxKahani 25, so the
		// valid indexes are 0 to 24.
		maxKahani = KahaniArray.length+KahaniArray2.length;
		tvKahaniName = findViewById(R.id.tv1); 
		tvHeadingtxt = findViewById(R.id.tvHeadingtxt);
		tvKahaniTitle = findViewById(R.id.tvKahaniTitle);
		
		tvTranslationTxt = findViewById(R.id.tvSMSTxt); // Textview to display SMS

		tvKahaniName.setTypeface(font);
		tvHeadingtxt.setTypeface(fontheadings);
		tvKahaniTitle.setTypeface(font);
		tvTranslationTxt.setTypeface(font);
		
		btnprev = findViewById(R.id.btnprev);
		btnnext = findViewById(R.id.btnnext);
		btnsettings = findViewById(R.id.btnsettings);
		btnCopy= findViewById(R.id.btncopy);
		btnSearch = findViewById(R.id.btnsearch);
		
		btnprev.setOnClickListener(this);
		btnnext.setOnClickListener(this);
		btnsettings.setOnClickListener(this);
		btnSearch.setOnClickListener(this);
		btnCopy.setOnClickListener(this);

		// The header shows the name for CategoryNumber even while the entry on screen comes from
		// the entry 1 part of the list.
		tvKahaniName.setText(KahaniCategory[CategoryNumber]);

		svListOuter = findViewById(R.id.scrollView1); 		

		// setTextvalues needs the views and combined arrays set up above; KahaniNumber must be
		// below maxKahani or the array lookup throws.
		setTextvalues();
		// At index 0 the arrow buttons keep the visibility set in the layout, because
		// setbtnvisibility runs only for other indexes.
		if(KahaniNumber !=0){
			setbtnvisibility();
		}
		setfontsize();
		setDisplayContentHeight();
	}
	
	// To automatically set the height of the contentcontainer as per screen resolution.
			public void setDisplayContentHeight()
			{
				// The default display gives its height in pixels; for example, 1920 with a
				// 63-pixel status bar leaves 1857 for the container.
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				int height = metrics.heightPixels;

				// Subtract the status bar from the total height
				int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
				// getIdentifier returns 0 when the platform has no such dimen, so the status bar
				// is subtracted only when the id exists.
				if (resourceId > 0) {
					int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
					height = height-statusBarHeight;
				}

				LinearLayout llContentpanel = findViewById(R.id.mainContainer);
				ViewGroup.LayoutParams layoutParams = llContentpanel.getLayoutParams();

				// The new height takes effect only once the params are set back on the view.
				layoutParams.height = height;
				llContentpanel.setLayoutParams(layoutParams);
			}

	/**
	 * Returns a new array with A's items first and B's after; for lengths 2 and 3 the result has 5
	 * slots and B starts at index 2. Neither input is modified.
	 */
	private String[] concat(String[] A, String[] B) {
		int aLen = A.length;
		int bLen = B.length;
		String[] C = new String[aLen+bLen];
		System.arraycopy(A, 0, C, 0, aLen);
		System.arraycopy(B, 0, C, aLen, bLen);
		return C;
	}

	/**
	 * The size is stored as a string and parsed with Float.parseFloat, which throws on a
	 * non-numeric value; the one-argument setTextSize treats the number as sp.
	 */
	private void setfontsize() {
		// The preferences are read again on each call, so a size changed while this screen was
		// paused shows when onResume calls this.
		getPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		String size= getPrefs.getString("shlokafontsizelist", "24");
		fontsize= Float.parseFloat(size);
		tvKahaniTitle.setTextSize(fontsize);
		tvTranslationTxt.setTextSize(fontsize);
	}

	/**
	 * The request is kept in adRequest1 so that loadInterstitialAd can reuse it on each resume.
	 */
	private void createInterstitialAd() {
		// Create the interstitial.
		adRequest1 = new AdRequest.Builder().build();
		loadInterstitialAd();
	}

	private void loadInterstitialAd() {
		// Loading is asynchronous; the callback only fills or clears interstitial, and
		// displayInterstitial checks it later.
		InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest1, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialad) {
				interstitial = interstitialad;

			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				interstitial = null;
			}
		});
	}

	/**
	 * Each load is shown at most once, because the field is cleared after show; later calls only
	 * log until onResume loads a new ad.
	 */
	public void displayInterstitial() {
		if (interstitial != null) {
			interstitial.show(this);
			interstitial = null;
		} else {
			Log.d("TAG", "The interstitial ad wasn't ready yet.");
		}
	}

	
	/**
	 * The banner is built in code and added to R.id.layoutAd, so the layout needs only an empty
	 * container there.
	 */
	private void createBannerAd(){
		adView = new AdView(this); 
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		LinearLayout layout = findViewById(R.id.layoutAd);
		layout.addView(adView);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Index 0 hides previous and leaves next as it was. The last index, maxKahani - 1, hides next
	 * and shows previous, and any other index shows both.
	 */
	private void setbtnvisibility(){
		if (KahaniNumber <= 0){
			btnprev.setVisibility(View.INVISIBLE);
		}
		else if (KahaniNumber == (maxKahani-1)){
			btnnext.setVisibility(View.INVISIBLE);
			btnprev.setVisibility(View.VISIBLE);
		}
		else{
			btnprev.setVisibility(View.VISIBLE);
			btnnext.setVisibility(View.VISIBLE);
		}
	}

	private void setTextvalues(){


		// Text and title are read from the two combined arrays at the same index.
		tvTranslationTxt.setText(KahaniArrayConcatinated[KahaniNumber]); // Display SMS
		tvTranslationTxt.setTypeface(font);

		
		tvKahaniTitle.setText(KahaniArrayTitleConcatinated[KahaniNumber]);

		// The heading is one-based: KahaniNumber 4 with maxKahani 25 shows "5 of 25".
		int i = KahaniNumber+1;
		tvHeadingtxt.setText( i+" of "+ maxKahani); 
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		case R.id.btnnext:
		{
			movenext();
			break;
		} 
		case R.id.btnprev:
		{
			movePrev();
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
		case R.id.btnsearch:
		{
			// Search is started by action string, so an activity must be registered for that
			// action.
			Intent i = new Intent("com.nornedor.gharelunuskhe.Search");
			startActivity(i);
			break;
		}
		case R.id.btncopy:
		{
			copytoclipboard();
			break;
		}
		}
	}

	private void copytoclipboard(){
		// Only the body text is copied, not the title.
		String textToCopy = tvTranslationTxt.getText().toString(); 
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("Copied Text",textToCopy);
		clipboard.setPrimaryClip(clip);
		Toast.makeText(this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
	}

	private void movenext(){
		// Every click counts toward the ad, even one that does not move. With ShowAdAfter at 4,
		// the fourth click resets the counter to 0 whether or not an ad was ready.
		AdCounter++;
		if (AdCounter>=ShowAdAfter){
			displayInterstitial();	
			AdCounter = 0;
		}
		KahaniNumber = KahaniNumber+1;
		// The text changes only while the new index is inside the list.
		if(KahaniNumber<maxKahani)
			setTextvalues();
		else{
			KahaniNumber = maxKahani;
		}
		setbtnvisibility();
		// Each new entry is shown from the top of the scroll view.
		svListOuter.scrollTo(0, 0);
	}

	private void movePrev(){
		AdCounter++;
		if (AdCounter>=ShowAdAfter){
			displayInterstitial();
			AdCounter = 0;
		}
		KahaniNumber = KahaniNumber-1;
		// Stepping below 0 puts the index back to 0 and keeps the current text.
		if(KahaniNumber>=0){
			setTextvalues();
		}
		else
			KahaniNumber = 0;

		setbtnvisibility();	
		svListOuter.scrollTo(0, 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		// A new interstitial is requested on every resume, so on first start both onCreate and
		// onResume request one.
		loadInterstitialAd();
		setfontsize();
		}

	@Override
	public void onPause() {
		// The banner is paused before the superclass call, and in onDestroy it is destroyed before
		// super.onDestroy.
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

}
