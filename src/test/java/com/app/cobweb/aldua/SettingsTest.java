/*
 * Opens Settings before every test. The tests check that its controls show the stored choices,
 * write new ones into DUAMODE, DUAFONTSIZE and DuaFontSelection, and that other screens pick them
 * up. The More list reached from Settings has ten rows, addressed by index: three switches, then
 * export, share, feedback, store, website, About and Privacy. Text sizes are compared in pixels by
 * converting sp through the display metrics. Fonts are compared by the family name their shadow
 * typeface records.
 */
package com.app.cobweb.aldua;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import app.dua.view.AboutPageFragment;
import app.dua.view.ContentFragment;
import app.dua.view.DuaFragment;
import app.dua.view.PrivacyFragment;
import app.dua.view.ZikrFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (font size, script, language), More, About and Privacy. */
public class SettingsTest extends AppScreens {

	@Before
	public void openSettings() {
		// Every test starts on ZikrFragment mode 1, the Settings page.
		click(R.id.settingsButton);
	}

	@Test
	public void settingsPageIsTitledAndShowsTheStoredChoices() {
		assertEquals(1, ((ZikrFragment) screen()).mode);
		assertEquals("Settings", text(R.id.settingsTitle));
		assertEquals("More", text(R.id.moreSettingsButton));
		assertEquals("There is no god but Allah", text(R.id.englishTextView));
		// The stored size 30 sets the bar. The Arabic sample is 30 sp and the English 19 sp, since
		// 30 × 0.625 = 18.75 rounds up to 19.
		assertEquals(30, ((SeekBar) view(R.id.fontSeekBar)).getProgress());
		assertEquals(sp(30), ((TextView) view(R.id.arabicTextView)).getTextSize(), 0.01);
		assertEquals(sp(19), ((TextView) view(R.id.englishTextView)).getTextSize(), 0.01);
		assertEquals("fonts/arabic_script.ttf", font(R.id.arabicTextView));
		// Arabic script and English language are the stored choices shown as chosen.
		assertChosen(R.id.setArabicButton, R.id.setUrduButton);
		assertChosen(R.id.setEnglishLangButton, R.id.setUrduLangButton, R.id.setGermanLangButton, R.id.setAlbanianLangButton);
	}

	@Test
	public void fontSizePreviewsWhileDraggingIsStoredOnReleaseAndTheReaderUsesIt() {
		SeekBar bar = view(R.id.fontSeekBar);
		long now = SystemClock.uptimeMillis();
		// A touch down at 70% of the bar's width moves the progress off 30 and previews the new
		// size at once. Nothing is written until the touch ends, as the next check shows.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.7f, bar.getHeight() / 2f, 0));
		int size = bar.getProgress();
		assertNotEquals(30, size);
		assertEquals(sp(size), ((TextView) view(R.id.arabicTextView)).getTextSize(), 0.01);
		// The English preview is 0.625 of the size rounded up: a size of 70 gives 43.75, then 44.
		assertEquals(sp((int) Math.ceil(size * 0.625)), ((TextView) view(R.id.englishTextView)).getTextSize(), 0.01);
		assertEquals("30", query("select qadr_al_dua from DUAFONTSIZE"));
		// Releasing the touch stores the previewed size, and the reader then uses it for the dua
		// text.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, bar.getWidth() * 0.7f, bar.getHeight() / 2f, 0));
		assertEquals(String.valueOf(size), query("select qadr_al_dua from DUAFONTSIZE"));
		openFirstDua();
		assertEquals(sp(size), ((TextView) view(R.id.textViewDuaText)).getTextSize(), 0.01);
	}

	@Test
	public void scriptButtonsStoreTheScriptSwitchTheSampleFontAndTheReaderUsesIt() {
		// The second script button stores Font_Id 1 and switches the sample font. The reader then
		// shows that script's text variant in the matching font.
		click(R.id.setUrduButton);
		assertEquals("fonts/urdu_script.ttf", font(R.id.arabicTextView));
		assertEquals("1", query("select Font_Id from DuaFontSelection where Font_Bol = 1"));
		assertChosen(R.id.setUrduButton, R.id.setArabicButton);
		openFirstDua();
		assertEquals("Dua 1 text [Urdu-style script]\nSource 1 [ar]", text(R.id.textViewDuaText));
		assertEquals("fonts/urdu_script.ttf", font(R.id.textViewDuaText));
		// Coming back to Settings still shows the second script as chosen.
		click(R.id.settingsButton);
		assertChosen(R.id.setUrduButton, R.id.setArabicButton);
		click(R.id.setArabicButton);
		assertEquals("fonts/arabic_script.ttf", font(R.id.arabicTextView));
		assertEquals("0", query("select Font_Id from DuaFontSelection where Font_Bol = 1"));
	}

	@Test
	public void languageButtonsChangeThePageAtOnceAndTheOtherScreensFollow() {
		// The German button relabels this page at once and stores Language_mode 2, which the home
		// list then uses for section names.
		click(R.id.setGermanLangButton);
		assertEquals("Einstellungen", text(R.id.settingsTitle));
		assertEquals("Mehr", text(R.id.moreSettingsButton));
		assertEquals("Es gibt keinen Gott außer Allah", text(R.id.englishTextView));
		assertChosen(R.id.setGermanLangButton, R.id.setEnglishLangButton, R.id.setUrduLangButton, R.id.setAlbanianLangButton);
		assertEquals("2", query("select Language_mode from DUAMODE"));
		click(R.id.duasButton);
		assertEquals("Abschnitt 1 | (2)", rows(R.id.listview_product).get(0));
		click(R.id.settingsButton);
		assertChosen(R.id.setGermanLangButton, R.id.setEnglishLangButton, R.id.setUrduLangButton, R.id.setAlbanianLangButton);
		// The Urdu button stores 1, and the Zikr and home screens follow it.
		click(R.id.setUrduLangButton);
		assertEquals("ترتیبات", text(R.id.settingsTitle));
		assertEquals("مزید", text(R.id.moreSettingsButton));
		assertEquals("1", query("select Language_mode from DUAMODE"));
		click(R.id.zikrButton);
		assertEquals("ذکر", text(R.id.zikrTitle));
		click(R.id.duasButton);
		assertEquals("حصہ 1 | (2)", rows(R.id.listview_product).get(0));
	}

	@Test
	public void moreListsItsRowsWithThreeStoredSwitchesTheFirstTwoExclusive() {
		click(R.id.moreSettingsButton);
		assertEquals(1, ((ContentFragment) screen()).mode);
		// Switches 0 and 1 exclude each other: turning one on writes 0 for the other and unchecks
		// it. Switch 2 toggles on its own.
		moreSwitch(0).performClick();
		assertEquals("1", query("select ikhtiyar_al_soat from DUAMODE"));
		moreSwitch(1).performClick();
		assertEquals("1", query("select soat_alatool from DUAMODE"));
		assertEquals("0", query("select ikhtiyar_al_soat from DUAMODE"));
		assertFalse(moreSwitch(0).isChecked());
		moreSwitch(0).performClick();
		assertEquals("0", query("select soat_alatool from DUAMODE"));
		assertFalse(moreSwitch(1).isChecked());
		moreSwitch(2).performClick();
		assertEquals("1", query("select ikhtiyar_al_soat_awal_marrah from DUAMODE"));
		moreSwitch(2).performClick();
		assertEquals("0", query("select ikhtiyar_al_soat_awal_marrah from DUAMODE"));
		// read last: binding rows again points the adapter's switch fields at the new views
		List<String> rows = rows(R.id.listview_product_moresettings);
		assertEquals(10, rows.size());
		assertEquals("Loop audio", rows.get(0));
		assertEquals("Privacy policy", rows.get(9));
		// The bar's back button returns to Settings.
		click(R.id.moreSettinsBackBtn);
		assertEquals(1, ((ZikrFragment) screen()).mode);
	}

	@Test
	public void moreRowsShareTheAppMailFeedbackAndOpenTheStoreAndTheWebsite() {
		click(R.id.moreSettingsButton);
		// Rows 4 and 5 wrap their ACTION_SEND in a chooser, which chosen() unwraps; rows 6 and 7
		// start a VIEW intent directly.
		clickRow(R.id.listview_product_moresettings, 4);
		Intent share = chosen();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
		clickRow(R.id.listview_product_moresettings, 5);
		Intent feedback = chosen();
		assertEquals(Intent.ACTION_SEND, feedback.getAction());
		assertEquals("Question/Feedback Al-Dua 4.0", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
		clickRow(R.id.listview_product_moresettings, 6);
		Intent store = startedIntent();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.app.cobweb.aldua", store.getDataString());
		clickRow(R.id.listview_product_moresettings, 7);
		Intent website = startedIntent();
		assertEquals(Intent.ACTION_VIEW, website.getAction());
		assertEquals("http://www.vendor.example/apps.html", website.getDataString());
	}

	@Test
	public void aboutFollowsTheLanguageAndItsBackButtonReturnsToMore() {
		// The language chosen on Settings carries into the More labels and the About page,
		// including its German background drawable.
		click(R.id.setGermanLangButton);
		click(R.id.moreSettingsButton);
		assertEquals("Über uns", rows(R.id.listview_product_moresettings).get(8));
		clickRow(R.id.listview_product_moresettings, 8);
		assertEquals(0, ((AboutPageFragment) screen()).pageType);
		assertEquals("Über uns", text(R.id.aboutusMoreTitle));
		assertEquals(R.drawable.aboutusbackgroundgerman,
				shadowOf(((ImageView) view(R.id.aboutusBackgroundView)).getDrawable()).getCreatedFromResId());
		click(R.id.aboutusBackBtn);
		assertEquals(1, ((ContentFragment) screen()).mode);
	}

	@Test
	public void privacyShowsItsPageUnderTheBarAndBackButtonAndBackKeyReturnToMore() {
		click(R.id.moreSettingsButton);
		// Privacy loads its policy page into a WebView while the support action bar stays shown.
		clickRow(R.id.listview_product_moresettings, 9);
		assertTrue(screen() instanceof PrivacyFragment);
		assertEquals("http://policy.example/privacy.html", shadowOf((WebView) view(R.id.privacyWebView)).getLastLoadedUrl());
		assertTrue(home.getSupportActionBar().isShowing());
		assertEquals("Privacy Policy", text(R.id.privacyTitle));
		click(R.id.privacyBackBtn);
		assertEquals(1, ((ContentFragment) screen()).mode);
		clickRow(R.id.listview_product_moresettings, 9);
		// The back key leaves Privacy the same way its bar button does.
		back();
		assertEquals(1, ((ContentFragment) screen()).mode);
	}

	private void openFirstDua() {
		// Goes home, then opens section 1 and its first dua in the plain reader.
		click(R.id.duasButton);
		clickRow(R.id.listview_product, 0);
		clickRow(R.id.listview_product_dua, 0);
		assertTrue(screen() instanceof DuaFragment);
	}

	private CompoundButton moreSwitch(int row) {
		// getChildAt indexes the list's laid-out children, which match row positions only while
		// the list is scrolled to its top.
		return ((ListView) view(R.id.listview_product_moresettings)).getChildAt(row).findViewById(R.id.onOffSwitch);
	}

	private Intent chosen() {
		// For the share and feedback rows: checks that a chooser was started and returns the
		// intent it wraps.
		Intent chooser = startedIntent();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	private String font(int id) {
		Typeface font = ((TextView) view(id)).getTypeface();
		// The recorded family name is the font asset path, for example the script file under
		// fonts/.
		return shadowOf(font).getFontDescription().getFamilyName();
	}

	private float sp(int size) {
		// Converts sp to pixels with the activity's display metrics, so the result can be compared
		// with getTextSize within a small tolerance.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, home.getResources().getDisplayMetrics());
	}

	/** The first button is shown chosen (grey with white text), the others not. */
	private void assertChosen(int chosen, int... others) {
		// The chosen button must have both the grey background and white text; each other button
		// only needs a white background.
		assertEquals(Color.GRAY, ((ColorDrawable) view(chosen).getBackground()).getColor());
		assertEquals(Color.WHITE, ((TextView) view(chosen)).getCurrentTextColor());
		for (int other : others) {
			assertEquals(Color.WHITE, ((ColorDrawable) view(other).getBackground()).getColor());
		}
	}
}
