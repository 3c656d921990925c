/*
 * Drives the bookmark screens and checks each step against both the screen and the DUA table, so a
 * passing test shows that the stored flag and the display agree. Every test relies on duas 2 and 9
 * being the only bookmarks when it starts. Swipes in the bookmark reader move only among
 * bookmarked rows. The export is reached through Settings and then More. message() and answer act
 * on whichever dialog is open, so a click that raises the dialog must come first.
 */
package com.app.cobweb.aldua;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import app.dua.view.ContentFragment;
import app.dua.view.DuaFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bookmarks: the list, the bookmark reader, remove, reset all and the export (duas 2 and 9 start bookmarked). */
public class BookmarksTest extends AppScreens {

	/**
	 * Returns the Alm_Al_Ikthiyar value of one dua as text, so it is compared with "1" or "0". The
	 * id is passed as a bind argument, not joined into the SQL.
	 */
	private String bookmarked(int dua) {
		return query("select Alm_Al_Ikthiyar from DUA where Raqam_Al_Dua = ?", String.valueOf(dua));
	}

	/**
	 * Counts the rows whose Alm_Al_Ikthiyar is 1, returned as a string: "2" at the start and "0"
	 * after a confirmed reset all.
	 */
	private String bookmarkCount() {
		return query("select count(*) from DUA where Alm_Al_Ikthiyar = 1");
	}

	private String message() {
		return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
	}

	/**
	 * More is only reachable from the Settings page, so Settings must be clicked first.
	 */
	private void openMoreList() {
		click(R.id.settingsButton);
		click(R.id.moreSettingsButton);
	}

	@Test
	public void listShowsOneRowPerBookmarkAndEnablesReset() {
		click(R.id.bookmarksButton);
		List<String> rows = rows(R.id.listview_bookmarks);
		assertEquals(2, rows.size());
		// Rows come in id order, 2 then 9, each beginning with the details and the text joined by
		// " | ".
		assertTrue(rows.get(0), rows.get(0).startsWith("Dua 2 details | Dua 2 text"));
		assertTrue(rows.get(1), rows.get(1).startsWith("Dua 9 details | Dua 9 text"));
		assertEquals("Bookmarks", text(R.id.bookmarkTitle));
		assertTrue(view(R.id.resetBtnforAllBM).isEnabled());
	}

	@Test
	public void rowOpensReaderThatSwipesThroughBookmarksOnly() {
		click(R.id.bookmarksButton);
		clickRow(R.id.listview_bookmarks, 0);
		// A bookmark row opens DuaFragment in mode 1, the view whose ids carry the BM suffix.
		assertEquals(1, ((DuaFragment) screen()).mode);
		assertEquals("Dua 2 details", text(R.id.textViewDuaTafseelBM));
		assertEquals("Topic 11", text(R.id.duaViewtitleBM));
		// Opening this reader must leave the stored Font_Id at 0.
		assertEquals("stored script kept", "0", query("select Font_Id from DuaFontSelection where Font_Bol = 1"));
		// A swipe with false moves forward: from dua 2 it goes straight to dua 9, skipping the
		// unbookmarked duas in between.
		swipe(R.id.duatextScrollViewBM, false);
		assertEquals("Dua 9 details", text(R.id.textViewDuaTafseelBM));
		swipe(R.id.duatextScrollViewBM, false);
		assertEquals("stops at the last bookmark", "Dua 9 details", text(R.id.textViewDuaTafseelBM));
		// A swipe with true moves back and likewise stops at the first bookmark.
		swipe(R.id.duatextScrollViewBM, true);
		assertEquals("Dua 2 details", text(R.id.textViewDuaTafseelBM));
		swipe(R.id.duatextScrollViewBM, true);
		assertEquals("stops at the first bookmark", "Dua 2 details", text(R.id.textViewDuaTafseelBM));
	}

	@Test
	public void removeAsksFirstThenReturnsToListWithoutIt() {
		click(R.id.bookmarksButton);
		clickRow(R.id.listview_bookmarks, 0);
		click(R.id.bmBtnBM);
		assertEquals("Are You Sure!\n\nYou want to remove this Dua from Bookmarks?", message());
		assertEquals("No", dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Answering No keeps the flag at 1 and the reader open.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("1", bookmarked(2));
		assertTrue(screen() instanceof DuaFragment);
		click(R.id.bmBtnBM);
		assertEquals("Yes", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// Answering Yes clears the flag and returns to the ContentFragment list in mode 0, which
		// now holds only dua 9.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("0", bookmarked(2));
		assertEquals(0, ((ContentFragment) screen()).mode);
		List<String> rows = rows(R.id.listview_bookmarks);
		assertEquals(1, rows.size());
		assertTrue(rows.get(0), rows.get(0).startsWith("Dua 9 details"));
	}

	@Test
	public void resetAllAsksFirstThenClearsEveryBookmarkAndGreysTheButton() {
		click(R.id.bookmarksButton);
		click(R.id.resetBtnforAllBM);
		assertEquals("Are You Sure!\n\nYou want to remove all Duas from Bookmarks?", message());
		// Declining plays no sound and leaves both bookmarks and an enabled button.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("2", bookmarkCount());
		assertTrue(sounds().isEmpty());
		assertTrue(view(R.id.resetBtnforAllBM).isEnabled());
		click(R.id.resetBtnforAllBM);
		// Confirming clears both flags, plays emptytrash once, disables the button and swaps its
		// drawable to resetgrey.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("0", bookmarkCount());
		assertEquals("[emptytrash]", sounds().toString());
		ImageButton reset = view(R.id.resetBtnforAllBM);
		assertFalse(reset.isEnabled());
		assertEquals(R.drawable.resetgrey, shadowOf(reset.getDrawable()).getCreatedFromResId());
		assertEquals(0, rows(R.id.listview_bookmarks).size());
	}

	@Test
	public void exportSharesAnHtmlFileWithOneRowPerBookmark() throws Exception {
		openMoreList();
		// Row 3 of More is the export. It starts a chooser that wraps an ACTION_SEND whose stream
		// is a content URI from the app's provider.
		clickRow(R.id.listview_product_moresettings, 3);
		Intent chooser = startedIntent();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", uri.getScheme());
		assertEquals("com.app.cobweb.aldua.provider", uri.getAuthority());
		assertTrue(uri.getPath(), uri.getPath().endsWith("/Bookmarks.html"));
		String html = new String(Files.readAllBytes(new File(home.getCacheDir(), "Bookmarks.html").toPath()), StandardCharsets.UTF_8);
		// With a limit of -1, split keeps trailing empty pieces, so the piece count minus one is
		// the number of "<tr>" tags: one header plus two bookmarks gives 3.
		assertEquals("header and two bookmarks", 3, html.split("<tr>", -1).length - 1);
		assertTrue(html.contains("<td>Dua 2 details</td>"));
		assertTrue(html.contains("<td>Dua 9 details</td>"));
	}

	@Test
	public void exportWithoutBookmarksAlertsInstead() {
		click(R.id.bookmarksButton);
		click(R.id.resetBtnforAllBM);
		answer(DialogInterface.BUTTON_POSITIVE);
		openMoreList();
		clickRow(R.id.listview_product_moresettings, 3);
		assertTrue(message().startsWith("Bookmarks not found!"));
		// With no bookmarks, the export row raises an alert and starts no intent.
		assertNull(startedIntent());
	}
}
