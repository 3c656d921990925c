/*
 * Opens the plain reader through openReader and checks what it shows, plus how its controls change
 * the database, the sounds and the started intents. openReader(1) lands on dua 8 in the Topic 41
 * list; openReader(2) lands on dua 9, whose stored taqrar is 3. Expected sizes and fonts are
 * derived from the stored settings, not fixed, so these checks follow whatever the bundled
 * database holds.
 */
package com.app.cobweb.aldua;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

import java.util.Arrays;
import java.util.Collections;

import app.dua.view.DualistFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Reading a dua: texts and title, previous/next, the repeat counter, share, bookmark, back. */
public class ReaderTest extends AppScreens {

	@Test
	public void aDuaOpensWithItsTextsTitleFontAndSizes() {
		assertEquals(0, openReader(1).mode);
		assertEquals("Dua 8 details", text(R.id.textViewDuaTafseel));
		assertEquals("Dua 8 text [Arabic-style script]\nSource 8 [ar]", text(R.id.textViewDuaText));
		assertEquals("Dua 8 translation\nSource 8", text(R.id.textViewDuaTurjumaText));
		assertEquals("Topic 41", text(R.id.duaViewtitle));
		TextView dua = view(R.id.textViewDuaText);
		// The stored qadr_al_dua is in sp; multiplying by scaledDensity gives the expected pixel
		// size. The translation is expected at 0.625 of it, so 30 sp gives 18.75 sp.
		float size = Integer.parseInt(query("SELECT qadr_al_dua FROM DUAFONTSIZE")) * dua.getResources().getDisplayMetrics().scaledDensity;
		assertEquals(size, dua.getTextSize(), 0.01);
		assertEquals(size * 0.625, ((TextView) view(R.id.textViewDuaTurjumaText)).getTextSize(), 0.01);
		// The family name that the shadow typeface records must equal the Font_Type of the
		// selected font row.
		assertEquals(query("SELECT Font_Type FROM DuaFontSelection WHERE Font_Bol = 1"),
				((ShadowTypeface) Shadow.extract(dua.getTypeface())).getFontDescription().getFamilyName());
	}

	@Test
	public void swipesGoToTheNextAndPreviousDuaAndStopAtTheEnds() {
		openReader(1);
		// From dua 8 a forward swipe reaches dua 9 under Topic 42, crossing into the next
		// sub-section. Another forward swipe stays on 9.
		swipe(R.id.duatextScrollView, false);
		assertEquals("Dua 9 details | Topic 42", text(R.id.textViewDuaTafseel) + " | " + text(R.id.duaViewtitle));
		swipe(R.id.duatextScrollView, false);
		assertEquals("Dua 9 details", text(R.id.textViewDuaTafseel));
		// Two backward swipes reach dua 7, and a third stays there, so 7 is the first dua of this
		// list.
		swipe(R.id.duatextScrollView, true);
		swipe(R.id.duatextScrollView, true);
		assertEquals("Dua 7 details | Topic 41", text(R.id.textViewDuaTafseel) + " | " + text(R.id.duaViewtitle));
		assertEquals("Dua 7 translation\nSource 7", text(R.id.textViewDuaTurjumaText));
		swipe(R.id.duatextScrollView, true);
		assertEquals("Dua 7 details", text(R.id.textViewDuaTafseel));
	}

	@Test
	public void theRepeatCounterCountsWithATickAndFadesAtItsTarget() {
		openReader(2);
		assertEquals("3", query("SELECT taqrar FROM DUA WHERE Raqam_Al_Dua = 9"));
		// Each tap raises the label by one; at 2 of 3 the frame's fade still ends fully opaque.
		click(R.id.taqrarFrame);
		click(R.id.taqrarFrame);
		assertEquals("2", text(R.id.taqrarLabel));
		assertEquals(1, alphaAtEnd(R.id.taqrarFrame), 0);
		// The third tap meets the target: the frame and the label fade to alpha 0, the click
		// listener is removed so counting stops, and each of the three taps played tock.
		click(R.id.taqrarFrame);
		assertEquals("3", text(R.id.taqrarLabel));
		assertEquals(0, alphaAtEnd(R.id.taqrarFrame), 0);
		assertEquals(0, alphaAtEnd(R.id.taqrarLabel), 0);
		assertFalse(view(R.id.taqrarFrame).hasOnClickListeners());
		assertEquals(Collections.nCopies(3, "tock"), sounds());
	}

	@Test
	public void shareSendsTheDuaAndTheSignature() {
		openReader(1);
		click(R.id.exportBtn);
		Intent share = startedIntent();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The shared text is the details, text and translation separated by blank lines, followed
		// by the signature line.
		assertEquals("Dua 8 details\n\nDua 8 text [Arabic-style script]\nSource 8 [ar]\n\nDua 8 translation\nSource 8\n\nAl-Dua by Lantern Works",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void theBookmarkButtonStoresTheFlagAndFlipsItsIcon() {
		openReader(1);
		ImageButton bookmark = view(R.id.bmBtn);
		assertEquals("bookmarkoff", drawn(bookmark.getDrawable()));
		// Each toggle writes the flag, flips the icon between bookmarkon and bookmarkoff, and
		// plays tink.
		click(R.id.bmBtn);
		assertEquals("1", query("SELECT Alm_Al_Ikthiyar FROM DUA WHERE Raqam_Al_Dua = 8"));
		assertEquals("bookmarkon", drawn(bookmark.getDrawable()));
		click(R.id.bmBtn);
		assertEquals("0", query("SELECT Alm_Al_Ikthiyar FROM DUA WHERE Raqam_Al_Dua = 8"));
		assertEquals("bookmarkoff", drawn(bookmark.getDrawable()));
		assertEquals(Arrays.asList("tink", "tink"), sounds());
	}

	@Test
	public void theBarsBackButtonReturnsToTheDuaList() {
		openReader(1);
		// The bar's back button returns to the three-dua list the reader was opened from.
		click(R.id.gobackFromDuaBtn);
		assertEquals(0, ((DualistFragment) screen()).pageType);
		assertEquals(3, rows(R.id.listview_product_dua).size());
	}

	/** The alpha that the fade running on a view leaves once it has ended. */
	private float alphaAtEnd(int id) {
		Animation fade = view(id).getAnimation();
		Transformation end = new Transformation();
		// The first call gives the animation a start time if it has none. The second call, one
		// millisecond past start, offset and duration, forces the final state, whose alpha is then
		// read.
		fade.getTransformation(0, end);
		fade.getTransformation(fade.getStartTime() + fade.getStartOffset() + fade.getDuration() + 1, end);
		return end.getAlpha();
	}
}
