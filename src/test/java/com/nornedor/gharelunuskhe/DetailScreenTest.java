/*
 * Opens DetailScreen for a category and entry number and checks the text it shows, how prev and
 * next step through a list of 26 entries, the copy button and how often an interstitial is tried.
 * MenuTest also uses detailIntent.
 */
package com.nornedor.gharelunuskhe;

import static com.nornedor.gharelunuskhe.ListScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest {

	static Intent detailIntent(int category, int number) {
		return new Intent(RuntimeEnvironment.getApplication(), DetailScreen.class)
				.putExtra("CategoryNumber", category).putExtra("KahaniNumber", number);
	}

	@Test
	public void showsTheEntryAndStepsThroughTheCombinedList() throws Exception {
		Activity detail = Screens.open(detailIntent(0, 13));
		assertEquals("सर्दी-खांसी", text(detail, R.id.tv1));
		assertEquals("अदरक और शहद", text(detail, R.id.tvKahaniTitle));
		assertTrue(text(detail, R.id.tvSMSTxt).startsWith("एक चम्मच अदरक के रस"));
		// Entry 13 of category 0 shows as 14 of 26, so the heading counts from 1 over the whole
		// combined list.
		assertEquals("14 of 26", text(detail, R.id.tvHeadingtxt));

		detail.findViewById(R.id.btnnext).performClick();
		assertEquals("15 of 26", text(detail, R.id.tvHeadingtxt));
		assertEquals("हल्दी वाला दूध", text(detail, R.id.tvKahaniTitle));
		detail.findViewById(R.id.btnprev).performClick();
		assertEquals("अदरक और शहद", text(detail, R.id.tvKahaniTitle));
	}

	@Test
	public void prevAtTheFirstEntryStays() throws Exception {
		// Entry 0 of category 1 is the first of the 26, so prev has nothing before it; the test
		// expects the screen unchanged and prev hidden.
		Activity detail = Screens.open(detailIntent(1, 0));
		detail.findViewById(R.id.btnprev).performClick();
		assertEquals("1 of 26", text(detail, R.id.tvHeadingtxt));
		assertEquals("अजवाइन और काला नमक", text(detail, R.id.tvKahaniTitle));
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.btnprev).getVisibility());
	}

	@Test
	public void copyPutsTheTextOnTheClipboard() throws Exception {
		Activity detail = Screens.open(detailIntent(0, 13));
		detail.findViewById(R.id.btncopy).performClick();
		ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(text(detail, R.id.tvSMSTxt), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void everyFourthStepTriesTheInterstitial() throws Exception {
		Activity detail = Screens.open(detailIntent(0, 13));
		assertTrue(((LinearLayout) detail.findViewById(R.id.layoutAd)).getChildAt(0) instanceof AdView);
		// Odd steps press next and even steps press prev, so the screen moves only between 14 and
		// 15, and every step counts whichever way it goes. The stub InterstitialAd never loads, so
		// each try logs that the ad wasn't ready: tries stay 0 for steps 1 to 3, become 1 at step
		// 4 and become 2 at step 8.
		for (int step = 1; step <= 8; step++) {
			detail.findViewById(step % 2 == 0 ? R.id.btnprev : R.id.btnnext).performClick();
			long tries = ShadowLog.getLogsForTag("TAG").stream()
					.filter(log -> log.msg.equals("The interstitial ad wasn't ready yet.")).count();
			assertEquals(step / 4, tries);
		}
	}
}
