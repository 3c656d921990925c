/*
 * Each test drives the zikr screens with clicks, dialog answers and touches, then checks the
 * visible text against the ZIKR table, which it reads directly with SQL. The assertions show the
 * starting data: four zikrs, with zikr 2 at count 7 and the others at 0. Every test starts on the
 * zikr list, opened in the @Before step. Counter taps go through tap(), which lets queued
 * main-thread work run before anything is checked.
 */
package com.app.cobweb.aldua;

import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;
import java.util.Arrays;

import app.dua.view.AboutPageFragment;
import app.dua.view.ZikrFragment;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The zikr counter: the list with reset all, and a zikr's counter page. */
public class ZikrTest extends AppScreens {

	/**
	 * Runs before every test, so each one starts on the zikr list rather than on the home screen.
	 */
	@Before
	public void openZikrList() {
		click(R.id.zikrButton);
	}

	@Test
	public void listShowsEachZikrWithItsCountAndResetAllAsksFirst() {
		assertEquals("Zikr", text(R.id.zikrTitle));
		// Each row is the zikr text, then " | ", then its stored count. Zikr 2 starting at 7 is
		// what lets the cancel check below detect an unwanted reset.
		assertEquals(Arrays.asList("Zikr 1 text [Arabic-style script] | 0", "Zikr 2 text [Arabic-style script] | 7",
				"Zikr 3 text [Arabic-style script] | 0", "Zikr 4 text [Arabic-style script] | 0"), rows(R.id.listview_product_zikr));
		assertTrue(view(R.id.resetBtnforAll).isEnabled());
		click(R.id.resetBtnforAll);
		// Declining the confirmation must leave zikr 2 at 7, both in the table and in its list
		// row.
		answer(BUTTON_NEGATIVE);
		assertEquals("7", query("select addad_al_awal from ZIKR where raqam_al_zikr = 2"));
		assertEquals("Zikr 2 text [Arabic-style script] | 7", rows(R.id.listview_product_zikr).get(1));
		click(R.id.resetBtnforAll);
		answer(BUTTON_POSITIVE);
		// A max of 0 shows that every row was zeroed, not only zikr 2.
		assertEquals("0", query("select max(addad_al_awal) from ZIKR"));
		assertEquals("Zikr 2 text [Arabic-style script] | 0", rows(R.id.listview_product_zikr).get(1));
		assertTrue(sounds().contains("stickykeyslock"));
		// Leaving for the duas screen and returning rebuilds the list; with every count now zero,
		// reset all comes back disabled.
		click(R.id.duasButton);
		click(R.id.zikrButton);
		assertFalse(view(R.id.resetBtnforAll).isEnabled());
	}

	@Test
	public void aZikrOpensItsCounterWhereEachTapCountsAndTheBackButtonShowsTheNewCount() {
		clickRow(R.id.listview_product_zikr, 0);
		assertEquals(3, ((AboutPageFragment) screen()).pageType);
		assertEquals("Tasbeeh", text(R.id.tasbeehTitle));
		assertEquals("Zikr 1 text [Arabic-style script]", text(R.id.zikrTextView));
		assertEquals("0", text(R.id.counterView));
		// buzzerView shows the stored vibration number, which is 33 here; the settings test ties
		// it to Raqam_al_ihtizaz.
		assertEquals("33", text(R.id.buzzerView));
		assertFalse(view(R.id.resetBtn).isEnabled());
		tap();
		tap();
		assertEquals("2", text(R.id.counterView));
		// Each tap is written to the table at once, not only when the page is left.
		assertEquals("2", query("select addad_al_awal from ZIKR where raqam_al_zikr = 1"));
		assertTrue(view(R.id.resetBtn).isEnabled());
		click(R.id.zikrBackBtn);
		assertEquals(0, ((ZikrFragment) screen()).mode);
		assertEquals("Zikr 1 text [Arabic-style script] | 2", rows(R.id.listview_product_zikr).get(0));
	}

	@Test
	public void resetOnTheCounterPageAsksFirstAndZeroesOnlyThisZikr() {
		clickRow(R.id.listview_product_zikr, 0);
		tap();
		// The system back path also refreshes the row, as zikrBackBtn does in the test above.
		back();
		assertEquals("Zikr 1 text [Arabic-style script] | 1", rows(R.id.listview_product_zikr).get(0));
		clickRow(R.id.listview_product_zikr, 1);
		assertEquals("7", text(R.id.counterView));
		click(R.id.resetBtn);
		answer(BUTTON_NEGATIVE);
		assertEquals("7", text(R.id.counterView));
		assertEquals("7", query("select addad_al_awal from ZIKR where raqam_al_zikr = 2"));
		click(R.id.resetBtn);
		answer(BUTTON_POSITIVE);
		assertEquals("0", text(R.id.counterView));
		assertEquals("0", query("select addad_al_awal from ZIKR where raqam_al_zikr = 2"));
		// Zikr 1 keeps the 1 from its single tap, so the reset changed only the zikr that was
		// open.
		assertEquals("1", query("select addad_al_awal from ZIKR where raqam_al_zikr = 1"));
		assertFalse(view(R.id.resetBtn).isEnabled());
		assertTrue(sounds().contains("stickykeyslock"));
	}

	@Test
	public void theSettingsButtonShowsThePickerWhoseNumberIsStoredASecondLater() {
		clickRow(R.id.listview_product_zikr, 1);
		NumberPicker picker = view(R.id.numberPicker);
		assertEquals(View.GONE, picker.getVisibility());
		click(R.id.settingBtn);
		assertEquals(View.VISIBLE, picker.getVisibility());
		assertEquals(View.GONE, view(R.id.zikrTextView).getVisibility());
		// Calls the picker's listener directly, the way a scroll from index 0 to index 3 would.
		shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, 3);
		idle();
		// Right after the change the old 10 is still stored, so the write must be delayed.
		assertEquals("10", query("select Raqam_al_ihtizaz from ZIKR where raqam_al_zikr = 2"));
		// One second of looper time runs the delayed work. It stores 50 for index 3, updates
		// buzzerView and swaps the picker back for the zikr text.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("50", query("select Raqam_al_ihtizaz from ZIKR where raqam_al_zikr = 2"));
		assertEquals("50", text(R.id.buzzerView));
		assertEquals(View.GONE, picker.getVisibility());
		assertEquals(View.VISIBLE, view(R.id.zikrTextView).getVisibility());
	}

	@Test
	public void aPickedVibrationNumberTakesEffectAtOnce() {
		clickRow(R.id.listview_product_zikr, 0);
		click(R.id.settingBtn);
		NumberPicker picker = view(R.id.numberPicker);
		shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, 1);
		// Lets the delayed store run before counting starts, so the taps use the new number.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		ShadowVibrator vibrator = shadowOf((Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE));
		for (int i = 0; i < 9; i++) {
			tap();
		}
		// Nine taps leave the vibrator off and the tenth turns it on, so the new pick applies at
		// once instead of the 33 shown on opening.
		assertFalse(vibrator.isVibrating());
		tap();
		assertTrue(vibrator.isVibrating());
	}

	private void tap() {
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same point, sharing one down time and 10 ms apart. Sent to the
		// fragment's root view, they count as a single tap.
		screen().getView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		screen().getView().dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, 10, 0));
		idle();
	}

}
