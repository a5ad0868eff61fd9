package com.nornedor.gharelunuskhe;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Shows entries from two categories as one list of buttons, 25 per page, with next and prev
 * buttons to move between pages.
 */
public class NuskheListScreen extends Menu implements View.OnClickListener {

	Button[] KahaniButton;
	ImageButton btnprev, btnnext, btnsettings, btnSearch;
	int AvailableButtons = 80, currentpage = 1;
	private static final String AD_UNIT_ID1 = "ca-app-pub-0000000000000000/0000000000";

	// adview
	private AdView adView;

	// declare variables
	TextView tvChapName, tvCategoryName, tvPageNumber;
	String[] KahaniArray, KahaniArray2, KahaniArrayConcatinated,
			KahaniNameArray;
	String KahaniName;
	Bundle basket, gotBasket2;
	ScrollView svListOuter;
	int fetchlist, CategoryNumber, TotalKahani, numberofKahani;
	Resources res;
	/**
	 * Page size; each page shows the half-open range startfrom to goTill of the combined array.
	 */
	int idiv[], id[], pageCount, messagesperpage = 25, startfrom, goTill;
	LinearLayout ll_Kahanilistcontainer;
	Intent inte;
	Typeface font, fontheadings;
	String[] KahaniCategory;
	int KahaniArrayHomeList[];

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listscreen);

		boolean menuKeyPresent;

		// If the query fails, assume a menu key exists so the reflective flag below is not tried.
		try {
			menuKeyPresent = ViewConfiguration.get(this)
					.hasPermanentMenuKey();
		} catch (Exception e) {
			e.printStackTrace();
			menuKeyPresent = true;
		}
		// show the legacy overflow button on devices without a menu key
		if (!menuKeyPresent) {
			try {
				// Looked up by reflection, so a platform without this field falls through to the
				// catch below.
				getWindow()
						.addFlags(
								WindowManager.LayoutParams.class.getField(
										"FLAG_NEEDS_MENU_KEY").getInt(null));
			} catch (NoSuchFieldException e) {
				// Ignore since this field won't exist in most versions of
				// Android
			} catch (IllegalAccessException e) {
				Log.w("Optionmenus",
						"Could not access FLAG_NEEDS_MENU_KEY in addLegacyOverflowButton()",
						e);
			}
		}
		font = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");

		fontheadings = Typeface.createFromAsset(getAssets(), "avantgrade.ttf");

		createBannerAd();
		// init controls
		btnprev = findViewById(R.id.btnprev);
		btnsettings = findViewById(R.id.btnsettings);
		btnnext = findViewById(R.id.btnnext);
		btnSearch = findViewById(R.id.btnsearch);

		btnprev.setOnClickListener(this);
		btnsettings.setOnClickListener(this);
		btnnext.setOnClickListener(this);
		btnSearch.setOnClickListener(this);
		// The container and scroll view must be found before setdata, which fills them through
		// setButtonsonpage.
		ll_Kahanilistcontainer = findViewById(R.id.ll_smslistcontianer);
		svListOuter = findViewById(R.id.scrollView1);

		// One intent and bundle serve every list button; each click overwrites the same two extras
		// before starting.
		inte = new Intent(NuskheListScreen.this, DetailScreen.class);
		basket = new Bundle();
		inte.putExtra("clearCache", true);
		inte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// setdata must run first, because setbtnvisibility reads the currentpage and pageCount it
		// sets up.
		setdata();
		setbtnvisibility();

		setDisplayContentHeight();
	}

	public void setDisplayContentHeight() {

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = getWindowManager();

		wm.getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;

		// Read the system defined resource value for Statusbar height
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");

		// Find the height, if valid value then read the actual dimension based
		// on the resource Id.
		int statusbardHeight = 0;
		if (resourceId > 0)
			statusbardHeight = getResources().getDimensionPixelSize(resourceId);

		// Find the root view
		LinearLayout root = findViewById(R.id.mainContainer);
		ViewGroup.LayoutParams rootParams = root.getLayoutParams();
		// For example, a 1920 px screen with a 75 px status bar gives the root 1845 px.
		rootParams.height = screenHeight - statusbardHeight;
		root.setLayoutParams(rootParams);
	}

	private void createBannerAd() {
		// Google Ads

		// Create an ad.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID1);

		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		LinearLayout layout = findViewById(R.id.layoutAd);
		layout.addView(adView);

		// Create an ad request. Check logcat output for the hashed device ID to
		// get test ads on a physical device.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

	}

	/**
	 * Returns A followed by B; lengths 3 and 4 give 7 items, with B starting at index 3.
	 */
	private String[] concat(String[] A, String[] B) {
		int aLen = A.length;
		int bLen = B.length;
		String[] C = new String[aLen + bLen];
		System.arraycopy(A, 0, C, 0, aLen);
		System.arraycopy(B, 0, C, aLen, bLen);
		return C;
	}

	/**
	 * Expects a "CategoryNumber" extra that indexes SMSCategories; index 1 is always read too, so
	 * that array needs at least two entries.
	 */
	private void setdata() {
		gotBasket2 = this.getIntent().getExtras();
		// use it to get the position
		CategoryNumber = gotBasket2.getInt("CategoryNumber");
		res = getResources();
		KahaniCategory = res.getStringArray(R.array.SMSCategories);
		TotalKahani = KahaniCategory.length;
		KahaniArrayHomeList = new int[TotalKahani];
		TypedArray ta2 = res
				.obtainTypedArray(R.array.SMSCategoriesTypedTitle);
		for (int i = 0; i < TotalKahani; i++) {
			// A missing or non-resource item yields 0, and looking up a string array with id 0
			// throws.
			KahaniArrayHomeList[i] = ta2.getResourceId(i, 0);
		}
		ta2.recycle();

		KahaniArray = res.getStringArray(KahaniArrayHomeList[CategoryNumber]);

		KahaniArray2 = res.getStringArray(KahaniArrayHomeList[1]);

		// Category 1 comes first, then the chosen category; button ids index this combined order,
		// so if CategoryNumber is 1 its items appear twice.
		KahaniArrayConcatinated = concat(KahaniArray2, KahaniArray);

		// populate button id and set label
		// get the number of messages
		numberofKahani = KahaniArray.length + KahaniArray2.length;

		// divide by 25
		double numberper_page = numberofKahani;
		numberper_page /= messagesperpage;
		// For example, 60 entries give 60 / 25 = 2.4, which rounds up to 3 pages; no entries
		// give 0 pages.
		pageCount = (int) Math.ceil(numberper_page);

		tvCategoryName = findViewById(R.id.tv1);
		// show the category name
		tvCategoryName.setText("" + KahaniCategory[CategoryNumber]);
		tvCategoryName.setTypeface(font);

		tvPageNumber = findViewById(R.id.tvHeadingtxt);

		startfrom = 0;
		goTill = messagesperpage;

		// define how many Kahani it shows on a listscreen
		if (messagesperpage < numberofKahani) {
			goTill = messagesperpage;
		} else {
			goTill = numberofKahani;
		}

		setButtonsonpage();
	}

	private void setButtonsonpage() {
		// if view contains anything first
		if (ll_Kahanilistcontainer.getChildCount() > 0)
			ll_Kahanilistcontainer.removeAllViews();

		tvPageNumber.setText("Page " + currentpage + " of " + pageCount);
		tvPageNumber.setTypeface(fontheadings);
		boolean toggleBg = true;

		// The loop runs only from startfrom to goTill, so goTill must never exceed the combined
		// length.
		for (int i = startfrom; i < goTill; i++) {
			Button btn = new Button(this);
			btn.setText(" " + KahaniArrayConcatinated[i]);

			if (toggleBg) {
				btn.setBackgroundResource(R.drawable.stylebtnchapter1);
				toggleBg = false;
			} else {
				btn.setBackgroundResource(R.drawable.stylebtnchapter2);
				toggleBg = true;
			}

			// Setup button CSS
			btn.setTextAppearance(this, R.style.btnChapt);
			btn.setGravity(Gravity.CENTER_VERTICAL);

			btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_smslist,
					0, 0, 0);

			// The id is the index in the combined array, and the click handler reads it back.
			btn.setId(i);

			btn.setTypeface(font);

			btn.setSingleLine(true);
			btn.setEllipsize(TextUtils.TruncateAt.END);

			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int theKey = v.getId();
					// put the category no here...
					if (theKey < KahaniArray2.length) {
						CategoryNumber = 1;
					} else {
						CategoryNumber = gotBasket2.getInt("CategoryNumber");
					}

					basket.putInt("CategoryNumber", CategoryNumber);
					basket.putInt("KahaniNumber", theKey);
					inte.putExtras(basket);
					startActivity(inte);
				}
			});

			// add margin

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 2, 0, 0);
			btn.setPadding(10, 8, 5, 8);

			btn.setLayoutParams(params);

			ll_Kahanilistcontainer.addView(btn);

			// scroll the list back to the top
			svListOuter.scrollTo(0, 0);
		}

	}

	/**
	 * With only one page, only the first branch runs, so next stays visible and gonextpage then
	 * has no effect.
	 */
	private void setbtnvisibility() {
		if (currentpage == 1) {
			// hide the prev button
			btnprev.setVisibility(View.INVISIBLE);
			btnnext.setVisibility(View.VISIBLE);
		} else if (currentpage == pageCount) {
			// hide the next button
			btnnext.setVisibility(View.INVISIBLE);
			btnprev.setVisibility(View.VISIBLE);

		} else {
			btnprev.setVisibility(View.VISIBLE);
			btnnext.setVisibility(View.VISIBLE);
		}
	}

	/** Called when leaving the activity */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		super.onResume();

		if (adView != null) {
			adView.resume();
		}

	}

	/** Called before the activity is destroyed */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	private void gonextpage() {

		// At the last page nothing changes. With 60 entries, page 2 shows 25 to 50 and page 3
		// shows 50 to 60.
		if (currentpage >= pageCount) {
			currentpage = pageCount;
		} else {
			currentpage = currentpage + 1;
			startfrom = goTill;
			goTill = goTill + messagesperpage;

			if (goTill > numberofKahani) {
				goTill = numberofKahani;
			}
			setButtonsonpage();
			setbtnvisibility();
		}

	}

	private void goprevpage() {
		if (currentpage <= 1) {
			currentpage = 1;
		} else {
			currentpage = currentpage - 1; // go to previous page

			// The old start becomes the new end; going back from 50 to 60 gives 25 to 50.
			goTill = startfrom; // end of the previous page
			startfrom = startfrom - messagesperpage;
			if (startfrom < 0) {
				startfrom = 0;
			}
			setButtonsonpage();
			setbtnvisibility();
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnnext:
			gonextpage();
			break;

		case R.id.btnprev:
			goprevpage();
			break;

		case R.id.btnsettings:
			// The menu is rebuilt before it opens, so it reflects the current state.
			invalidateOptionsMenu();
			openOptionsMenu();
			break;
		case R.id.btnsearch:
			// Resolved by action name, so some activity has to declare this action.
			startActivity(new Intent("com.nornedor.gharelunuskhe.Search"));
			break;
		}
	}

}
