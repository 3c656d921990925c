/*
 * Shows one dua at a time with its text, translation, details, repeat counter and recitation
 * audio. Two flows share the class: mode 0 drives the list views together with
 * AppSettings.currentDuaId and duaIndex, and any other mode drives the BM views together with
 * secondDuaId and bookmarkIndex. Most state lives in static AppSettings fields. The navigation
 * helpers move an index, copy that entry's duaNumber into the id, then call loadDua or
 * loadBookmarkDua, which ask DuaDatabase for the texts and read them back into the views. Audio
 * comes from a raw resource named dua plus the id, and the player is rebuilt after every stop.
 * Billing results arrive in onPurchasesUpdated, which records ownership under the product id in
 * the alDuaAudioProductIdPref preferences, the flag that onActivityCreated and onPause read back.
 */
package app.dua.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import util.ViewUtils;
import base.ActionBarOptions;
import g0.i_2;
import base.HostActivity;
import app.billing.BillingClient;
import app.billing.PurchaseListener2;
import util.FontLoader;
import app.dua2.DuaDatabase;
import model.BookmarkItem;
import model.DuaEntry;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements PurchaseListener2 so billing updates arrive in onPurchasesUpdated. The static helpers
 * take the fragment as an argument and call getView and getActivity on it, so they need it
 * attached with its view created.
 */
public final class DuaFragment extends android.support.v4.app.Fragment implements PurchaseListener2 {
	/**
	 * Fixed in the constructor. 0 selects the list flow and its view ids; every other value
	 * selects the BM ids, and the two paths otherwise run in parallel.
	 */
	public final int mode;
	/**
	 * DonationBillingListener2 for mode 1, DonationBillingListener otherwise. onPurchasesUpdated
	 * casts it back to the matching type when it passes it to acknowledgePurchase.
	 */
	public final Object callback;
	/**
	 * Only shrinks in this class: a response code of 1 removes productId from it before the
	 * refresh.
	 */
	public final ArrayList pendingProducts;
	/**
	 * Key both for matching billing results and for the boolean stored in preferences. Both modes
	 * use the same value, so a purchase recorded in one flow unlocks audio in the other.
	 */
	public final String productId;
	/**
	 * Receives the acknowledgePurchase and refresh calls made from onPurchasesUpdated.
	 */
	public BillingClient purchaseManager;
	/**
	 * Ordered entries that the index fields point into: DuaEntry items in mode 0, BookmarkItem
	 * items otherwise. It is filled in onActivityCreated after the first load, and every
	 * navigation helper reads it with get(index).
	 */
	public ArrayList duaList;
	/**
	 * Replaced with a fresh DuaDatabase at several points of each load, inside updateBookmarkIcon
	 * as well. Code that runs after those calls works on the newest instance.
	 */
	public DuaDatabase dbHelper;
	/**
	 * Rebuilt by preparePlayer, preparePlayerBM and goToNextDua, each of which releases the
	 * previous instance first. onPause and the stop paths call stop on it, so it must be non-null
	 * by then.
	 */
	public MediaPlayer player;

	/**
	 * Repeat count shown in the taqrar label. Every move to another dua sets it back to 0, and
	 * hideTaqrarFrame compares it with AppSettings.repeatTarget.
	 */
	public int repeatCount;

	/**
	 * Both branches create an empty pending list and the same product id. Only the billing
	 * callback type differs, so each mode gets the listener that its onPurchasesUpdated branch
	 * casts to.
	 */
	public DuaFragment(int mode) {
		this.mode = mode;
		switch (mode) {
			case 1:
				this.pendingProducts = new ArrayList();
				this.productId = "aldua_inapp02";
				this.callback = new DonationBillingListener2(this);
				return;
			default:
				this.pendingProducts = new ArrayList();
				this.productId = "aldua_inapp02";
				this.callback = new DonationBillingListener(this);
				return;
		}
	}

	/**
	 * Stops audio, then leaves this screen by replacing R.id.container with a new DualistFragment
	 * in mode 0. The four animation ids are the enter/exit pair and the pop pair given to
	 * ViewUtils.beginAnimatedTransaction.
	 */
	public static void openNextDua(final DuaFragment fragment) {
		fragment.stopPlayback();
		android.support.v4.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
		android.support.v4.app.FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(fragmentManager,
				R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
		DualistFragment listFragment = new DualistFragment(0);
		transaction.replace(R.id.container, listFragment);
		transaction.commit();
	}

	/**
	 * Same exit as openNextDua, but it goes to a new ContentFragment in mode 0.
	 */
	public static void openNextBookmarkDua(final DuaFragment fragment) {
		fragment.stopPlayback();
		android.support.v4.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
		android.support.v4.app.FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(fragmentManager,
				R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
		ContentFragment contentFragment = new ContentFragment(0);
		transaction.replace(R.id.container, contentFragment);
		transaction.commit();
	}

	/**
	 * Steps back one entry in the list flow. At index 0 it only stops audio; otherwise it resets
	 * the counter, lowers duaIndex and reloads the screen, with the texts sliding in from the
	 * right.
	 */
	public static void goToPreviousDua(DuaFragment fragment) {
		fragment.stopPlayback();
		// Index 0 is the first entry, so there is nothing before it. Audio is already stopped by
		// this point, so returning leaves a prepared player and the play icon.
		if (AppSettings.duaIndex == 0) {
			return;
		}
		TextView taqrarLabel = (TextView) fragment.getView().findViewById(R.id.taqrarLabel);
		// The count goes to 0 and the label shows "0" before the frame check. So hideTaqrarFrame
		// fades the frame out only when repeatTarget is 0; with a target of 3 it leaves the frame
		// alone, and loadDua hides it instead.
		fragment.repeatCount = 0;
		taqrarLabel.setText(Integer.valueOf(fragment.repeatCount).toString());
		fragment.hideTaqrarFrame();
		AppSettings.duaIndex -= 1;
		// Index and id move together. The id is the entry's duaNumber passed through Integer and
		// back to text, so the number 12 becomes "12". loadDua and preparePlayer read this id, so
		// it must be set before loadDua runs.
		AppSettings.currentDuaId = Integer.valueOf(((DuaEntry) fragment.duaList.get(AppSettings.duaIndex)).duaNumber).toString();
		// Closes the helper for the old entry before loadDua replaces dbHelper with a new
		// instance.
		fragment.dbHelper.closeDatabase();
		// The arguments are fromX, toX, fromY, toY. The texts start 1000 px to the right and end
		// at their resting place, so going back slides in from the right; the forward helpers use
		// -1000 to come from the left.
		Animation slideIn = new TranslateAnimation(1000.0f, 0.0f, 0.0f, 0.0f);
		TextView textView = (TextView) fragment.getView().findViewById(R.id.textViewDuaText);
		TextView translationView = (TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaText);
		// Texts and player are reloaded first. The slide then runs on the same TextViews, which
		// already hold the new entry.
		fragment.loadDua();
		slideIn.setDuration(500);
		// fillAfter keeps the views at the animation's end position, which here is their normal
		// place.
		slideIn.setFillAfter(true);
		textView.startAnimation(slideIn);
		translationView.startAnimation(slideIn);
	}

	/**
	 * Bookmark forward step. It stops audio, returns when secondDuaId equals
	 * AppSettings.lastBookmarkDuaId, and otherwise advances bookmarkIndex and reloads through
	 * loadBookmarkDua, with the texts sliding in from the left.
	 */
	public static void goToNextBookmarkDua(DuaFragment fragment) {
		fragment.stopPlayback();
		if (AppSettings.lastBookmarkDuaId == Integer.valueOf(AppSettings.secondDuaId)) {
			return;
		}
		TextView taqrarLabelBM = (TextView) fragment.getView().findViewById(R.id.taqrarLabelBM);
		fragment.repeatCount = 0;
		taqrarLabelBM.setText(Integer.valueOf(fragment.repeatCount).toString());
		fragment.hideTaqrarFrameBM();
		AppSettings.bookmarkIndex += 1;
		// Reads BookmarkItem entries, so it needs duaList to have been filled by listSelectedDuas
		// in a non-zero mode. The increased bookmarkIndex must still lie inside that list.
		AppSettings.secondDuaId = Integer.valueOf(((BookmarkItem) fragment.duaList.get(AppSettings.bookmarkIndex)).duaNumber).toString();
		fragment.dbHelper.closeDatabase();
		Animation slideIn = new TranslateAnimation(-1000.0f, 0.0f, 0.0f, 0.0f);
		TextView textView = (TextView) fragment.getView().findViewById(R.id.textViewDuaTextBM);
		TextView translationView = (TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaTextBM);
		fragment.loadBookmarkDua();
		slideIn.setDuration(500);
		slideIn.setFillAfter(true);
		textView.startAnimation(slideIn);
		translationView.startAnimation(slideIn);
	}

	/**
	 * Backward step of the bookmark flow. At bookmarkIndex 0 it only stops audio. Otherwise it
	 * lowers the index, takes the new BookmarkItem's duaNumber as secondDuaId and slides the BM
	 * texts in from the right.
	 */
	public static void goToPreviousBookmarkDua(DuaFragment fragment) {
		fragment.stopPlayback();
		if (AppSettings.bookmarkIndex == 0) {
			return;
		}
		TextView taqrarLabelBM = (TextView) fragment.getView().findViewById(R.id.taqrarLabelBM);
		fragment.repeatCount = 0;
		taqrarLabelBM.setText(Integer.valueOf(fragment.repeatCount).toString());
		fragment.hideTaqrarFrameBM();
		AppSettings.bookmarkIndex -= 1;
		AppSettings.secondDuaId = Integer.valueOf(((BookmarkItem) fragment.duaList.get(AppSettings.bookmarkIndex)).duaNumber).toString();
		fragment.dbHelper.closeDatabase();

		Animation slideIn = new TranslateAnimation(1000.0f, 0.0f, 0.0f, 0.0f);
		TextView textView = (TextView) fragment.getView().findViewById(R.id.textViewDuaTextBM);
		TextView translationView = (TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaTextBM);
		fragment.loadBookmarkDua();
		slideIn.setDuration(500);
		slideIn.setFillAfter(true);
		textView.startAnimation(slideIn);
		translationView.startAnimation(slideIn);
	}

	/**
	 * Forward step of the list flow that does the reload inline instead of through loadDua. It
	 * refreshes texts, counter, bookmark icon and title itself, and builds its own MediaPlayer
	 * with MediaCompletionListener(0, fragment) rather than calling preparePlayer.
	 */
	public static void goToNextDua(DuaFragment fragment) {
		// On the last dua it stops the player and calls stopPlayback, which prepares the player
		// again and resets the play icon. It then returns without moving.
		if (AppSettings.lastDuaId == Integer.valueOf(AppSettings.currentDuaId)) {
			fragment.player.stop();
			fragment.stopPlayback();
			return;
		}
		TextView taqrarLabel = (TextView) fragment.getView().findViewById(R.id.taqrarLabel);
		fragment.repeatCount = 0;
		taqrarLabel.setText(Integer.valueOf(fragment.repeatCount).toString());
		fragment.hideTaqrarFrame();
		// The index advances and the id follows from the new DuaEntry. duaIndex + 1 must exist in
		// duaList whenever the current id differs from lastDuaId.
		AppSettings.duaIndex += 1;
		AppSettings.currentDuaId = Integer.valueOf(((DuaEntry) fragment.duaList.get(AppSettings.duaIndex)).duaNumber).toString();
		fragment.dbHelper.closeDatabase();
		Animation slideIn = new TranslateAnimation(-1000.0f, 0.0f, 0.0f, 0.0f);
		TextView slideTextView = (TextView) fragment.getView().findViewById(R.id.textViewDuaText);
		TextView slideTranslationView = (TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaText);
		fragment.repeatCount = 0;
		View taqrarFrame = (ImageButton) fragment.getView().findViewById(R.id.taqrarFrame);
		View taqrarLabelView = (TextView) fragment.getView().findViewById(R.id.taqrarLabel);
		// Both end values are 0, so the counter frame and label start hidden. showTaqrarFrame
		// below fades them in only when a target is set.
		Animation frameFade = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
		frameFade.setStartOffset(50);
		frameFade.setFillAfter(true);
		taqrarFrame.startAnimation(frameFade);
		Animation labelFade = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
		labelFade.setStartOffset(50);
		labelFade.setFillAfter(true);
		taqrarLabelView.startAnimation(labelFade);
		// A new helper loads the details. The AppSettings texts copied into the views just below
		// are read after this call.
		fragment.dbHelper = new DuaDatabase(fragment.getActivity());
		fragment.dbHelper.loadDuaDetailsFirst();
		TextView detailsView = (TextView) fragment.getView().findViewById(R.id.textViewDuaTafseel);
		detailsView.setText(AppSettings.duaDetails);
		final TextView textView = (TextView) fragment.getView().findViewById(R.id.textViewDuaText);
		textView.setText(AppSettings.duaText);
		ScrollView scrollView = (ScrollView) fragment.getView().findViewById(R.id.duatextScrollView);
		// The touch listener gets flag 1 here, where loadDua passes 0.
		scrollView.setOnTouchListener(new CounterCallback(fragment, fragment.getActivity(), 1));
		TextView translationView = (TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaText);
		translationView.setText(AppSettings.duaTranslation);
		// createFromAsset throws when AppSettings.fontPath is not present in the app's assets.
		textView.setTypeface(Typeface.createFromAsset(fragment.getActivity().getBaseContext().getAssets(), AppSettings.fontPath));
		textView.setTextSize(Float.valueOf(AppSettings.textSize));
		Math.ceil(Float.valueOf(AppSettings.textSize));
		// updateBookmarkIcon replaces dbHelper again, so the count and range loads below run on
		// that newer helper.
		fragment.updateBookmarkIcon();
		fragment.dbHelper.loadTaqrarCount();
		fragment.dbHelper.loadDuaRange();
		// A positive target fades the counter in and makes it tappable. A target of 0 leaves it
		// hidden by the zero fade above.
		if (AppSettings.repeatTarget > 0) {
			fragment.showTaqrarFrame();
		}

		String name = "dua" + AppSettings.currentDuaId;
		StringBuilder fullName = new StringBuilder(120);
		fullName.append("android.resource://");
		fullName.append(fragment.getActivity().getPackageName());
		fullName.append("/raw/");
		fullName.append(name);
		Uri myUri = Uri.parse(fullName.toString());

		// The old player is released before it is replaced, and prepare is synchronous. Any
		// failure is only logged, which leaves player pointing at the new, unprepared instance.
		try {
			if (fragment.player != null) {
				fragment.player.release();
			}
			fragment.player = new MediaPlayer();
			fragment.player.setDataSource(fragment.getActivity().getApplicationContext(), myUri);
			fragment.player.prepare();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Set outside the try, so the completion listener is attached even when preparing failed.
		fragment.player.setOnCompletionListener(new MediaCompletionListener(0, fragment));
		View actionBarView = ViewUtils.getActionBarView((HostActivity) fragment.getActivity(), true);
		// Replaces the action bar key listener with one bound to flag 1.
		actionBarView.setOnKeyListener(new CounterKeyListener(fragment, 1));
		fragment.dbHelper = new DuaDatabase(fragment.getActivity());
		// If the database file already exists in the app's database folder it is opened directly.
		// Otherwise it is created, overwritten from the bundled asset, and used only if the copy
		// succeeds; a failed copy leaves the previous title in place.
		if (fragment.getActivity().getApplicationContext().getDatabasePath("aldua4.0.db").exists()) {
			fragment.dbHelper.openDatabase();
			fragment.dbHelper.loadDuaTitle();
			TextView titleView = (TextView) actionBarView.findViewById(R.id.duaViewtitle);
			// Language mode 1 uses the jnk font at 25 sp for the title. Modes 0, 2 and any other
			// value share roboto at 20 sp.
			if (AppSettings.languageMode == 0) {
				titleView.setText(AppSettings.duaTitle);
				titleView.setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.roboto));
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
			} else if (AppSettings.languageMode == 1) {
				titleView.setText(AppSettings.duaTitle);
				titleView.setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.jnk));
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0f);
			} else if (AppSettings.languageMode == 2) {
				titleView.setText(AppSettings.duaTitle);
				titleView.setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.roboto));
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
			} else {
				titleView.setText(AppSettings.duaTitle);
				titleView.setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.roboto));
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
			}
		} else {
			// getReadableDatabase followed by close lets the helper create the database file and
			// its folder. That gives the FileOutputStream in copyDatabase a path to write into.
			fragment.dbHelper.getReadableDatabase();
			fragment.dbHelper.close();
			if (copyDatabase(fragment.getActivity())) {
				fragment.dbHelper.openDatabase();
				fragment.dbHelper.loadDuaTitle();
				TextView titleView = (TextView) actionBarView.findViewById(R.id.duaViewtitle);
				if (AppSettings.languageMode == 0) {
					titleView.setText(AppSettings.duaTitle);
					titleView.setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.roboto));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
				} else if (AppSettings.languageMode == 1) {
					titleView.setText(AppSettings.duaTitle);
					titleView.setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.jnk));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0f);
				} else if (AppSettings.languageMode == 2) {
					titleView.setText(AppSettings.duaTitle);
					titleView.setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.roboto));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
				} else {
					titleView.setText(AppSettings.duaTitle);
					titleView.setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.roboto));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
				}
			}
		}
		// The slide starts only after all reloading is done, from 1000 px left of the resting
		// position.
		slideIn.setDuration(500);
		slideIn.setFillAfter(true);
		slideTextView.startAnimation(slideIn);
		slideTranslationView.startAnimation(slideIn);
	}

	/**
	 * Same forward step as goToNextDua, but it goes through stopPlayback and loadDua. The player
	 * is therefore rebuilt by preparePlayer, with the loop setting and MediaCompletionListener2.
	 */
	public static void skipToNextDua(DuaFragment fragment) {
		fragment.stopPlayback();
		// On the last dua nothing moves; stopPlayback has already left a prepared player.
		if (AppSettings.lastDuaId == Integer.valueOf(AppSettings.currentDuaId)) {
			return;
		}
		TextView taqrarLabel = (TextView) fragment.getView().findViewById(R.id.taqrarLabel);
		fragment.repeatCount = 0;
		taqrarLabel.setText(Integer.valueOf(fragment.repeatCount).toString());
		fragment.hideTaqrarFrame();
		AppSettings.duaIndex += 1;
		AppSettings.currentDuaId = Integer.valueOf(((DuaEntry) fragment.duaList.get(AppSettings.duaIndex)).duaNumber).toString();
		fragment.dbHelper.closeDatabase();
		Animation slideIn = new TranslateAnimation(-1000.0f, 0.0f, 0.0f, 0.0f);
		TextView textView = (TextView) fragment.getView().findViewById(R.id.textViewDuaText);
		TextView translationView = (TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaText);
		fragment.loadDua();
		slideIn.setDuration(500);
		slideIn.setFillAfter(true);
		textView.startAnimation(slideIn);
		translationView.startAnimation(slideIn);
	}

	/**
	 * Bookmark forward step done inline, like goToNextDua. At the last bookmark it stops playback
	 * without moving. The closing preparePlayerBM call runs on both paths, so either way the
	 * player ends up rebuilt for secondDuaId with MediaCompletionListener(1, fragment).
	 */
	public static void skipToNextBookmarkDua(DuaFragment fragment) {
		if (AppSettings.lastBookmarkDuaId == Integer.valueOf(AppSettings.secondDuaId)) {
			fragment.stopPlayback();
			fragment.player.stop();
		} else {
			TextView taqrarLabelBM = (TextView) fragment.getView().findViewById(R.id.taqrarLabelBM);
			fragment.repeatCount = 0;
			taqrarLabelBM.setText(Integer.valueOf(fragment.repeatCount).toString());
			fragment.hideTaqrarFrameBM();
			// bookmarkIndex + 1 must lie inside duaList whenever secondDuaId differs from
			// lastBookmarkDuaId.
			AppSettings.bookmarkIndex += 1;
			AppSettings.secondDuaId = Integer.valueOf(((BookmarkItem) fragment.duaList.get(AppSettings.bookmarkIndex)).duaNumber).toString();
			fragment.dbHelper.closeDatabase();

			Animation slideIn = new TranslateAnimation(-1000.0f, 0.0F, 0.0f, 0.0f);
			TextView slideTextView = (TextView) fragment.getView().findViewById(R.id.textViewDuaTextBM);
			TextView slideTranslationView = (TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaTextBM);

			fragment.repeatCount = 0;
			View taqrarFrame = (ImageButton) fragment.getView().findViewById(R.id.taqrarFrameBM);
			View taqrarLabelView = (TextView) fragment.getView().findViewById(R.id.taqrarLabelBM);
			Animation frameFade = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
			frameFade.setStartOffset(50);
			frameFade.setFillAfter(true);
			taqrarFrame.startAnimation(frameFade);
			Animation labelFade = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
			labelFade.setStartOffset(50);
			labelFade.setFillAfter(true);
			taqrarLabelView.startAnimation(labelFade);
			fragment.dbHelper = new DuaDatabase(fragment.getActivity());
			// Bookmark variant of the details load. The texts are then read from the same
			// AppSettings fields that the list flow uses.
			fragment.dbHelper.loadDuaDetailsSecond();
			TextView detailsView = (TextView) fragment.getView().findViewById(R.id.textViewDuaTafseelBM);
			detailsView.setText(AppSettings.duaDetails);
			TextView textView = (TextView) fragment.getView().findViewById(R.id.textViewDuaTextBM);
			textView.setText(AppSettings.duaText);
			ScrollView scrollView = (ScrollView) fragment.getView().findViewById(R.id.duatextScrollViewBM);
			// ReaderPlaybackAction takes the BM scroll view's touches, with flag 1 here and 0 in
			// loadBookmarkDua.
			scrollView.setOnTouchListener(new ReaderPlaybackAction(fragment, fragment.getActivity(), 1));
			TextView translationView = (TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaTextBM);
			translationView.setText(AppSettings.duaTranslation);
			textView.setTypeface(Typeface.createFromAsset(fragment.getActivity().getBaseContext().getAssets(), AppSettings.fontPath));
			textView.setTextSize(Float.valueOf(AppSettings.textSize));
			Math.ceil(Float.valueOf(AppSettings.textSize));
			fragment.updateBookmarkIcon();
			// Settings and range for the bookmark entry are loaded before repeatTarget is tested
			// below.
			fragment.dbHelper.loadBookmarkSettings();
			fragment.dbHelper.loadBookmarkRange();
			if (AppSettings.repeatTarget > 0) {
				fragment.showTaqrarFrameBM();
			}

			// Builds the player for the new secondDuaId, so it must come after the id update
			// above.
			fragment.preparePlayerBM();

			View actionBarView = ViewUtils.getActionBarView((HostActivity) fragment.getActivity(), true);
			actionBarView.setOnKeyListener(new BackKeyListener3(fragment, 1));
			fragment.dbHelper = new DuaDatabase(fragment.getActivity());
			// Title setup matches goToNextDua, but it reads AppSettings.bookmarkTitle into the BM
			// title view.
			if (fragment.getActivity().getApplicationContext().getDatabasePath("aldua4.0.db").exists()) {
				fragment.dbHelper.openDatabase();
				fragment.dbHelper.loadBookmarkTitle();
				TextView titleView = (TextView) actionBarView.findViewById(R.id.duaViewtitleBM);
				if (AppSettings.languageMode == 0) {
					titleView.setText(AppSettings.bookmarkTitle);
					titleView.setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.roboto));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
				} else if (AppSettings.languageMode == 1) {
					titleView.setText(AppSettings.bookmarkTitle);
					titleView.setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.jnk));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0f);
				} else if (AppSettings.languageMode == 2) {
					titleView.setText(AppSettings.bookmarkTitle);
					titleView.setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.roboto));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
				} else {
					titleView.setText(AppSettings.bookmarkTitle);
					titleView.setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.roboto));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
				}
			} else {
				fragment.dbHelper.getReadableDatabase();
				fragment.dbHelper.close();
				if (copyBookmarkDatabase(fragment.getActivity())) {
					fragment.dbHelper.openDatabase();
					fragment.dbHelper.loadBookmarkTitle();
					TextView titleView = (TextView) actionBarView.findViewById(R.id.duaViewtitleBM);
					if (AppSettings.languageMode == 0) {
						titleView.setText(AppSettings.bookmarkTitle);
						titleView.setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.roboto));
						titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
					} else if (AppSettings.languageMode == 1) {
						titleView.setText(AppSettings.bookmarkTitle);
						titleView.setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.jnk));
						titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0f);
					} else if (AppSettings.languageMode == 2) {
						titleView.setText(AppSettings.bookmarkTitle);
						titleView.setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.roboto));
						titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
					} else {
						titleView.setText(AppSettings.bookmarkTitle);
						titleView.setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.roboto));
						titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
					}
				}
			}

			slideIn.setDuration(500);
			slideIn.setFillAfter(true);
			slideTextView.startAnimation(slideIn);
			slideTranslationView.startAnimation(slideIn);
		}
		// Runs after both branches, so the end-of-list path also gets a freshly built player.
		fragment.preparePlayerBM();
	}

	/**
	 * Copies the bundled aldua4.0.db asset over the file at the app's database path in 1 KB chunks
	 * and returns true. On any exception it deletes the destination and returns false, so callers
	 * skip opening a partly written file.
	 */
	public static boolean copyDatabase(final android.support.v4.app.FragmentActivity activity) {
		try {
			InputStream input = activity.getAssets().open("aldua4.0.db");
			OutputStream output = new FileOutputStream(activity.getDatabasePath("aldua4.0.db"));
			byte[] buffer = new byte[1024];

			int read;
			// read returns -1 at end of stream, and each write uses exactly the count read. A
			// final partial chunk of 300 bytes therefore writes 300 bytes, not the whole 1024-byte
			// buffer.
			while ((read = input.read(buffer)) > 0) {
				output.write(buffer, 0, read);
			}

			output.flush();
			output.close();
			input.close();
			Log.v("MainActivity", "DB copied");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// Deleting the file makes the next load find it missing and try the copy again.
			activity.getDatabasePath("aldua4.0.db").delete();
			return false;
		}
	}

	/**
	 * Same copy as copyDatabase, with the same asset and destination; the bookmark flow uses it.
	 */
	public static boolean copyBookmarkDatabase(final android.support.v4.app.FragmentActivity activity) {
		try {
			InputStream input = activity.getAssets().open("aldua4.0.db");
			OutputStream output = new FileOutputStream(activity.getDatabasePath("aldua4.0.db"));
			byte[] buffer = new byte[1024];

			int read;
			while ((read = input.read(buffer)) > 0) {
				output.write(buffer, 0, read);
			}

			output.flush();
			output.close();
			input.close();
			Log.v("MainActivity", "DB copied");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			activity.getDatabasePath("aldua4.0.db").delete();
			return false;
		}
	}

	/**
	 * Records ownership as true under the product id in the alDuaAudioProductIdPref file, opened
	 * in private mode (0). commit writes synchronously, so a read right after sees the flag.
	 * Nothing here ever sets it back to false.
	 */
	public static void markProductPurchased(Context context, String product) {
		SharedPreferences prefs = context.getSharedPreferences("alDuaAudioProductIdPref", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(product, true);
		editor.commit();
	}

	/**
	 * Same write as markProductPurchased; the bookmark branch of onPurchasesUpdated calls it.
	 */
	public static void markBookmarkProductPurchased(Context context, String product) {
		SharedPreferences prefs = context.getSharedPreferences("alDuaAudioProductIdPref", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(product, true);
		editor.commit();
	}

	/**
	 * Sets the bookmark button icon from the stored flag. Mode 0 asks DuaDatabase.isDuaSelected
	 * and updates bmBtn; other modes read the flag column directly and update bmBtnBM. Every call
	 * replaces dbHelper with a new DuaDatabase.
	 */
	public final void updateBookmarkIcon() {
		switch (this.mode) {
			case 0:
				dbHelper = new DuaDatabase(this.getActivity());
				// Only a result of 0 shows the off icon; any other value shows the on icon.
				if (dbHelper.isDuaSelected() == 0) {
					((ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.bmBtn))
							.setImageResource(R.drawable.bookmarkoff);
				} else {
					((ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.bmBtn))
							.setImageResource(R.drawable.bookmarkon);
				}
				break;
			default:
				dbHelper = new DuaDatabase(this.getActivity());
				dbHelper.openDatabase();
				// Uses the helper's open database field directly, so openDatabase must run first.
				SQLiteDatabase sqlDatabase = dbHelper.database;
				StringBuilder query = new StringBuilder();
				query.append("SELECT alm_al_ikthiyar FROM DUA WHERE raqam_al_dua='");
				// The id is parsed and printed again, so "07" is queried as '7'. A non-numeric id
				// throws NumberFormatException before the query runs.
				query.append(Integer.valueOf(AppSettings.secondDuaId).toString());
				query.append("'");
				Cursor cursor = sqlDatabase.rawQuery(query.toString(), null);
				cursor.moveToFirst();
				int bookmarkFlag = 0;

				// Keeps the flag of the last row returned. With no matching row it stays 0, and
				// the off icon is shown.
				for (; !cursor.isAfterLast(); cursor.moveToNext()) {
					bookmarkFlag = cursor.getInt(0);
				}

				cursor.close();
				// Cursor and database are closed before the view is touched, so dbHelper is left
				// closed for callers.
				dbHelper.closeDatabase();
				if (bookmarkFlag == 0) {
					((ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.bmBtnBM))
							.setImageResource(R.drawable.bookmarkoff);
				} else {
					((ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.bmBtnBM))
							.setImageResource(R.drawable.bookmarkon);
				}
				break;
		}
	}

	/**
	 * Fades the list-flow counter out and removes its click handler, but only when repeatCount
	 * equals AppSettings.repeatTarget. With a count of 2 and a target of 3 nothing changes.
	 */
	public void hideTaqrarFrame() {
		if (this.repeatCount == AppSettings.repeatTarget) {
			View taqrarFrame = (ImageButton) this.getView().findViewById(R.id.taqrarFrame);
			View taqrarLabel = (TextView) this.getView().findViewById(R.id.taqrarLabel);
			Animation frameFade = ViewUtils.fadeAnimation(1.0f, 0.0f, 1000);
			frameFade.setStartOffset(50);
			frameFade.setFillAfter(true);
			taqrarFrame.startAnimation(frameFade);
			Animation labelFade = ViewUtils.fadeAnimation(1.0f, 0.0f, 1000);
			labelFade.setStartOffset(50);
			labelFade.setFillAfter(true);
			taqrarLabel.startAnimation(labelFade);
			// With no listener left, taps on the faded frame no longer reach the handler that
			// showTaqrarFrame installed.
			taqrarFrame.setOnClickListener(null);
		}
	}

	/**
	 * BM-view twin of hideTaqrarFrame, with the same equality test.
	 */
	public void hideTaqrarFrameBM() {
		if (this.repeatCount == AppSettings.repeatTarget) {
			View taqrarFrame = (ImageButton) this.getView().findViewById(R.id.taqrarFrameBM);
			View taqrarLabel = (TextView) this.getView().findViewById(R.id.taqrarLabelBM);
			Animation frameFade = ViewUtils.fadeAnimation(1.0f, 0.0f, 1000);
			frameFade.setStartOffset(50);
			frameFade.setFillAfter(true);
			taqrarFrame.startAnimation(frameFade);
			Animation labelFade = ViewUtils.fadeAnimation(1.0f, 0.0f, 1000);
			labelFade.setStartOffset(50);
			labelFade.setFillAfter(true);
			taqrarLabel.startAnimation(labelFade);
			taqrarFrame.setOnClickListener(null);
		}
	}

	/**
	 * Stops playback, then rebuilds a prepared player through preparePlayer, because a stopped
	 * MediaPlayer must be prepared again before it can start. The matching play button gets the
	 * play drawable. player must be non-null when this is called.
	 */
	public final void stopPlayback() {
		switch (this.mode) {
			case 0:
				this.player.stop();
				// preparePlayer switches on mode itself, so each branch rebuilds the player for
				// its own flow's id.
				preparePlayer();
				ImageButton playButton = (ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.playBtn);
				playButton.setBackgroundResource(R.drawable.play);
				break;
			default:
				this.player.stop();
				preparePlayer();
				ImageButton playButtonBM = (ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.playBtnBM);
				playButtonBM.setBackgroundResource(R.drawable.play);
				break;
		}
	}

	/**
	 * Rebuilds the player for the current entry: mode 0 uses currentDuaId and playBtn, other modes
	 * use secondDuaId and playBtnBM. It resets the button to the play drawable, releases the old
	 * player and prepares the raw resource synchronously. It then sets looping from
	 * AppSettings.loopMode, which loadIkhtiyarAlSoat is called for just before.
	 */
	public final void preparePlayer() {
		switch (this.mode) {
			case 0:
				ImageButton playButton = (ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.playBtn);
				playButton.setBackgroundResource(R.drawable.play);
				StringBuilder nameBuilder = new StringBuilder();
				nameBuilder.append("dua");
				nameBuilder.append(AppSettings.currentDuaId);
				String name = nameBuilder.toString();
				StringBuilder uriBuilder = new StringBuilder(120);
				uriBuilder.append("android.resource://");
				uriBuilder.append(this.getActivity().getPackageName());
				uriBuilder.append("/raw/");
				uriBuilder.append(name);
				Uri myUri = Uri.parse(uriBuilder.toString());

				try {
					if (this.player != null) {
						this.player.release();
					}
					this.player = new MediaPlayer();
					this.player.setDataSource(this.getActivity().getApplicationContext(), myUri);
					this.player.prepare();
					// Runs through dbHelper, so a helper must exist. loopMode 0 plays once; any
					// other value repeats until the player is stopped.
					this.dbHelper.loadIkhtiyarAlSoat();
					if (AppSettings.loopMode == 0) {
						this.player.setLooping(false);
					} else {
						this.player.setLooping(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The listener gets the play button and flag 0; the other branch passes 1.
				this.player.setOnCompletionListener(new MediaCompletionListener2(this, playButton, 0));
				break;
			default:
				ImageButton playButtonBM = (ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.playBtnBM);
				playButtonBM.setBackgroundResource(R.drawable.play);
				StringBuilder nameBuilderBM = new StringBuilder();
				nameBuilderBM.append("dua");
				nameBuilderBM.append(AppSettings.secondDuaId);
				String nameBM = nameBuilderBM.toString();
				StringBuilder uriBuilderBM = new StringBuilder(120);
				uriBuilderBM.append("android.resource://");
				uriBuilderBM.append(this.getActivity().getPackageName());
				uriBuilderBM.append("/raw/");
				uriBuilderBM.append(nameBM);
				Uri myUri2 = Uri.parse(uriBuilderBM.toString());

				try {
					if (this.player != null) {
						this.player.release();
					}
					this.player = new MediaPlayer();
					this.player.setDataSource(this.getActivity().getApplicationContext(), myUri2);
					this.player.prepare();
					this.dbHelper.loadIkhtiyarAlSoat();
					if (AppSettings.loopMode == 0) {
						this.player.setLooping(false);
					} else {
						this.player.setLooping(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				this.player.setOnCompletionListener(new MediaCompletionListener2(this, playButtonBM, 1));
		}
	}

	/**
	 * Same build as preparePlayer's non-zero branch, but it leaves the play button alone and
	 * attaches MediaCompletionListener(1, this) instead of MediaCompletionListener2. Which
	 * completion handler is active depends on which of the two methods ran last.
	 */
	public void preparePlayerBM() {
		StringBuilder nameBuilder = new StringBuilder();
		nameBuilder.append("dua");
		nameBuilder.append(AppSettings.secondDuaId);
		String name = nameBuilder.toString();
		StringBuilder uriBuilder = new StringBuilder(120);
		uriBuilder.append("android.resource://");
		uriBuilder.append(this.getActivity().getPackageName());
		uriBuilder.append("/raw/");
		uriBuilder.append(name);
		Uri myUri = Uri.parse(uriBuilder.toString());

		try {
			if (this.player != null) {
				this.player.release();
			}
			this.player = new MediaPlayer();
			this.player.setDataSource(this.getActivity().getApplicationContext(), myUri);
			this.player.prepare();
			this.dbHelper.loadIkhtiyarAlSoat();
			if (AppSettings.loopMode == 0) {
				this.player.setLooping(false);
			} else {
				this.player.setLooping(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.player.setOnCompletionListener(new MediaCompletionListener(1, this));
	}

	/**
	 * Fills the list-flow screen for AppSettings.currentDuaId. It hides the counter, shows
	 * details, text and translation with their sizes, updates the bookmark icon, shows the counter
	 * when a target exists, rebuilds the player, installs the key listener and sets the action bar
	 * title. The id must already point at the wanted entry.
	 */
	public void loadDua() {
		// Each load starts the repeat count over for the newly shown dua.
		this.repeatCount = 0;
		View taqrarFrame = (ImageButton) this.getView().findViewById(R.id.taqrarFrame);
		View taqrarLabel = (TextView) this.getView().findViewById(R.id.taqrarLabel);
		Animation frameFade = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
		frameFade.setStartOffset(50);
		frameFade.setFillAfter(true);
		taqrarFrame.startAnimation(frameFade);
		Animation labelFade = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
		labelFade.setStartOffset(50);
		labelFade.setFillAfter(true);
		taqrarLabel.startAnimation(labelFade);
		this.dbHelper = new DuaDatabase(this.getActivity());
		this.dbHelper.loadDuaDetailsFirst();
		TextView detailsView = (TextView) this.getView().findViewById(R.id.textViewDuaTafseel);
		detailsView.setText(AppSettings.duaDetails);
		final TextView textView = (TextView) this.getView().findViewById(R.id.textViewDuaText);
		textView.setText(AppSettings.duaText);
		ScrollView scrollView = (ScrollView) this.getView().findViewById(R.id.duatextScrollView);
		// The touch listener is replaced on every load, so it always refers to this fragment with
		// flag 0.
		scrollView.setOnTouchListener(new CounterCallback(this, this.getActivity(), 0));
		TextView translationView = (TextView) this.getView().findViewById(R.id.textViewDuaTurjumaText);
		translationView.setText(AppSettings.duaTranslation);
		textView.setTypeface(Typeface.createFromAsset(this.getActivity().getBaseContext().getAssets(), AppSettings.fontPath));
		textView.setTextSize(Float.valueOf(AppSettings.textSize));
		// The translation size comes from the main size rounded up. A textSize of 19.2 becomes 20,
		// and 20 × 0.625 gives 12.5.
		Double ceil = Math.ceil(Float.valueOf(AppSettings.textSize));
		final int roundedSize = ceil.intValue();
		if (AppSettings.languageMode == 0) {
			Typeface typeface = FontLoader.getFont(this.getActivity(), R.font.roboto);
			detailsView.setTypeface(typeface);
			detailsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
			translationView.setTypeface(typeface);
			translationView.setTextSize((float) ((double) roundedSize * 0.625D));
		} else if (AppSettings.languageMode == 1) {
			Typeface typeface = FontLoader.getFont(this.getActivity(), R.font.jn);
			detailsView.setTypeface(typeface);
			detailsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0F);
			translationView.setTypeface(typeface);
			translationView.setTextSize((float) ((double) roundedSize * 0.625D));
		} else if (AppSettings.languageMode == 2) {
			Typeface typeface = FontLoader.getFont(this.getActivity(), R.font.roboto);
			detailsView.setTypeface(typeface);
			detailsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
			translationView.setTypeface(typeface);
			translationView.setTextSize((float) ((double) roundedSize * 0.625D));
		} else {
			Typeface typeface = FontLoader.getFont(this.getActivity(), R.font.roboto);
			detailsView.setTypeface(typeface);
			detailsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
			translationView.setTypeface(typeface);
			translationView.setTextSize((float) ((double) roundedSize * 0.625D));
		}

		// updateBookmarkIcon replaces dbHelper, so the loads that follow run on that instance.
		this.updateBookmarkIcon();
		this.dbHelper.loadTaqrarCount();
		this.dbHelper.loadDuaRange();
		// The counter appears only with a positive target. A target of 0 keeps it hidden by the
		// zero fade at the start.
		if (AppSettings.repeatTarget > 0) {
			this.showTaqrarFrame();
		}

		// The player is rebuilt after the id-dependent loads, so the audio matches the text shown.
		this.preparePlayer();
		View actionBarView = ViewUtils.getActionBarView((HostActivity) this.getActivity(), true);
		// Key listener with flag 0. On first creation, onActivityCreated then swaps it for flag 2.
		actionBarView.setOnKeyListener(new CounterKeyListener(this, 0));
		// A new helper is made for the title, so the file check below can create and fill the
		// database when it is missing.
		this.dbHelper = new DuaDatabase(this.getActivity());
		if (this.getActivity().getApplicationContext().getDatabasePath("aldua4.0.db").exists()) {
			this.dbHelper.openDatabase();
			this.dbHelper.loadDuaTitle();
			TextView titleView = (TextView) actionBarView.findViewById(R.id.duaViewtitle);
			if (AppSettings.languageMode == 0) {
				titleView.setText(AppSettings.duaTitle);
				titleView.setTypeface(FontLoader.getFont(this.getActivity(), R.font.roboto));
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
			} else if (AppSettings.languageMode == 1) {
				titleView.setText(AppSettings.duaTitle);
				titleView.setTypeface(FontLoader.getFont(this.getActivity(), R.font.jnk));
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0F);
			} else if (AppSettings.languageMode == 2) {
				titleView.setText(AppSettings.duaTitle);
				titleView.setTypeface(FontLoader.getFont(this.getActivity(), R.font.roboto));
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
			} else {
				titleView.setText(AppSettings.duaTitle);
				titleView.setTypeface(FontLoader.getFont(this.getActivity(), R.font.roboto));
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
			}
		} else {
			this.dbHelper.getReadableDatabase();
			this.dbHelper.close();
			// The title is set only when the copy succeeds; a failed copy leaves the title view
			// unchanged.
			if (copyDatabase(this.getActivity())) {
				this.dbHelper.openDatabase();
				this.dbHelper.loadDuaTitle();
				TextView titleView = (TextView) actionBarView.findViewById(R.id.duaViewtitle);
				if (AppSettings.languageMode == 0) {
					titleView.setText(AppSettings.duaTitle);
					titleView.setTypeface(FontLoader.getFont(this.getActivity(), R.font.roboto));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
				} else if (AppSettings.languageMode == 1) {
					titleView.setText(AppSettings.duaTitle);
					titleView.setTypeface(FontLoader.getFont(this.getActivity(), R.font.jnk));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0F);
				} else if (AppSettings.languageMode == 2) {
					titleView.setText(AppSettings.duaTitle);
					titleView.setTypeface(FontLoader.getFont(this.getActivity(), R.font.roboto));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
				} else {
					titleView.setText(AppSettings.duaTitle);
					titleView.setTypeface(FontLoader.getFont(this.getActivity(), R.font.roboto));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
				}
			}
		}

	}

	/**
	 * BM-flow counterpart of loadDua, keyed by AppSettings.secondDuaId. It loads details through
	 * loadDuaDetailsSecond, loads bookmark settings and range, and fills the BM views and the
	 * bookmark title, using the same sizing rules.
	 */
	public void loadBookmarkDua() {
		this.repeatCount = 0;
		View taqrarFrame = (ImageButton) this.getView().findViewById(R.id.taqrarFrameBM);
		View taqrarLabel = (TextView) this.getView().findViewById(R.id.taqrarLabelBM);
		Animation frameFade = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
		frameFade.setStartOffset(50);
		frameFade.setFillAfter(true);
		taqrarFrame.startAnimation(frameFade);
		Animation labelFade = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
		labelFade.setStartOffset(50);
		labelFade.setFillAfter(true);
		taqrarLabel.startAnimation(labelFade);
		this.dbHelper = new DuaDatabase(this.getActivity());
		this.dbHelper.loadDuaDetailsSecond();
		TextView detailsView = (TextView) this.getView().findViewById(R.id.textViewDuaTafseelBM);
		detailsView.setText(AppSettings.duaDetails);
		TextView textView = (TextView) this.getView().findViewById(R.id.textViewDuaTextBM);
		textView.setText(AppSettings.duaText);
		ScrollView scrollView = (ScrollView) this.getView().findViewById(R.id.duatextScrollViewBM);
		// ReaderPlaybackAction here takes the place that CounterCallback has in the list flow.
		scrollView.setOnTouchListener(new ReaderPlaybackAction(this, this.getActivity(), 0));
		TextView translationView = (TextView) this.getView().findViewById(R.id.textViewDuaTurjumaTextBM);
		translationView.setText(AppSettings.duaTranslation);
		textView.setTypeface(Typeface.createFromAsset(this.getActivity().getBaseContext().getAssets(), AppSettings.fontPath));
		textView.setTextSize(Float.valueOf(AppSettings.textSize));
		Double ceil = Math.ceil(Float.valueOf(AppSettings.textSize));
		final int roundedSize = ceil.intValue();
		if (AppSettings.languageMode == 0) {
			Typeface typeface = FontLoader.getFont(this.getActivity(), R.font.roboto);
			detailsView.setTypeface(typeface);
			detailsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
			translationView.setTypeface(typeface);
			translationView.setTextSize((float) ((double) roundedSize * 0.625D));
		} else if (AppSettings.languageMode == 1) {
			Typeface typeface = FontLoader.getFont(this.getActivity(), R.font.jn);
			detailsView.setTypeface(typeface);
			detailsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0F);
			translationView.setTypeface(typeface);
			translationView.setTextSize((float) ((double) roundedSize * 0.625D));
		} else if (AppSettings.languageMode == 2) {
			Typeface typeface = FontLoader.getFont(this.getActivity(), R.font.roboto);
			detailsView.setTypeface(typeface);
			detailsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
			translationView.setTypeface(typeface);
			translationView.setTextSize((float) ((double) roundedSize * 0.625D));
		} else {
			Typeface typeface = FontLoader.getFont(this.getActivity(), R.font.roboto);
			detailsView.setTypeface(typeface);
			detailsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
			translationView.setTypeface(typeface);
			translationView.setTextSize((float) ((double) roundedSize * 0.625D));
		}

		this.updateBookmarkIcon();
		this.dbHelper.loadBookmarkSettings();
		this.dbHelper.loadBookmarkRange();
		if (AppSettings.repeatTarget > 0) {
			this.showTaqrarFrameBM();
		}

		// Calls preparePlayer, which in a non-zero mode builds the player for secondDuaId and
		// attaches MediaCompletionListener2 with playBtnBM.
		this.preparePlayer();
		View actionBarView = ViewUtils.getActionBarView((HostActivity) this.getActivity(), true);
		// BackKeyListener3 with flag 0 on the bookmark action bar. On first creation,
		// onActivityCreated replaces it with flag 2.
		actionBarView.setOnKeyListener(new BackKeyListener3(this, 0));
		this.dbHelper = new DuaDatabase(this.getActivity());
		if (this.getActivity().getApplicationContext().getDatabasePath("aldua4.0.db").exists()) {
			this.dbHelper.openDatabase();
			this.dbHelper.loadBookmarkTitle();
			TextView titleView = (TextView) actionBarView.findViewById(R.id.duaViewtitleBM);
			if (AppSettings.languageMode == 0) {
				titleView.setText(AppSettings.bookmarkTitle);
				titleView.setTypeface(FontLoader.getFont(this.getActivity(), R.font.roboto));
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
			} else if (AppSettings.languageMode == 1) {
				titleView.setText(AppSettings.bookmarkTitle);
				titleView.setTypeface(FontLoader.getFont(this.getActivity(), R.font.jnk));
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0F);
			} else if (AppSettings.languageMode == 2) {
				titleView.setText(AppSettings.bookmarkTitle);
				titleView.setTypeface(FontLoader.getFont(this.getActivity(), R.font.roboto));
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
			} else {
				titleView.setText(AppSettings.bookmarkTitle);
				titleView.setTypeface(FontLoader.getFont(this.getActivity(), R.font.roboto));
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
			}
		} else {
			this.dbHelper.getReadableDatabase();
			this.dbHelper.close();
			if (copyBookmarkDatabase(this.getActivity())) {
				this.dbHelper.openDatabase();
				this.dbHelper.loadBookmarkTitle();
				TextView titleView = (TextView) actionBarView.findViewById(R.id.duaViewtitleBM);
				if (AppSettings.languageMode == 0) {
					titleView.setText(AppSettings.bookmarkTitle);
					titleView.setTypeface(FontLoader.getFont(this.getActivity(), R.font.roboto));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
				} else if (AppSettings.languageMode == 1) {
					titleView.setText(AppSettings.bookmarkTitle);
					titleView.setTypeface(FontLoader.getFont(this.getActivity(), R.font.jnk));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0F);
				} else if (AppSettings.languageMode == 2) {
					titleView.setText(AppSettings.bookmarkTitle);
					titleView.setTypeface(FontLoader.getFont(this.getActivity(), R.font.roboto));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
				} else {
					titleView.setText(AppSettings.bookmarkTitle);
					titleView.setTypeface(FontLoader.getFont(this.getActivity(), R.font.roboto));
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
				}
			}
		}

	}

	/**
	 * Clears the flag column by setting it to 0 for the row of secondDuaId, using a fresh helper
	 * that is closed at the end.
	 */
	public void resetBookmark() {
		this.dbHelper = new DuaDatabase(this.getActivity());
		this.dbHelper.openDatabase();
		SQLiteDatabase sqlDatabase = this.dbHelper.database;
		StringBuilder query = new StringBuilder();
		query.append("UPDATE DUA SET alm_al_ikthiyar= 0  WHERE raqam_al_dua='");
		query.append(Integer.valueOf(AppSettings.secondDuaId).toString());
		query.append("'");
		// rawQuery runs its statement only when the cursor is first moved, so the moveToFirst and
		// the walk below are what apply the change.
		Cursor cursor = sqlDatabase.rawQuery(query.toString(), null);
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			cursor.moveToNext();
		}

		cursor.close();
		this.dbHelper.closeDatabase();
	}

	/**
	 * Fades the list-flow counter frame and label from 0 to 1 over 1000 ms after a 50 ms delay,
	 * keeping the end state. It also makes the frame tappable with CounterClickListener flag 0;
	 * hideTaqrarFrame undoes both.
	 */
	public void showTaqrarFrame() {
		View taqrarFrame = (ImageButton) this.getView().findViewById(R.id.taqrarFrame);
		View taqrarLabel = (TextView) this.getView().findViewById(R.id.taqrarLabel);
		Animation frameFade = ViewUtils.fadeAnimation(0.0f, 1.0f, 1000);
		frameFade.setStartOffset(50);
		frameFade.setFillAfter(true);
		taqrarFrame.startAnimation(frameFade);
		Animation labelFade = ViewUtils.fadeAnimation(0.0f, 1.0f, 1000);
		labelFade.setStartOffset(50);
		labelFade.setFillAfter(true);
		taqrarLabel.startAnimation(labelFade);
		taqrarFrame.setOnClickListener(new CounterClickListener(this, 0));
	}

	/**
	 * BM twin of showTaqrarFrame, with ActionClickListener2 as the tap handler.
	 */
	public void showTaqrarFrameBM() {
		View taqrarFrame = (ImageButton) this.getView().findViewById(R.id.taqrarFrameBM);
		View taqrarLabel = (TextView) this.getView().findViewById(R.id.taqrarLabelBM);
		Animation frameFade = ViewUtils.fadeAnimation(0.0f, 1.0f, 1000);
		frameFade.setStartOffset(50);
		frameFade.setFillAfter(true);
		taqrarFrame.startAnimation(frameFade);
		Animation labelFade = ViewUtils.fadeAnimation(0.0f, 1.0f, 1000);
		labelFade.setStartOffset(50);
		labelFade.setFillAfter(true);
		taqrarLabel.startAnimation(labelFade);
		taqrarFrame.setOnClickListener(new ActionClickListener2(this, 0));
	}

	/**
	 * Handles billing results for productId. With code 0 and a non-null list, it checks each
	 * purchase whose c() equals productId and whose a() is 1: unacknowledged ones are acknowledged
	 * with their b() value, and acknowledged ones are recorded and rebind the play button. Code 7
	 * records ownership directly, and code 1 drops the product from pendingProducts and refreshes.
	 * Other codes do nothing.
	 */
	@Override
	public final void onPurchasesUpdated(i_2 result, List purchases) {
		switch (this.mode) {
			case 0: {
				int responseCode = result.responseCode;
				String product = this.productId;
				if (responseCode == 0 && purchases != null) {
					Iterator iterator = purchases.iterator();

					while (iterator.hasNext()) {
						Purchase purchase = (Purchase) iterator.next();
						if (purchase.c().equals(product)) {
							if (purchase.a() == 1) {
								// The acknowledged key is read with a default of true. A purchase
								// whose data lacks the key is therefore treated as acknowledged
								// and recorded.
								if (!purchase.c.optBoolean("acknowledged", true)) {
									String token = purchase.b();
									// A null value aborts with IllegalArgumentException, which
									// leaves the callback before any later purchases in the list
									// are handled.
									if (token == null) {
										throw new IllegalArgumentException("Purchase token must be set");
									}

									android.support.v4.app.q_2 params = new android.support.v4.app.q_2(14);
									params.c = token;
									// The cast matches the constructor, which gives mode 0 a
									// DonationBillingListener.
									this.purchaseManager.acknowledgePurchase(params, (DonationBillingListener) this.callback);
								} else {
									// Recording the purchase before rebinding means onPause and
									// the next onActivityCreated also see it.
									markProductPurchased(this.getActivity().getApplicationContext(), product);
									Toast.makeText(this.getActivity().getApplicationContext(), "Called method", Toast.LENGTH_LONG).show();
									ImageButton playButton = (ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.playBtn);
									// The play button now gets the playing handler with flag 1.
									// The code-7 branch passes 0, and onActivityCreated passes 2.
									playButton.setOnClickListener(new PlayPauseListener2(this, playButton, 1));
								}
							} else if (purchase.a() != 2) {
								purchase.a();
							}
						}
					}
				} else if (responseCode == 7) {
					// Code 7 has no acknowledgement step here: the flag is stored and the play
					// button unlocked directly.
					markProductPurchased(this.getActivity().getApplicationContext(), product);
					ImageButton playButton = (ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.playBtn);
					playButton.setOnClickListener(new PlayPauseListener2(this, playButton, 0));
				} else if (responseCode == 1) {
					// Removing a value that is absent is harmless: ArrayList.remove returns false
					// and leaves the list unchanged.
					this.pendingProducts.remove(product);
					this.purchaseManager.refresh();
				}
				break;
			}
			// Same handling for the bookmark flow. It uses markBookmarkProductPurchased, playBtnBM
			// and PlayPauseClickListener, and passes the callback as DonationBillingListener2.
			default: {
				int responseCode = result.responseCode;
				String product = this.productId;
				if (responseCode == 0 && purchases != null) {
					Iterator iterator = purchases.iterator();

					while (iterator.hasNext()) {
						Purchase purchase = (Purchase) iterator.next();
						if (purchase.c().equals(product)) {
							if (purchase.a() == 1) {
								if (!purchase.c.optBoolean("acknowledged", true)) {
									String token = purchase.b();
									if (token == null) {
										throw new IllegalArgumentException("Purchase token must be set");
									}

									android.support.v4.app.q_2 params = new android.support.v4.app.q_2(14);
									params.c = token;
									this.purchaseManager.acknowledgePurchase(params, (DonationBillingListener2) this.callback);
								} else {
									markBookmarkProductPurchased(this.getActivity().getApplicationContext(), product);
									Toast.makeText(this.getActivity().getApplicationContext(), "جزاك الله خير", Toast.LENGTH_LONG).show();
									ImageButton playButton = (ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.playBtnBM);
									playButton.setOnClickListener(new PlayPauseClickListener(this, playButton, 1));
								}
							} else if (purchase.a() != 2) {
								purchase.a();
							}
						}
					}
				} else if (responseCode == 7) {
					markBookmarkProductPurchased(this.getActivity().getApplicationContext(), product);
					ImageButton playButton = (ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.playBtnBM);
					playButton.setOnClickListener(new PlayPauseClickListener(this, playButton, 0));
				} else if (responseCode == 1) {
					this.pendingProducts.remove(product);
					this.purchaseManager.refresh();
				}
				break;
			}
		}

	}

	/**
	 * Sets up the screen once the host activity exists. It reads the purchase flag, installs the
	 * custom action bar layout, wires the bookmark, back and export buttons and runs the first
	 * load, then fills duaList and picks the play handler. duaList is filled after the load, so
	 * the navigation helpers must not run before this returns.
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		switch (this.mode) {
			case 0: {
				super.onActivityCreated(savedInstanceState);
				Context appContext = this.getActivity().getApplicationContext();
				String product = this.productId;
				// Marks the list screen as current in shared settings; the bookmark branch sets
				// bookmarkScreenState instead.
				AppSettings.currentScreen = 3;
				SharedPreferences prefs = appContext
						.getSharedPreferences("alDuaAudioProductIdPref", 0);
				// Defaults to false when no purchase has been recorded.
				boolean purchased = prefs.getBoolean(product, false);
				View actionBarView = this.getLayoutInflater().inflate(R.layout.abs_layout_duaview, null);
				ActionBarOptions options = new ActionBarOptions(0);
				((HomeActivity) this.getActivity()).getActionBarHelper().setCustomView(actionBarView, options);
				((HomeActivity) this.getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
				ImageButton bookmarkButton = (ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.bmBtn);
				// One listener class handles bookmark (1), back (2), export (3) and locked play
				// (4), chosen by flag.
				bookmarkButton.setOnClickListener(new CounterClickListener(this, 1));
				ImageButton backButton = (ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.gobackFromDuaBtn);
				backButton.setOnClickListener(new CounterClickListener(this, 2));
				ImageButton exportButton = (ImageButton) this.getView().findViewById(R.id.exportBtn);
				exportButton.setOnClickListener(new CounterClickListener(this, 3));
				// loadDua also sets dbHelper, which the list queries below use.
				this.loadDua();
				// Section ids 1 to 8 each have their own list query. Any other id leaves duaList
				// unset.
				if (AppSettings.sectionId == 1) {
					this.duaList = this.dbHelper.loadCategory1List();
				} else if (AppSettings.sectionId == 2) {
					this.duaList = this.dbHelper.loadCategory2List();
				} else if (AppSettings.sectionId == 3) {
					this.duaList = this.dbHelper.loadCategory3List();
				} else if (AppSettings.sectionId == 4) {
					this.duaList = this.dbHelper.loadCategory4List();
				} else if (AppSettings.sectionId == 5) {
					this.duaList = this.dbHelper.loadCategory5List();
				} else if (AppSettings.sectionId == 6) {
					this.duaList = this.dbHelper.loadCategory6List();
				} else if (AppSettings.sectionId == 7) {
					this.duaList = this.dbHelper.loadCategory7List();
				} else if (AppSettings.sectionId == 8) {
					this.duaList = this.dbHelper.loadCategory8List();
				}

				(ViewUtils.getActionBarView((HostActivity) this.getActivity(), true)).setOnKeyListener(new CounterKeyListener(this, 2));
				// The flag-2 key listener set just before overrides the flag-0 one that loadDua
				// installed. A stored purchase unlocks the playing handler; otherwise the play
				// button goes to the counter listener with flag 4.
				if (purchased) {
					ImageButton playButton = (ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.playBtn);
					playButton.setOnClickListener(new PlayPauseListener2(this, playButton, 2));
				} else {
					ImageButton playButton = (ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.playBtn);
					playButton.setOnClickListener(new CounterClickListener(this, 4));
				}
				break;
			}
			default: {
				super.onActivityCreated(savedInstanceState);
				// Marks the bookmark screen as active in shared settings.
				AppSettings.bookmarkScreenState = 1;
				SharedPreferences prefs = this.getActivity().getApplicationContext().getSharedPreferences("alDuaAudioProductIdPref", 0);

				boolean purchased = prefs.getBoolean(this.productId, false);
				View actionBarView = this.getLayoutInflater().inflate(R.layout.abs_layout_duaviewbm, null);
				ActionBarOptions options = new ActionBarOptions(0);
				((HomeActivity) this.getActivity()).getActionBarHelper().setCustomView(actionBarView, options);
				((HomeActivity) this.getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
				ImageButton button = (ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.bmBtnBM);
				button.setOnClickListener(new ActionClickListener2(this, 1));
				button = (ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.gobackFromDuaBtnBM);
				button.setOnClickListener(new ActionClickListener2(this, 2));
				ImageButton exportButton = (ImageButton) this.getView().findViewById(R.id.exportBtnBM);
				exportButton.setOnClickListener(new ActionClickListener2(this, 3));
				this.loadBookmarkDua();
				// The bookmark list comes from listSelectedDuas on the helper that loadBookmarkDua
				// left behind. Its BookmarkItem entries are what bookmarkIndex points into.
				this.duaList = this.dbHelper.listSelectedDuas();
				(ViewUtils.getActionBarView((HostActivity) this.getActivity(), true)).setOnKeyListener(new BackKeyListener3(this, 2));
				// Same purchase-based choice as the list flow: PlayPauseClickListener, or
				// ActionClickListener2 with flag 4.
				if (purchased) {
					ImageButton playButton = (ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.playBtnBM);
					playButton.setOnClickListener(new PlayPauseClickListener(this, playButton, 2));
				} else {
					button = (ImageButton) ViewUtils.findView((HostActivity) this.getActivity(), R.id.playBtnBM);
					button.setOnClickListener(new ActionClickListener2(this, 4));
				}
				break;
			}
		}

	}

	/**
	 * Sets the custom action bar layout for the mode and inflates the matching fragment layout
	 * with a null parent, so the container's layout params are not applied to the root.
	 */
	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		switch (this.mode) {
			case 0:
				((HostActivity) this.getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
				((HostActivity) this.getActivity()).getActionBarHelper().setCustomView(R.layout.abs_layout_duaview);
				return inflater.inflate(R.layout.fragment_duaviewcontroller, null);
			default:
				((HostActivity) this.getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
				((HostActivity) this.getActivity()).getActionBarHelper().setCustomView(R.layout.abs_layout_duaviewbm);
				return inflater.inflate(R.layout.fragment_duaviewcontrollerbm, null);
		}
	}

	/**
	 * Stops audio whenever the fragment pauses and copies the stored purchase flag into
	 * AppSettings.audioPurchased. Both modes share productId, so the two branches do the same
	 * work. player is non-null here once loadDua or loadBookmarkDua has run.
	 */
	@Override
	public final void onPause() {
		switch (this.mode) {
			case 0: {
				super.onPause();
				this.player.stop();
				Context appContext = this.getActivity().getApplicationContext();
				String product = this.productId;
				SharedPreferences prefs = appContext.getSharedPreferences("alDuaAudioProductIdPref", 0);
				AppSettings.audioPurchased = prefs.getBoolean(product, false);
				break;
			}
			default: {
				super.onPause();
				this.player.stop();
				Context appContext = this.getActivity().getApplicationContext();
				String product = this.productId;
				SharedPreferences prefs = appContext.getSharedPreferences("alDuaAudioProductIdPref", 0);
				AppSettings.audioPurchased = prefs.getBoolean(product, false);
				break;
			}
		}

	}

	/**
	 * Reloads the current entry on every resume, rebuilding the texts and a prepared player after
	 * onPause stopped the old one. dbHelper comes from onActivityCreated, which runs before the
	 * first resume; the open/close pair runs on that helper before the reload replaces it.
	 */
	@Override
	public final void onResume() {
		switch (this.mode) {
			case 0:
				super.onResume();
				this.dbHelper.openDatabase();
				this.dbHelper.closeDatabase();
				this.loadDua();
				break;
			default:
				super.onResume();
				this.dbHelper.openDatabase();
				this.dbHelper.closeDatabase();
				this.loadBookmarkDua();
				break;
		}

	}
}
