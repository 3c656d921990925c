/*
 * Drives the search page and the search reader. A shadow keyboard and a focus update let hiding
 * the keyboard behave as on a device. search() types a query and polls until the adapter's items
 * object is replaced, because filtering finishes off the main thread; the tests then read the rows
 * bound at that point. The reader swipes only through the current results. Returning from the
 * reader keeps the query, while leaving the page clears it.
 */
package com.app.cobweb.aldua;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

import app.dua.DuaSearchAdapter;
import app.dua.view.DuaSearchFragment;
import app.dua.view.DualistFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search: the search page's filter, the search reader, and the ways back. */
@Config(shadows = SearchTest.Keyboard.class)
public class SearchTest extends AppScreens {

	/** As on a device, where hiding the keyboard needs these: a shown keyboard takes text... */
	@Implements(InputMethodManager.class)
	public static class Keyboard extends ShadowInputMethodManager {
		@Implementation
		protected boolean isAcceptingText() {
			// A shown keyboard reports that it accepts text, so code that checks this before
			// hiding the keyboard goes on to hide it.
			return isSoftInputVisible();
		}
	}

	/** ...and the activity's focus is its window's focused view. */
	@Override
	protected void idle() {
		super.idle();
		// After each idle, the shadow activity's current focus is set to whichever view holds
		// focus in the window.
		shadowOf(home).setCurrentFocus(home.getWindow().getDecorView().findFocus());
	}

	/** Types a query and waits (at least 0.1 s) for the filter, which runs on its own thread, to publish. */
	private List<String> search(String query) throws InterruptedException {
		DuaSearchAdapter adapter = (DuaSearchAdapter) ((DualistFragment) screen()).adapter;
		// The items reference held before typing; a different object afterwards means the filter
		// has published.
		Object before = adapter.items;
		((EditText) view(R.id.itemSearch)).setText(query);
		// Runs at least 50 rounds of 2 ms, about 0.1 s, then stops once items has changed. It
		// gives up after 500 rounds, about 1 s, which is where a query whose items never change
		// ends.
		for (int i = 0; i < 500 && (i < 50 || adapter.items == before); i++) {
			Thread.sleep(2);
			idle();
		}
		return rows(R.id.listview_product_dua_search);
	}

	private String details() {
		return text(R.id.textViewDuaTafseelsearch);
	}

	private boolean keyboardShown() {
		return shadowOf((InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
	}

	@Test
	public void searchPageListsEveryDuaAndTypingFilters() throws Exception {
		click(R.id.searchbutton);
		assertEquals(1, ((DualistFragment) screen()).pageType);
		// With an empty query all 21 duas are listed.
		assertEquals(21, rows(R.id.listview_product_dua_search).size());
		// The lowercase "topic 4" matches the three duas under Topic 41 and Topic 42, so matching
		// ignores case; they are listed as 7, 8, 9.
		List<String> rows = search("topic 4");
		assertEquals(3, rows.size());
		assertTrue(rows.get(0), rows.get(0).startsWith("Dua 7 details"));
		assertTrue(rows.get(2), rows.get(2).startsWith("Dua 9 details"));
		assertEquals(0, search("no such dua").size());
		assertEquals(21, search("").size());
	}

	@Test
	public void resultOpensReaderThatSwipesThroughTheResultsOnly() throws Exception {
		click(R.id.searchbutton);
		search("topic 4");
		// Row 1 of the filtered list is dua 8, and swipes then move only among 7, 8 and 9.
		clickRow(R.id.listview_product_dua_search, 1);
		assertTrue(screen() instanceof DuaSearchFragment);
		assertEquals("Dua 8 details", details());
		swipe(R.id.duatextScrollViewsearch, false);
		assertEquals("Dua 9 details", details());
		swipe(R.id.duatextScrollViewsearch, false);
		assertEquals("stops at the last result", "Dua 9 details", details());
		swipe(R.id.duatextScrollViewsearch, true);
		swipe(R.id.duatextScrollViewsearch, true);
		assertEquals("Dua 7 details", details());
		swipe(R.id.duatextScrollViewsearch, true);
		assertEquals("stops at the first result", "Dua 7 details", details());
	}

	@Test
	public void readerTogglesBookmarkSharesAndGoesBackToTheQuery() throws Exception {
		click(R.id.searchbutton);
		search("topic 4");
		clickRow(R.id.listview_product_dua_search, 0);
		ImageButton bookmark = view(R.id.bmBtnsearch);
		// The search reader toggles the flag directly, with no dialog.
		click(R.id.bmBtnsearch);
		assertEquals("1", query("select Alm_Al_Ikthiyar from DUA where Raqam_Al_Dua = 7"));
		assertEquals(R.drawable.bookmarkon, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
		click(R.id.bmBtnsearch);
		assertEquals("0", query("select Alm_Al_Ikthiyar from DUA where Raqam_Al_Dua = 7"));
		assertEquals(R.drawable.bookmarkoff, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
		click(R.id.exportBtnsearch);
		Intent share = startedIntent();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		String sent = share.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(sent, sent.startsWith("Dua 7 details\n\nDua 7 text") && sent.contains("Dua 7 translation"));
		// Back from the reader returns to pageType 1 with the query still in the box.
		click(R.id.gobackFromDuaBtnsearch);
		assertEquals(1, ((DualistFragment) screen()).pageType);
		assertEquals("topic 4", text(R.id.itemSearch));
	}

	@Test
	public void doneHidesKeyboardAndBothWaysBackClearTheQuery() throws Exception {
		// Runs the same path twice, leaving once by the back key and once by the list's back
		// button.
		for (boolean key : new boolean[] {true, false}) {
			click(R.id.searchbutton);
			search("topic 4");
			clickRow(R.id.listview_product_dua_search, 0);
			click(R.id.gobackFromDuaBtnsearch);
			// Returning from the reader leaves the keyboard shown, and done must hide it.
			assertTrue(keyboardShown());
			click(R.id.donebutton);
			assertFalse("done hides the keyboard", keyboardShown());
			if (key) {
				back();
			} else {
				click(R.id.duaListBackBtnSearch);
			}
			assertEquals(2, ((DualistFragment) screen()).pageType);
			click(R.id.searchbutton);
			// Either way out of the page empties the query for the next visit.
			assertEquals("", text(R.id.itemSearch));
			// Goes back home so the second round starts where the first did.
			click(R.id.duasButton);
		}
	}
}
