/*
 * Checks the start screen and the five-button bar. It then checks that the current page survives a
 * configuration change, while a recreated host starts again on home. After the controller replaces
 * the activity, home must be reassigned and idle() run before any view is read.
 */
package com.app.cobweb.aldua;

import android.content.res.Configuration;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;

import app.dua.view.AboutPageFragment;
import app.dua.view.ContentFragment;
import app.dua.view.DualistFragment;
import app.dua.view.ZikrFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the home list from the bundled database, and the five buttons. */
public class HomeTest extends AppScreens {

	@Test
	public void homeListsEverySectionWithItsCount() {
		assertEquals(2, ((DualistFragment) screen()).pageType);
		List<String> rows = rows(R.id.listview_product);
		assertEquals(8, rows.size());
		// Each row is the section name followed by its dua count in parentheses.
		assertEquals("Section 1 | (2)", rows.get(0));
		assertEquals("Section 8 | (3)", rows.get(7));
	}

	@Test
	public void theFiveButtonsOpenTheirScreensAndAboutsBackKeyCloses() {
		click(R.id.bookmarksButton);
		assertEquals(0, ((ContentFragment) screen()).mode);
		click(R.id.zikrButton);
		assertEquals(0, ((ZikrFragment) screen()).mode);
		click(R.id.settingsButton);
		assertEquals(1, ((ZikrFragment) screen()).mode);
		click(R.id.duasButton);
		assertEquals(8, ((ListView) view(R.id.listview_product)).getAdapter().getCount());
		click(R.id.aboutButton);
		assertEquals(1, ((AboutPageFragment) screen()).pageType);
		assertEquals("About Us", text(R.id.aboutusTitle));
		// Back from About finishes the activity, as it does on home.
		back();
		assertTrue(home.isFinishing());
	}

	@Test
	public void turningTheScreenKeepsThePageAndARestartedHostOpensHome() {
		clickRow(R.id.listview_product, 1);
		Configuration turned = new Configuration(home.getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// configurationChange hands back a new activity instance, so home is reassigned before
		// views are looked up on it.
		home = controller.configurationChange(turned).get();
		idle();
		assertEquals("0 | Section 2", ((DualistFragment) screen()).pageType + " | " + text(R.id.dualisttitle));
		click(R.id.bookmarksButton);
		// After recreate, the host shows home even though the bookmarks page was open.
		home = controller.recreate().get();
		idle();
		assertEquals(8, rows(R.id.listview_product).size());
	}
}
