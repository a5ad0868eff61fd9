/*
 * Searches stored entries by the words the user types and lists the titles of those that match.
 * The typed text is split on spaces, and an entry from two joined content arrays is kept when it
 * contains every word, ignoring case. Matching titles go into titleList, the same list object
 * SearchAdapter reads, so SearchTask fills it and then notifies the adapter. Each result string
 * carries the entry's index after a "_=_=" separator, and the tap handler parses that index out to
 * open DetailScreen. A banner ad is created at startup and follows the activity's pause, resume
 * and destroy.
 */
package com.nornedor.gharelunuskhe;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Search extends MenuNoExit implements View.OnClickListener {

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private AdView adView;

	Typeface font;

	TextView tvHeading;

	ListView listView;
	ArrayList<String> titleList;
	SearchAdapter adapter;
	ImageButton btnHelp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// Pan mode moves the window to keep the focused field visible instead of resizing it when
		// the keyboard opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		createBannerAd();
		tvHeading = findViewById(R.id.tv1);
		font = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");
		tvHeading.setTypeface(font);
		titleList = new ArrayList<String>();
		listView = findViewById(R.id.searchList);
		// The adapter holds this same list, so changes to titleList appear once
		// notifyDataSetChanged is called.
		adapter = new SearchAdapter(Search.this, titleList);
		listView.setAdapter(adapter);
		btnHelp = findViewById(R.id.btnHelp);
		btnHelp.setOnClickListener(this);
		searchField = findViewById(R.id.searchField);
		searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the keyboard's search action triggers a search; other actions return false
				// so default handling runs. Blank input after trimming also returns false and
				// leaves the previous results on screen.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// execute our method for searching
					InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
					String letters = searchField.getText().toString().trim();

					if (TextUtils.isEmpty(letters)) {
						return false;
					}

					SearchTask searchTask = new SearchTask();
					searchTask.search(letters);
					return true;
				}
				return false;
			}

		});
		View searchButton = findViewById(R.id.searchButton);
		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
				String letters = searchField.getText().toString().trim();
				if (TextUtils.isEmpty(letters)) {
					return;
				}
				SearchTask searchTask = new SearchTask();
				searchTask.search(letters);

			}
		});

		setDisplayContentHeight();
	}

	/**
	 * Sets the root container's height to the screen height minus the status bar height, e.g. 1920
	 * - 63 = 1857 pixels; if the status bar resource is not found, the full screen height is used.
	 */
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
		rootParams.height = screenHeight - statusbardHeight;
		root.setLayoutParams(rootParams);
	}

	private void createBannerAd() {
		// Google Ads
		// Create an ad.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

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

	private String[] concat(String[] A, String[] B) {
		int aLen = A.length;
		int bLen = B.length;
		String[] C = new String[aLen + bLen];
		System.arraycopy(A, 0, C, 0, aLen);
		System.arraycopy(B, 0, C, aLen, bLen);
		return C;
	}

	/**
	 * Runs on the thread that calls it; both callers pass trimmed, non-empty text.
	 */
	class SearchTask {
		void search(String letters) {
			titleList.clear();
			adapter.clear();
			// Repeated spaces produce empty words, and an empty word is contained in every entry,
			// so it does not narrow the results.
			final String[] searched_array = letters.split(" ");
			String[] s = getResources().getStringArray(R.array.ShortStories);
			String[] s1 = getResources().getStringArray(R.array.ShortStories1);
			// ShortStories1 comes first, so if it has 3 entries, index 3 is the first ShortStories
			// entry; the title arrays are joined in the same order and must be at least as long so
			// that index i finds its title.
			final String[] QuotesWordList = concat(s1, s);
			String sTitle[] = getResources().getStringArray(
					R.array.ShortStoriesTitle);
			String[] sTitle1 = getResources().getStringArray(
					R.array.ShortStoriesTitle1);
			final String[] QuotesTitleList = concat(sTitle1, sTitle);

			// keep entries that contain every searched word
			for (int i = 0; i < QuotesWordList.length; i++) {
				boolean allMatched = true;
				for (int j = 0; j < searched_array.length; j++) {
					if (!QuotesWordList[i].toLowerCase().contains(
							searched_array[j].toLowerCase())) {
						allMatched = false;
						break;
					}
				}
				if (allMatched == true) {
					// The number after the separator is the position in the joined arrays, not in
					// the result list, e.g. "Title_=_=7".
					titleList.add(QuotesTitleList[i] + "_=_=" + i);

				}
			}

			adapter.notifyDataSetChanged();

			// The listener is replaced on every search; at tap time it reads titleList and passes
			// category 0, the parsed index and the searched words to DetailScreen.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {

					Bundle in = new Bundle();

					in.putInt("CategoryNumber", 0);
					in.putInt("KahaniNumber",
							Integer.parseInt(titleList.get(position).split("_=_=")[1]));
					in.putStringArray("searched_array", searched_array);
					Intent intent = new Intent(Search.this,
							DetailScreen.class);
					intent.putExtras(in);
					startActivity(intent);

				}
			});

		}
	}

	EditText searchField;

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the help screen through an implicit intent action.
		case R.id.btnHelp:
			Intent intent = new Intent(
					"com.nornedor.gharelunuskhe.SEARCHHELP");
			startActivity(intent);
			break;

		}

	}
}
