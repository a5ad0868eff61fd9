/*
 * Opens NuskheListScreen for a category and checks paging, the arrows hidden at each end, which
 * category and number a row opens, and the search button. The other screen tests reuse text and
 * entry, which read a TextView or a row as a String.
 */
package com.nornedor.gharelunuskhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {

	static Activity openList(int category) throws Exception {
		return Screens.open(new Intent(RuntimeEnvironment.getApplication(), NuskheListScreen.class)
				.putExtra("CategoryNumber", category));
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String entry(Activity list, int index) {
		return ((TextView) entries(list).getChildAt(index)).getText().toString();
	}

	/**
	 * Rows are TextViews added in order to this LinearLayout, so a child's index is its place on
	 * the current page.
	 */
	private static LinearLayout entries(Activity list) {
		return list.findViewById(R.id.ll_smslistcontianer);
	}

	@Test
	public void showsPagesOfCategoryOneThenTheChosenCategory() throws Exception {
		Activity list = openList(0);
		assertEquals("सर्दी-खांसी", text(list, R.id.tv1));
		assertEquals("Page 1 of 2", text(list, R.id.tvHeadingtxt));
		// The combined list has 26 entries at 25 per page, so page 1 holds 25 and page 2 holds the
		// remaining 1.
		assertEquals(25, entries(list).getChildCount());
		// Row text carries one leading space, so tests that compare a row with a title trim it
		// first.
		assertEquals(" अजवाइन और काला नमक", entry(list, 0));
		assertEquals(" अदरक और शहद", entry(list, 13));

		list.findViewById(R.id.btnnext).performClick();
		assertEquals("Page 2 of 2", text(list, R.id.tvHeadingtxt));
		list.findViewById(R.id.btnprev).performClick();
		assertEquals("Page 1 of 2", text(list, R.id.tvHeadingtxt));
		assertEquals(" अजवाइन और काला नमक", entry(list, 0));
	}

	@Test
	public void lastPageHoldsTheRemainderAndEachEndStays() throws Exception {
		Activity list = openList(0);
		// Prev on page 1 and next on page 2 each leave the page as it is, so two clicks of next
		// still show Page 2 of 2.
		list.findViewById(R.id.btnprev).performClick();
		assertEquals("Page 1 of 2", text(list, R.id.tvHeadingtxt));

		list.findViewById(R.id.btnnext).performClick();
		list.findViewById(R.id.btnnext).performClick();
		assertEquals("Page 2 of 2", text(list, R.id.tvHeadingtxt));
		assertEquals(1, entries(list).getChildCount());
		assertEquals(" गुनगुना पानी", entry(list, 0));
		assertEquals(View.INVISIBLE, list.findViewById(R.id.btnnext).getVisibility());

		list.findViewById(R.id.btnprev).performClick();
		assertEquals(View.INVISIBLE, list.findViewById(R.id.btnprev).getVisibility());
		assertEquals(View.VISIBLE, list.findViewById(R.id.btnnext).getVisibility());
	}

	@Test
	public void entryOpensItsDetailWithItsCategory() throws Exception {
		Activity list = openList(0);
		entries(list).getChildAt(14).performClick();
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(DetailScreen.class.getName(), detail.getComponent().getClassName());
		// Row 14 keeps the chosen category 0 while row 2 carries category 1. In both, KahaniNumber
		// equals the row's place in the combined list, and DetailScreen shows that place plus one.
		assertEquals(0, detail.getIntExtra("CategoryNumber", -1));
		assertEquals(14, detail.getIntExtra("KahaniNumber", -1));

		entries(list).getChildAt(2).performClick();
		detail = shadowOf(list).getNextStartedActivity();
		assertEquals(1, detail.getIntExtra("CategoryNumber", -1));
		assertEquals(2, detail.getIntExtra("KahaniNumber", -1));
	}

	@Test
	public void entryOfTheChosenCategoryOpensThatEntry() throws Exception {
		Activity list = openList(1);
		entries(list).getChildAt(14).performClick();
		Activity detail = Screens.next(list);
		assertEquals("पेट के रोग", text(detail, R.id.tv1));
		assertEquals(entry(list, 14).trim(), text(detail, R.id.tvKahaniTitle));
	}

	@Test
	public void searchButtonOpensSearchByItsAction() throws Exception {
		Activity list = openList(0);
		// Screens.next resolves the started intent through the manifest, so this passes only if
		// the search intent matches Search there.
		list.findViewById(R.id.btnsearch).performClick();
		assertTrue(Screens.next(list) instanceof Search);
	}
}
