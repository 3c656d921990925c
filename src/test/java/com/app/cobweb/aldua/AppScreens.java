/*
 * Base class for the Robolectric job tests. Before each test it resets the shared settings and
 * makes every media player report a one-second track. It also records each player created, then
 * builds HomeActivity through its whole lifecycle and drains the main looper. Helpers act as a
 * user would: they click views and list rows, press back, swipe and answer dialogs, and each one
 * idles so that posted work and animations finish before the next assertion. Others read back
 * texts, the screen shown, the database and the sounds still playing.
 */
package com.app.cobweb.aldua;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.dua.view.AppSettings;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import app.dua.view.DuaFragment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as a user does and reads its screens: shared by the job tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreens {

	protected ActivityController<HomeActivity> controller;
	protected HomeActivity home;
	/**
	 * Filled by the create listener with every MediaPlayer the app makes during a test, in
	 * creation order; sounds() and unreleased() read it.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void startHome() {
		// a fresh process: the stored settings' fields at their start values (earlier tests change them)
		AppSettings.languageMode = AppSettings.selectedLanguage = AppSettings.fontId = 0;
		AppSettings.fontPath = "fonts/arabic_script.ttf";
		AppSettings.textSize = 30;
		AppSettings.autoPlay = AppSettings.loopMode = AppSettings.ikhtiyarAlSoatFirstTime = 0;
		AppSettings.searchQuery = null;
		// Every source reports a 1000 ms track with no preparation delay; a subclass's own @Before
		// runs after this one and may replace the provider.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// setup() runs create, start, postCreate, resume and visible, so onCreate has already
		// opened the home list when the test begins.
		controller = Robolectric.buildActivity(HomeActivity.class).setup();
		home = controller.get();
		idle();
	}

	protected void idle() {
		// Runs everything queued on the main looper that is due now, without moving the clock
		// forward.
		shadowOf(getMainLooper()).idle();
	}

	/**
	 * Searches the whole window, so it finds views in the bar's custom view as well as in the
	 * shown screen; it returns null for an id that is not present.
	 */
	protected <T extends View> T view(int id) {
		return home.findViewById(id);
	}

	protected void click(int id) {
		view(id).performClick();
		idle();
	}

	protected String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	/**
	 * The fragment currently in the container, which is the screen shown.
	 */
	protected Fragment screen() {
		return home.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	/** The texts of each row of a list, joined by " | ". */
	protected List<String> rows(int listId) {
		ListView list = view(listId);
		List<String> rows = new ArrayList<>();
		// Each row view is built fresh from the adapter rather than read from the ListView, so
		// rows that are off screen are included too.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(texts(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	protected void clickRow(int listId, int position) {
		ListView list = view(listId);
		// performItemClick calls the list's item-click listener with a freshly made row view, so
		// the row does not have to be laid out.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		idle();
	}

	/** Presses and releases the back key on whatever has the focus. */
	protected void back() {
		// The key goes through the activity to the view with focus first, which is why screens
		// focus their bar view with getActionBarView.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** A quick horizontal fling over a view: leftwards when left is true. */
	protected void swipe(int id, boolean left) {
		View target = view(id);
		long now = SystemClock.uptimeMillis();
		// Example: a left swipe goes from x 400 to 50 at y 100 over 40 ms, passing x 225 at 20 ms;
		// a right swipe mirrors it.
		float from = left ? 400 : 50, to = left ? 50 : 400;
		target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 100, 0));
		target.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, (from + to) / 2, 100, 0));
		target.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, to, 100, 0));
		idle();
	}

	protected AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	protected void answer(int button) {
		// Takes a DialogInterface button constant such as BUTTON_POSITIVE.
		dialog().getButton(button).performClick();
		idle();
	}

	protected Intent startedIntent() {
		// Removes the next started intent from the queue, so each call returns a later one, or
		// null when none is left.
		return shadowOf(home).getNextStartedActivity();
	}

	/** The first column of the first row that a query on the app's database gives. */
	protected String query(String sql, String... args) {
		// Opens the app's database file read-only for this one query and closes it in finally,
		// even when the query throws.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(home.getDatabasePath("aldua4.0.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try (Cursor cursor = db.rawQuery(sql, args)) {
			// Returns null when the query gives no rows.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			db.close();
		}
	}

	/** From any screen, opens the reader on a dua of the list of section 4, sub-section 41 (duas 7, 8, 9). */
	protected DuaFragment openReader(int row) {
		// Starts from the duas button, so the path is the same from any screen, and each click
		// idles so every list is filled before its row is clicked.
		click(R.id.duasButton);
		clickRow(R.id.listview_product, 3);
		clickRow(R.id.listview_producttabqatabe, 0);
		clickRow(R.id.listview_product_dua, row);
		return (DuaFragment) screen();
	}

	/** The raw sounds (duas and effects) that the app started and has not stopped, in order. */
	protected List<String> sounds() {
		List<String> names = new ArrayList<>();
		for (MediaPlayer player : players) {
			ShadowMediaPlayer shadow = shadowOf(player);
			// A player counts while it is started, paused or completed; players that are idle,
			// prepared, stopped or released are left out.
			if (EnumSet.of(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PAUSED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED).contains(shadow.getState())) {
				// The name comes from the raw resource id when the player was made from one, and
				// otherwise from the last segment of its URI, such as dua21.
				names.add(shadow.getSourceResId() != 0 ? home.getResources().getResourceEntryName(shadow.getSourceResId()) : shadow.getSourceUri().getLastPathSegment());
			}
		}
		return names;
	}

	/** How many of the players that the app made are not released. */
	protected long unreleased() {
		// END is the state a player reaches on release(), so any other state means a player still
		// held.
		return players.stream().filter(player -> shadowOf(player).getState() != ShadowMediaPlayer.State.END).count();
	}

	/** The name of the drawable resource that an icon or background was set from. */
	protected String drawn(Drawable drawable) {
		// Relies on Robolectric recording the resource id that each drawable was created from.
		return home.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
	}

	/**
	 * Flattens a row. A TextView gives its trimmed text, and a group joins its children's texts
	 * depth-first with " | ", skipping empty ones. Example: children "Dua 7", "" and "(3)" give
	 * "Dua 7 | (3)". Any other view gives an empty string.
	 */
	static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString().trim();
		}
		StringBuilder texts = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				String text = texts(((ViewGroup) view).getChildAt(i));
				texts.append(texts.length() > 0 && !text.isEmpty() ? " | " : "").append(text);
			}
		}
		return texts.toString();
	}
}
