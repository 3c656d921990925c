/*
 * Runs the readers' audio through the app's own screens under Robolectric. Every track lasts sixty
 * seconds. Playback depends on a purchase flag in shared preferences, which buy() writes directly.
 * endTrack() moves the main looper's clock past a track's end so that the completion callbacks
 * fire. Each test starts on the home list that AppScreens opens and checks the play button's
 * drawable, the players' shadow states and the sounds still playing.
 */
package com.app.cobweb.aldua;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.dua.view.DuaFragment;
import app.dua.view.DuaSearchFragment;
import g0.i_2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Audio: the purchase check against the billing stand-in, play/pause, the end of a track, the effect sounds. */
public class AudioTest extends AppScreens {

	/** Longer than any screen's animations, which move the clock while the app idles. */
	private static final int TRACK = 60_000;

	@Before
	public void longTracks() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK, 0));
	}

	@Test
	public void unpaidPlayRunsThePurchaseChainInEachReaderAndPlaysNothing() {
		DuaFragment reader = openReader(0);
		click(R.id.playBtn);
		// With no purchase stored, pressing play queues the one audio product for purchase instead
		// of playing.
		assertEquals(Collections.singletonList("aldua_inapp02"), reader.pendingProducts);
		assertEquals("play | []", drawn(view(R.id.playBtn).getBackground()) + " | " + sounds());
		// The swipe still moves on to dua 8, so the reader stays usable after play went unpaid.
		swipe(R.id.duatextScrollView, false);
		assertEquals("Dua 8 details", text(R.id.textViewDuaTafseel));

		// The bookmark reader opens on the first bookmark and repeats the same check with its own
		// play button.
		click(R.id.bookmarksButton);
		clickRow(R.id.listview_bookmarks, 0);
		DuaFragment bookmarkReader = (DuaFragment) screen();
		click(R.id.playBtnBM);
		assertEquals(Collections.singletonList("aldua_inapp02"), bookmarkReader.pendingProducts);
		assertEquals("play | []", drawn(view(R.id.playBtnBM).getBackground()) + " | " + sounds());

		// Row 1 of the results for "Topic 8"; the search reader records the product in
		// ownedProductIds instead of pendingProducts.
		DuaSearchFragment searchReader = openSearchReader("Topic 8", 1);
		click(R.id.playBtnsearch);
		assertEquals(Collections.singletonList("aldua_inapp02"), searchReader.ownedProductIds);
		assertEquals("play | []", drawn(view(R.id.playBtnsearch).getBackground()) + " | " + sounds());

		// Each reader made its own billing object, yet nothing was written to the purchase
		// preferences.
		assertTrue(reader.purchaseManager != null && bookmarkReader.purchaseManager != null && searchReader.billingClient != null);
		assertTrue(home.getSharedPreferences("alDuaAudioProductIdPref", 0).getAll().isEmpty());
	}

	@Test
	public void boughtPlayStartsPausesAndStopsOnSwipe() {
		buy();
		DuaFragment reader = openReader(0);
		// With the flag stored, play starts at once: dua7 plays and the button shows pause, a
		// second press pauses it and a third resumes it.
		click(R.id.playBtn);
		assertEquals(Collections.singletonList("dua7"), sounds());
		assertEquals("pause", drawn(view(R.id.playBtn).getBackground()));
		click(R.id.playBtn);
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(reader.player).getState());
		assertEquals("play", drawn(view(R.id.playBtn).getBackground()));
		click(R.id.playBtn);
		// Swiping to the next dua stops the sound and resets the button, and play then starts
		// dua8, the new dua's track.
		swipe(R.id.duatextScrollView, false);
		assertEquals(Collections.emptyList(), sounds());
		assertEquals("play", drawn(view(R.id.playBtn).getBackground()));
		click(R.id.playBtn);
		assertEquals(Collections.singletonList("dua8"), sounds());
	}

	@Test
	public void aPurchaseHandedToTheReadersCallbackIsRecordedOnceAcknowledged() throws Exception {
		DuaFragment reader = openReader(0);
		click(R.id.playBtn);
		// The first update carries a purchase that is not yet acknowledged, so nothing may be
		// recorded.
		reader.onPurchasesUpdated(new i_2(0), Collections.singletonList(
				new Purchase("aldua_inapp02", 1, "token", new JSONObject("{\"acknowledged\":false}"))));
		assertFalse(home.getSharedPreferences("alDuaAudioProductIdPref", 0).contains("aldua_inapp02"));
		// Once the purchase is acknowledged, the product id is stored as true after the looper
		// runs, and the next press plays.
		reader.onPurchasesUpdated(new i_2(0), Collections.singletonList(
				new Purchase("aldua_inapp02", 1, "token", new JSONObject("{\"acknowledged\":true}"))));
		idle();
		assertTrue(home.getSharedPreferences("alDuaAudioProductIdPref", 0).getBoolean("aldua_inapp02", false));
		click(R.id.playBtn);
		assertEquals(Collections.singletonList("dua7"), sounds());
	}

	@Test
	public void withTheSwitchesOffEachReaderStopsAtTheEndOfATrackAndShowsPlay() {
		buy();
		DuaFragment reader = openReader(0);
		click(R.id.playBtn);
		// After a full track with loop and auto-play both off, the reader stays on dua 7 with its
		// player completed and the play drawable shown.
		endTrack();
		assertEquals("Dua 7 details | play | PLAYBACK_COMPLETED", text(R.id.textViewDuaTafseel) + " | "
				+ drawn(view(R.id.playBtn).getBackground()) + " | " + shadowOf(reader.player).getState());

		click(R.id.bookmarksButton);
		clickRow(R.id.listview_bookmarks, 0);
		DuaFragment bookmarkReader = (DuaFragment) screen();
		click(R.id.playBtnBM);
		endTrack();
		// The first bookmark is dua 2, and row 1 of the "Topic 8" results is dua 20.
		assertEquals("Dua 2 details | play | PLAYBACK_COMPLETED", text(R.id.textViewDuaTafseelBM) + " | "
				+ drawn(view(R.id.playBtnBM).getBackground()) + " | " + shadowOf(bookmarkReader.player).getState());

		DuaSearchFragment searchReader = openSearchReader("Topic 8", 1);
		click(R.id.playBtnsearch);
		endTrack();
		assertEquals("Dua 20 details | play | PLAYBACK_COMPLETED", text(R.id.textViewDuaTafseelsearch) + " | "
				+ drawn(view(R.id.playBtnsearch).getBackground()) + " | " + shadowOf(searchReader.mediaPlayer).getState());
	}

	@Test
	public void withAutoPlayTheSearchReaderGoesOnToTheLastAndEachReaderPlaysAgainAfterItStops() {
		buy();
		// Row 1 of the More-settings switches turns on going to the next dua.
		switchOn(1);
		DuaSearchFragment searchReader = openSearchReader("Topic 8", 1);
		click(R.id.playBtnsearch);
		// Auto-play moves the search reader from dua 20 to dua 21 and starts that dua's track.
		endTrack();
		assertEquals("Dua 21 details", text(R.id.textViewDuaTafseelsearch));
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(searchReader.mediaPlayer).getState());
		assertEquals("dua21", shadowOf(searchReader.mediaPlayer).getSourceUri().getLastPathSegment());
		// Dua 21 is the last result, so this end stops there and shows play.
		endTrack();
		assertEquals("Dua 21 details | play", text(R.id.textViewDuaTafseelsearch) + " | " + drawn(view(R.id.playBtnsearch).getBackground()));
		// Play must restart a completed player under strict state rules, and again after a second
		// full track.
		playAgain(R.id.playBtnsearch, searchReader.mediaPlayer);
		endTrack();
		playAgain(R.id.playBtnsearch, searchReader.mediaPlayer);

		// duaPlayedCount and bookmarkPlayedCount are never written, so these two stop on their dua.
		DuaFragment reader = openReader(0);
		click(R.id.playBtn);
		endTrack();
		assertEquals("Dua 7 details | play", text(R.id.textViewDuaTafseel) + " | " + drawn(view(R.id.playBtn).getBackground()));
		playAgain(R.id.playBtn, reader.player);
		click(R.id.bookmarksButton);
		clickRow(R.id.listview_bookmarks, 0);
		click(R.id.playBtnBM);
		endTrack();
		assertEquals("Dua 2 details | play", text(R.id.textViewDuaTafseelBM) + " | " + drawn(view(R.id.playBtnBM).getBackground()));
		playAgain(R.id.playBtnBM, ((DuaFragment) screen()).player);
	}

	@Test
	public void movingBetweenDuasInTheSearchReaderReleasesThePlayersLeftBehind() {
		openSearchReader("Topic 8", 1);
		// Going to dua 21 and back to dua 20 makes players on the way; all but the one for the
		// shown dua are released.
		swipe(R.id.duatextScrollViewsearch, false);
		swipe(R.id.duatextScrollViewsearch, true);
		assertEquals("Dua 20 details", text(R.id.textViewDuaTafseelsearch));
		assertEquals(1, unreleased());
	}

	@Test
	public void theLoopSwitchRepeatsTheTrack() {
		buy();
		// Row 0 turns on looping, so at the end of the track the player keeps playing dua7 instead
		// of completing.
		switchOn(0);
		DuaFragment reader = openReader(0);
		click(R.id.playBtn);
		endTrack();
		assertTrue(reader.player.isLooping());
		assertEquals(Collections.singletonList("dua7"), sounds());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(reader.player).getState());
	}

	@Test
	public void eachReaderTicksAndTinksAndReleasesTheSoundAtItsEnd() {
		openReader(2);
		// A tap on the repeat frame plays a tock and a bookmark plays a tink; the three readers
		// together make the five sounds in the order listed below.
		click(R.id.taqrarFrame);
		click(R.id.bmBtn);
		click(R.id.bookmarksButton);
		clickRow(R.id.listview_bookmarks, 0);
		click(R.id.taqrarFrameBM);
		assertEquals("1", text(R.id.taqrarLabelBM));
		openSearchReader("Topic 8", 2);
		click(R.id.taqrarFramesearch);
		assertEquals("1", text(R.id.taqrarLabelsearch));
		click(R.id.bmBtnsearch);
		assertEquals(Arrays.asList("tock", "tink", "tock", "tock", "tink"), sounds());
		// After a full track's time every effect sound has ended and been released, so none is
		// listed, not even as completed.
		endTrack();
		assertEquals(Collections.emptyList(), sounds());
	}

	private void buy() {
		// commit writes synchronously, so the flag is stored before the reader opens.
		home.getSharedPreferences("alDuaAudioProductIdPref", 0).edit().putBoolean("aldua_inapp02", true).commit();
	}

	/** Turns on a More-settings switch (0 loop, 1 play the next dua) and returns to the home list. */
	private void switchOn(int row) {
		// Opens Settings and then More settings; the switch is taken from the list's laid-out
		// children, so the row must be on screen.
		click(R.id.settingsButton);
		click(R.id.moreSettingsButton);
		((ListView) view(R.id.listview_product_moresettings)).getChildAt(row).findViewById(R.id.onOffSwitch).performClick();
		idle();
		click(R.id.duasButton);
	}

	private DuaSearchFragment openSearchReader(String query, int row) {
		click(R.id.duasButton);
		click(R.id.searchbutton);
		((EditText) view(R.id.itemSearch)).setText(query);
		// Filtering runs on the filter's own worker looper, so every looper is drained first, and
		// then the main one again to publish the results.
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
		idle();
		clickRow(R.id.listview_product_dua_search, row);
		return (DuaSearchFragment) screen();
	}

	/** Presses play under the host's rules, where start() on a stopped player is an error, and checks that it plays. */
	private void playAgain(int button, MediaPlayer player) {
		// Set just before the click, so the strict rule covers only this press.
		shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		click(button);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
	}

	private void endTrack() {
		// idleFor advances the paused main looper by a full track and runs every task that falls
		// due on the way, including the player's completion.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(TRACK));
	}
}
