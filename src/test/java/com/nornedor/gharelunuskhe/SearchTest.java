/*
 * Drives the Search screen: the button or the keyboard's search action searches the typed words,
 * results fill the ListView, and a result opens DetailScreen. Search is opened by its action
 * string alone, so the manifest must map that action to it.
 */
package com.nornedor.gharelunuskhe;

import static com.nornedor.gharelunuskhe.ListScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	private static Activity openSearch() throws Exception {
		return Screens.open(new Intent("com.nornedor.gharelunuskhe.Search"));
	}

	private static String title(ListView results, int position) {
		// Builds the row view straight from the adapter, so no layout pass is needed to read a
		// title.
		return ((TextView) results.getAdapter().getView(position, null, results)).getText().toString();
	}

	@Test
	public void listsEntriesHoldingEveryWordAndOpensOne() throws Exception {
		Activity search = openSearch();
		((EditText) search.findViewById(R.id.searchField)).setText("अदरक शहद");
		search.findViewById(R.id.searchButton).performClick();
		ListView results = search.findViewById(R.id.searchList);
		// Every word must appear: अदरक शहद matches 1 entry, while अदरक alone matches 3 in the next
		// test.
		assertEquals(1, results.getAdapter().getCount());
		assertEquals("अदरक और शहद", title(results, 0));

		results.performItemClick(null, 0, 0);
		Activity detail = Screens.next(search);
		assertEquals("अदरक और शहद", text(detail, R.id.tvKahaniTitle));
		// The result shows as 14 of 26, the same as entry 13 of category 0 in DetailScreenTest.
		assertEquals("14 of 26", text(detail, R.id.tvHeadingtxt));
	}

	@Test
	public void keyboardActionSearchesAndEmptyInputDoesNothing() throws Exception {
		Activity search = openSearch();
		EditText field = search.findViewById(R.id.searchField);
		ListView results = search.findViewById(R.id.searchList);
		field.setText("अदरक");
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(3, results.getAdapter().getCount());
		assertEquals("अदरक और नींबू", title(results, 0));

		// The button and the keyboard action both ignore blank input, so the earlier 3 results
		// stay listed.
		field.setText("  ");
		search.findViewById(R.id.searchButton).performClick();
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(3, results.getAdapter().getCount());
	}

	@Test
	public void helpOpensTheScreenThatTellsHowSearchWorks() throws Exception {
		Activity search = openSearch();
		search.findViewById(R.id.btnHelp).performClick();
		Activity help = Screens.next(search);
		assertTrue(help instanceof SearchHelp);
		ViewGroup content = help.findViewById(android.R.id.content);
		assertEquals(help.getString(R.string.searchhelp), ((TextView) content.getChildAt(0)).getText().toString());
		// Guards the check above, which would also pass if both the string and the view were
		// empty.
		assertFalse(help.getString(R.string.searchhelp).isEmpty());
	}
}
