/*
 * Walks the navigation from the home list into sections and the Essentials page, checking which
 * fragment and page type is on screen after each click or back press. Sections below the fourth
 * open their dua list directly. From the fourth on, a section opens a sub-section list first.
 * Every way back is checked to land on the expected page, ending at home.
 */
package com.app.cobweb.aldua;

import android.widget.ListView;

import org.junit.Test;

import java.util.Arrays;

import app.dua.view.AboutPageFragment;
import app.dua.view.ContentFragment;
import app.dua.view.DualistFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Browsing: home, a section's dua list or sub-section list, the Essentials page, and back. */
public class BrowseTest extends AppScreens {

	private void assertHome() {
		// Home is a DualistFragment with pageType 2 whose adapter holds eight sections.
		assertEquals(2, ((DualistFragment) screen()).pageType);
		assertEquals(8, ((ListView) view(R.id.listview_product)).getAdapter().getCount());
	}

	@Test
	public void theBackKeyOnHomeClosesTheApp() {
		assertFalse(home.isFinishing());
		// On home the back key finishes the activity instead of popping a page.
		back();
		assertTrue(home.isFinishing());
	}

	@Test
	public void aSectionBelowFourOpensItsDuaListAndBackReturnsHome() {
		// Row index 1 is Section 2, which opens its duas as pageType 0.
		clickRow(R.id.listview_product, 1);
		assertEquals(0, ((DualistFragment) screen()).pageType);
		assertEquals("Section 2", text(R.id.dualisttitle));
		assertEquals(Arrays.asList(
				"Dua 3 details | Dua 3 text [Arabic-style script]\nSource 3 [ar] | Topic 21",
				"Dua 4 details | Dua 4 text [Arabic-style script]\nSource 4 [ar] | Topic 21"), rows(R.id.listview_product_dua));
		click(R.id.duaListBackBtn);
		assertHome();
		clickRow(R.id.listview_product, 1);
		// The back key on the dua list returns home just as the bar's back button does.
		back();
		assertHome();
	}

	@Test
	public void aSectionOfFourOrMoreOpensItsSubSectionsAndARowOpensTheDuaListThere() {
		// Row index 3 is Section 4, which opens ContentFragment mode 2 listing each sub-section
		// with its dua count.
		clickRow(R.id.listview_product, 3);
		assertEquals(2, ((ContentFragment) screen()).mode);
		assertEquals("Section 4", text(R.id.tabqatabeTitle));
		assertEquals(Arrays.asList("Topic 41 | (2)", "Topic 42 | (1)"), rows(R.id.listview_producttabqatabe));

		// Choosing Topic 42 lists all three duas of Section 4 with the selection at index 2, the
		// first one after Topic 41's two.
		clickRow(R.id.listview_producttabqatabe, 1);
		assertEquals(0, ((DualistFragment) screen()).pageType);
		assertEquals("Section 4", text(R.id.dualisttitle));
		assertEquals(3, rows(R.id.listview_product_dua).size());
		assertEquals(2, ((ListView) view(R.id.listview_product_dua)).getSelectedItemPosition());

		click(R.id.duaListBackBtn);
		assertEquals(2, ((ContentFragment) screen()).mode);
		assertEquals("Section 4", text(R.id.tabqatabeTitle));
		clickRow(R.id.listview_producttabqatabe, 0);
		// Back from a dua list reached through sub-sections returns to the sub-section page; a
		// second back goes home.
		back();
		assertEquals(2, ((ContentFragment) screen()).mode);
		back();
		assertHome();
		clickRow(R.id.listview_product, 3);
		click(R.id.tabqatabeBackBtn);
		assertHome();
	}

	@Test
	public void theEssentialsPageOpensFromTheHomeBarAndBackReturnsHome() {
		click(R.id.essentialbutton);
		assertEquals(2, ((AboutPageFragment) screen()).pageType);
		assertEquals("Essentials", text(R.id.essentialText));
		assertTrue(text(R.id.editText).startsWith("THE MERITS AND IMPORTANCE OF DUA"));
		click(R.id.essentialBackBtn);
		assertHome();
		click(R.id.essentialbutton);
		back();
		assertHome();
	}
}
