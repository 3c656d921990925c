/*
 * Shows one dua opened from search: its text, translation, details and title, a bookmark toggle, a
 * repeat counter and an audio player whose play button depends on an in-app purchase. Navigation
 * moves AppSettings.currentIndex through AppSettings.duaIds and copies the entry into
 * currentDuaId. loadDuaView then rebuilds the screen from a new DuaDatabase and prepares a
 * MediaPlayer for the raw resource dua<id>. Most state is shared through static AppSettings
 * fields, so currentDuaId and languageMode must be set before these helpers run. The purchase
 * callback and a shared-preferences flag decide which listener the play button gets.
 */
package app.dua.view;

import android.content.Context;
import android.content.SharedPreferences;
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

import base.ActionBarOptions;
import base.HostActivity;
import g0.i_2;
import app.billing.BillingClient;
import app.billing.PurchaseListener2;
import app.dua2.DuaDatabase;
import util.FontLoader;
import util.ViewUtils;

import com.android.billingclient.api.Purchase;
import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DuaSearchFragment extends android.support.v4.app.Fragment implements PurchaseListener2 {

    /**
     * Used to acknowledge purchases and to refresh after a responseCode of 1 in
     * onPurchasesUpdated.
     */
    public BillingClient billingClient;

    /**
     * Replaced by a new DuaDatabase many times per screen load, so every method reads whichever
     * instance was assigned last.
     */
    public DuaDatabase dbHelper;
    /**
     * Becomes non-null in prepareAudio or preparePlayback; onPause and stopPlayback call stop on
     * it directly and depend on one of those having run.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Playback count for the current dua; reset to 0 whenever the dua changes, and compared with
     * AppSettings.repeatTarget in hideNavigationButtons.
     */
    public int playedCount;
    public final ArrayList ownedProductIds = new ArrayList();
    /**
     * Serves both as the SharedPreferences key for the purchase flag and as the id matched against
     * incoming purchases.
     */
    public final String productId = "aldua_inapp02";
    /**
     * Passed as the callback when an unacknowledged purchase is acknowledged.
     */
    public final BillingListener ackListener = new BillingListener(this);

    public static void navigateWithTransition(DuaSearchFragment fragment) {
        // Playback stops before the fragment is replaced, so audio does not keep playing after the
        // list screen appears.
        fragment.stopPlayback();
        android.support.v4.app.FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(manager, R.anim.enter_from_left,
                R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        // Swaps this screen for a DualistFragment built with 1 inside R.id.container, using the
        // four transition animations given above.
        transaction.replace(R.id.container, new DualistFragment(1));
        transaction.commit();
    }

    public static void showPreviousDua(DuaSearchFragment fragment) {
        // stopPlayback runs even when already at the first dua, so pressing back at index 0 still
        // stops and resets the audio.
        fragment.stopPlayback();
        // Index 0 is the first entry in duaIds, so there is nothing earlier to show.
        if (AppSettings.currentIndex != 0) {
            TextView taqrarLb = (TextView) fragment.getView().findViewById(R.id.taqrarLabelsearch);
            // Callers reset playedCount to 0 before hideNavigationButtons, so that call fades the
            // counter out only when repeatTarget is 0.
            fragment.playedCount = 0;
            taqrarLb.setText(Integer.valueOf(fragment.playedCount).toString());
            fragment.hideNavigationButtons();
            AppSettings.currentIndex -= 1;
            AppSettings.currentDuaId = AppSettings.duaIds.get(AppSettings.currentIndex).toString();
            // The current helper is closed before loadDuaView replaces dbHelper with a new
            // DuaDatabase.
            fragment.dbHelper.closeDatabase();
            // Starts 1000 px to the right and slides to its normal place over 500 ms; fillAfter
            // keeps the final position.
            TranslateAnimation slide = new TranslateAnimation(1000.0f, 0.0f, 0.0f, 0.0f);
            TextView duatextTf = (TextView) fragment.getView().findViewById(R.id.textViewDuaTextsearch);
            TextView turjumatext = (TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaTextsearch);
            // loadDuaView reads the currentDuaId set just above, so the index must change before
            // this call.
            fragment.loadDuaView();
            slide.setDuration(500);
            slide.setFillAfter(true);
            duatextTf.startAnimation(slide);
            turjumatext.startAnimation(slide);
        }
    }

    public static void showNextDua(DuaSearchFragment fragment) {
        fragment.stopPlayback();
        // With duaCount 5 the valid indices are 0 to 4; at index 4 the guard fails and only
        // stopPlayback has run.
        if (AppSettings.duaCount - 1 != AppSettings.currentIndex) {
            TextView taqrarLb = (TextView) fragment.getView().findViewById(R.id.taqrarLabelsearch);
            fragment.playedCount = 0;
            taqrarLb.setText(Integer.valueOf(fragment.playedCount).toString());
            fragment.hideNavigationButtons();
            AppSettings.currentIndex += 1;
            AppSettings.currentDuaId = AppSettings.duaIds.get(AppSettings.currentIndex).toString();
            fragment.dbHelper.closeDatabase();
            // The negative offset makes the next dua slide in from the left, the opposite side
            // from showPreviousDua.
            TranslateAnimation slide = new TranslateAnimation(-1000.0f, 0.0f, 0.0f, 0.0f);
            TextView duatextTf = (TextView) fragment.getView().findViewById(R.id.textViewDuaTextsearch);
            TextView turjumatext = (TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaTextsearch);
            fragment.loadDuaView();
            slide.setDuration(500);
            slide.setFillAfter(true);
            duatextTf.startAnimation(slide);
            turjumatext.startAnimation(slide);
        }
    }

    /**
     * Advances to the next dua, or stops at the last one. The screen is rebuilt inline, much as
     * loadDuaView does, but the scroll touch listener and the back-key listener are created with
     * mode 1 instead of 0.
     */
    public static void showNextDuaOrStop(DuaSearchFragment fragment) {
        if (AppSettings.duaCount - 1 == AppSettings.currentIndex) {
            // At the last index, stopPlayback already releases and recreates the player, so the
            // stop below acts on that fresh instance.
            fragment.stopPlayback();
            fragment.mediaPlayer.stop();
        } else {
            TextView taqrarLb = (TextView) fragment.getView().findViewById(R.id.taqrarLabelsearch);
            fragment.playedCount = 0;
            taqrarLb.setText(Integer.valueOf(fragment.playedCount).toString());
            fragment.hideNavigationButtons();
            AppSettings.currentIndex += 1;
            AppSettings.currentDuaId = AppSettings.duaIds.get(AppSettings.currentIndex).toString();
            fragment.dbHelper.closeDatabase();
            TranslateAnimation slide = new TranslateAnimation(-1000.0f, 0.0f, 0.0f, 0.0f);
            TextView duatextTf = (TextView) fragment.getView().findViewById(R.id.textViewDuaTextsearch);
            TextView turjumatext = (TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaTextsearch);
            fragment.playedCount = 0;
            ImageButton taqrarFrame = (ImageButton) fragment.getView().findViewById(R.id.taqrarFramesearch);
            TextView taqrarLb2 = (TextView) fragment.getView().findViewById(R.id.taqrarLabelsearch);
            // A fade from 0 to 0 held with fillAfter keeps the counter frame and label invisible
            // until showNavigationButtons fades them in.
            Animation alpha = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
            alpha.setStartOffset(50);
            alpha.setFillAfter(true);
            taqrarFrame.startAnimation(alpha);
            Animation alpha2 = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
            alpha2.setStartOffset(50);
            alpha2.setFillAfter(true);
            taqrarLb2.startAnimation(alpha2);
            // A new helper is created because the previous one was closed just above.
            fragment.dbHelper = new DuaDatabase(fragment.getActivity());
            fragment.dbHelper.loadDuaDetailsFirst();
            ((TextView) fragment.getView().findViewById(R.id.textViewDuaTafseelsearch)).setText(AppSettings.duaDetails);
            ((TextView) fragment.getView().findViewById(R.id.textViewDuaTextsearch)).setText(AppSettings.duaText);
            ((ScrollView) fragment.getView().findViewById(R.id.duatextScrollViewsearch)).setOnTouchListener(new BookmarkPlaybackAction(fragment, fragment.getActivity(), 1));
            ((TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaTextsearch)).setText(AppSettings.duaTranslation);
            ((TextView) fragment.getView().findViewById(R.id.textViewDuaTextsearch)).setTypeface(Typeface.createFromAsset(fragment.getActivity().getBaseContext().getAssets(), AppSettings.fontPath));
            ((TextView) fragment.getView().findViewById(R.id.textViewDuaTextsearch)).setTextSize(AppSettings.textSize);
            // The translation size is derived from the dua text size: rounded up, then scaled by
            // 0.625. For example, 28.3 becomes 29, then 18.125 sp.
            int turjumaTextSize = (int) Math.ceil((double) AppSettings.textSize);
            // languageMode 1 gets the jn font and a 24 sp details size; every other mode,
            // including unknown values, gets roboto at 20 sp.
            if (AppSettings.languageMode == 0) {
                Typeface typeface = FontLoader.getFont(fragment.getActivity(), R.font.roboto);
                ((TextView) fragment.getView().findViewById(R.id.textViewDuaTafseelsearch)).setTypeface(typeface);
                ((TextView) fragment.getView().findViewById(R.id.textViewDuaTafseelsearch)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                ((TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaTextsearch)).setTypeface(typeface);
                double turjumaTextSize2 = (double) turjumaTextSize;
                ((TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaTextsearch)).setTextSize((float) (turjumaTextSize2 * 0.625d));
            } else if (AppSettings.languageMode == 1) {
                Typeface typeface2 = FontLoader.getFont(fragment.getActivity(), R.font.jn);
                ((TextView) fragment.getView().findViewById(R.id.textViewDuaTafseelsearch)).setTypeface(typeface2);
                ((TextView) fragment.getView().findViewById(R.id.textViewDuaTafseelsearch)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                ((TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaTextsearch)).setTypeface(typeface2);
                double turjumaTextSize3 = (double) turjumaTextSize;
                ((TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaTextsearch)).setTextSize((float) (turjumaTextSize3 * 0.625d));
            } else if (AppSettings.languageMode == 2) {
                Typeface typeface3 = FontLoader.getFont(fragment.getActivity(), R.font.roboto);
                ((TextView) fragment.getView().findViewById(R.id.textViewDuaTafseelsearch)).setTypeface(typeface3);
                ((TextView) fragment.getView().findViewById(R.id.textViewDuaTafseelsearch)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                ((TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaTextsearch)).setTypeface(typeface3);
                double turjumaTextSize4 = (double) turjumaTextSize;
                ((TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaTextsearch)).setTextSize((float) (turjumaTextSize4 * 0.625d));
            } else {
                Typeface typeface4 = FontLoader.getFont(fragment.getActivity(), R.font.roboto);
                ((TextView) fragment.getView().findViewById(R.id.textViewDuaTafseelsearch)).setTypeface(typeface4);
                ((TextView) fragment.getView().findViewById(R.id.textViewDuaTafseelsearch)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                ((TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaTextsearch)).setTypeface(typeface4);
                double turjumaTextSize5 = (double) turjumaTextSize;
                ((TextView) fragment.getView().findViewById(R.id.textViewDuaTurjumaTextsearch)).setTextSize((float) (turjumaTextSize5 * 0.625d));
            }
            // updateBookmarkButton assigns a new DuaDatabase to dbHelper, so the two loads below
            // run on that instance.
            fragment.updateBookmarkButton();
            fragment.dbHelper.loadTaqrarCount();
            fragment.dbHelper.loadDuaRange();
            // The check runs after loadTaqrarCount and loadDuaRange, so it sees whatever
            // repeatTarget holds once they finish.
            if (AppSettings.repeatTarget > 0) {
                fragment.showNavigationButtons();
            }
            fragment.preparePlayback();
            View duaView = ViewUtils.getActionBarView((HostActivity) fragment.getActivity(), true);
            duaView.setOnKeyListener(new BackKeyListener22(fragment, 1));
            // Another new helper is created before the title step, which may have to create or
            // copy the database file first.
            fragment.dbHelper = new DuaDatabase(fragment.getActivity());
            // The title is only set when the database is present or could be copied
            titleSetup:
            {
                // When the database file is missing, the helper is opened and closed once before
                // the bundled asset is copied over the database path.
                if (!fragment.getActivity().getApplicationContext().getDatabasePath("aldua4.0.db").exists()) {
                    fragment.dbHelper.getReadableDatabase();
                    fragment.dbHelper.close();
                    if (!copyDatabaseFromAssets(fragment.getActivity())) {
                        // A failed copy skips only the title; the slide animation below still
                        // runs.
                        break titleSetup;
                    }
                }
                fragment.dbHelper.openDatabase();
                fragment.dbHelper.loadDuaTitle();
                if (AppSettings.languageMode == 0) {
                    ((TextView) duaView.findViewById(R.id.duaViewtitlesearch)).setText(AppSettings.duaTitle);
                    ((TextView) duaView.findViewById(R.id.duaViewtitlesearch)).setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.roboto));
                    ((TextView) duaView.findViewById(R.id.duaViewtitlesearch)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                } else if (AppSettings.languageMode == 1) {
                    ((TextView) duaView.findViewById(R.id.duaViewtitlesearch)).setText(AppSettings.duaTitle);
                    ((TextView) duaView.findViewById(R.id.duaViewtitlesearch)).setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.jnk));
                    ((TextView) duaView.findViewById(R.id.duaViewtitlesearch)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0f);
                } else if (AppSettings.languageMode == 2) {
                    ((TextView) duaView.findViewById(R.id.duaViewtitlesearch)).setText(AppSettings.duaTitle);
                    ((TextView) duaView.findViewById(R.id.duaViewtitlesearch)).setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.roboto));
                    ((TextView) duaView.findViewById(R.id.duaViewtitlesearch)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                } else {
                    ((TextView) duaView.findViewById(R.id.duaViewtitlesearch)).setText(AppSettings.duaTitle);
                    ((TextView) duaView.findViewById(R.id.duaViewtitlesearch)).setTypeface(FontLoader.getFont(fragment.getActivity(), R.font.roboto));
                    ((TextView) duaView.findViewById(R.id.duaViewtitlesearch)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                }
            }
            slide.setDuration(500);
            slide.setFillAfter(true);
            duatextTf.startAnimation(slide);
            turjumatext.startAnimation(slide);
        }
        // Runs in both branches, so even at the last dua the fragment ends with a newly prepared
        // player that has a MediaCompletionListener attached.
        fragment.preparePlayback();
    }

    /**
     * Copies the bundled database asset to the app's database path in 1024-byte chunks and returns
     * whether it succeeded.
     */
    public static boolean copyDatabaseFromAssets(android.support.v4.app.FragmentActivity activity) {
        try {
            InputStream inputStream = activity.getAssets().open("aldua4.0.db");
            OutputStream outputStream = new FileOutputStream(activity.getDatabasePath("aldua4.0.db"));
            byte[] buf = new byte[1024];
            while (true) {
                int read = inputStream.read(buf);
                int length = read;
                // read returns -1 at end of stream, which ends the copy; a return of 0 also stops
                // it.
                if (read <= 0) {
                    break;
                }
                outputStream.write(buf, 0, length);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            Log.v("MainActivity", "DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the destination file is deleted, so no partial copy stays at the
            // database path; callers then skip title loading.
            activity.getDatabasePath("aldua4.0.db").delete();
            return false;
        }
    }

    public static void savePurchaseState(Context context, String productId) {
        // Mode 0 is a private preferences file, and the same file and key are read in
        // onActivityCreated and onPause.
        SharedPreferences prefs = context.getSharedPreferences("alDuaAudioProductIdPref", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(productId, true);
        // commit writes synchronously, so the flag is already stored when the play button listener
        // is swapped afterwards.
        editor.commit();
    }

    public final void updateBookmarkButton() {
        dbHelper = new DuaDatabase(getActivity());
        // A result of 0 shows the off icon; any other value shows the on icon.
        if (dbHelper.isDuaSelected() == 0) {
            ((ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.bmBtnsearch)).setImageResource(R.drawable.bookmarkoff);
        } else {
            ((ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.bmBtnsearch)).setImageResource(R.drawable.bookmarkon);
        }
    }

    public final void hideNavigationButtons() {
        // Fades the counter out and removes its click listener only when playedCount equals
        // repeatTarget; any other count leaves the counter unchanged.
        if (playedCount == AppSettings.repeatTarget) {
            ImageButton taqrarFrame = (ImageButton) getView().findViewById(R.id.taqrarFramesearch);
            TextView taqrarLb = (TextView) getView().findViewById(R.id.taqrarLabelsearch);
            Animation alpha = ViewUtils.fadeAnimation(1.0f, 0.0f, 1000);
            alpha.setStartOffset(50);
            alpha.setFillAfter(true);
            taqrarFrame.startAnimation(alpha);
            Animation alpha2 = ViewUtils.fadeAnimation(1.0f, 0.0f, 1000);
            alpha2.setStartOffset(50);
            alpha2.setFillAfter(true);
            taqrarLb.startAnimation(alpha2);
            taqrarFrame.setOnClickListener((View.OnClickListener) null);
        }
    }

    /**
     * Stopping and then calling prepareAudio leaves a new prepared player on the same dua, so the
     * next play starts from the beginning.
     */
    public final void stopPlayback() {
        mediaPlayer.stop();
        prepareAudio();
        ImageButton playBtn = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.playBtnsearch);
        playBtn.setBackgroundResource(R.drawable.play);
    }

    public final void prepareAudio() {
        ImageButton playBtn = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.playBtnsearch);
        playBtn.setBackgroundResource(R.drawable.play);
        String fileName = "dua" + AppSettings.currentDuaId;
        String packagePath = getActivity().getPackageName();
        Uri audioUri = Uri.parse("android.resource://" + packagePath + "/raw/" + fileName);
        try {
            // The old player is released before it is replaced, so its resources are given up
            // rather than left to the discarded instance.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(getActivity().getApplicationContext(), audioUri);
            mediaPlayer.prepare();
            // This load runs before AppSettings.loopMode is read: 0 means play once, any other
            // value means loop.
            dbHelper.loadIkhtiyarAlSoat();
            if (AppSettings.loopMode == 0) {
                mediaPlayer.setLooping(false);
            } else {
                mediaPlayer.setLooping(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The completion listener is attached even after a failure. This variant also gets the
        // play button, unlike preparePlayback.
        mediaPlayer.setOnCompletionListener(new MediaCompletionListener2(this, playBtn, 2));
    }

    /**
     * Same setup as prepareAudio, but it leaves the play button image unchanged and attaches
     * MediaCompletionListener instead.
     */
    public final void preparePlayback() {
        String fileName = "dua" + AppSettings.currentDuaId;
        String packagePath = getActivity().getPackageName();
        Uri audioUri = Uri.parse("android.resource://" + packagePath + "/raw/" + fileName);
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(getActivity().getApplicationContext(), audioUri);
            mediaPlayer.prepare();
            dbHelper.loadIkhtiyarAlSoat();
            if (AppSettings.loopMode == 0) {
                mediaPlayer.setLooping(false);
            } else {
                mediaPlayer.setLooping(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnCompletionListener(new MediaCompletionListener(2, this));
    }

    /**
     * Fills every part of the screen for currentDuaId: it hides the counter, loads details, text
     * and translation, sets fonts by languageMode, updates the bookmark icon, shows the counter if
     * repeatTarget > 0, prepares audio and sets the action-bar title.
     */
    public final void loadDuaView() {
        playedCount = 0;
        ImageButton taqrarFrame = (ImageButton) getView().findViewById(R.id.taqrarFramesearch);
        TextView taqrarLb = (TextView) getView().findViewById(R.id.taqrarLabelsearch);
        Animation alpha = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
        alpha.setStartOffset(50);
        alpha.setFillAfter(true);
        taqrarFrame.startAnimation(alpha);
        Animation alpha2 = ViewUtils.fadeAnimation(0.0f, 0.0f, 1000);
        alpha2.setStartOffset(50);
        alpha2.setFillAfter(true);
        taqrarLb.startAnimation(alpha2);
        dbHelper = new DuaDatabase(getActivity());
        dbHelper.loadDuaDetailsFirst();
        TextView tafseelTv = (TextView) getView().findViewById(R.id.textViewDuaTafseelsearch);
        tafseelTv.setText(AppSettings.duaDetails);
        TextView duatextTf = (TextView) getView().findViewById(R.id.textViewDuaTextsearch);
        duatextTf.setText(AppSettings.duaText);
        ((ScrollView) getView().findViewById(R.id.duatextScrollViewsearch)).setOnTouchListener(new BookmarkPlaybackAction(this, getActivity(), 0));
        TextView turjumatext = (TextView) getView().findViewById(R.id.textViewDuaTurjumaTextsearch);
        turjumatext.setText(AppSettings.duaTranslation);
        // The dua text font comes from the asset path in AppSettings.fontPath, while the details
        // and translation fonts come from font resources chosen by languageMode.
        duatextTf.setTypeface(Typeface.createFromAsset(getActivity().getBaseContext().getAssets(), AppSettings.fontPath));
        duatextTf.setTextSize(AppSettings.textSize);
        int turjumaFontSize = (int) Math.ceil((double) AppSettings.textSize);
        if (AppSettings.languageMode == 0) {
            Typeface typeface = FontLoader.getFont(getActivity(), R.font.roboto);
            tafseelTv.setTypeface(typeface);
            tafseelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
            turjumatext.setTypeface(typeface);
            double d = (double) turjumaFontSize;
            turjumatext.setTextSize((float) (d * 0.625d));
        } else if (AppSettings.languageMode == 1) {
            Typeface typeface2 = FontLoader.getFont(getActivity(), R.font.jn);
            tafseelTv.setTypeface(typeface2);
            tafseelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
            turjumatext.setTypeface(typeface2);
            double d2 = (double) turjumaFontSize;
            turjumatext.setTextSize((float) (d2 * 0.625d));
        } else if (AppSettings.languageMode == 2) {
            Typeface typeface3 = FontLoader.getFont(getActivity(), R.font.roboto);
            tafseelTv.setTypeface(typeface3);
            tafseelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
            turjumatext.setTypeface(typeface3);
            double d3 = (double) turjumaFontSize;
            turjumatext.setTextSize((float) (d3 * 0.625d));
        } else {
            Typeface typeface4 = FontLoader.getFont(getActivity(), R.font.roboto);
            tafseelTv.setTypeface(typeface4);
            tafseelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
            turjumatext.setTypeface(typeface4);
            double d4 = (double) turjumaFontSize;
            turjumatext.setTextSize((float) (d4 * 0.625d));
        }
        updateBookmarkButton();
        dbHelper.loadTaqrarCount();
        dbHelper.loadDuaRange();
        if (AppSettings.repeatTarget > 0) {
            showNavigationButtons();
        }
        // Audio is prepared after the repeat values load, so the player matches the dua whose
        // counter is shown.
        prepareAudio();
        View duaView = ViewUtils.getActionBarView((HostActivity) getActivity(), true);
        duaView.setOnKeyListener(new BackKeyListener22(this, 0));
        dbHelper = new DuaDatabase(getActivity());
        // On first run the bundled database is copied in; if the copy fails, the method returns
        // with the title left unchanged.
        if (!getActivity().getApplicationContext().getDatabasePath("aldua4.0.db").exists()) {
            dbHelper.getReadableDatabase();
            dbHelper.close();
            if (!copyDatabaseFromAssets(getActivity())) {
                return;
            }
        }
        dbHelper.openDatabase();
        dbHelper.loadDuaTitle();
        TextView titleDv = (TextView) duaView.findViewById(R.id.duaViewtitlesearch);
        // Only languageMode 1 uses the jnk font at 25 sp; every other value uses roboto at 20 sp.
        if (AppSettings.languageMode == 0) {
            titleDv.setText(AppSettings.duaTitle);
            titleDv.setTypeface(FontLoader.getFont(getActivity(), R.font.roboto));
            titleDv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        } else if (AppSettings.languageMode == 1) {
            titleDv.setText(AppSettings.duaTitle);
            titleDv.setTypeface(FontLoader.getFont(getActivity(), R.font.jnk));
            titleDv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0f);
        } else if (AppSettings.languageMode == 2) {
            titleDv.setText(AppSettings.duaTitle);
            titleDv.setTypeface(FontLoader.getFont(getActivity(), R.font.roboto));
            titleDv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        } else {
            titleDv.setText(AppSettings.duaTitle);
            titleDv.setTypeface(FontLoader.getFont(getActivity(), R.font.roboto));
            titleDv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        }
    }

    /**
     * Fades the repeat counter frame and label in and makes the frame clickable with an
     * ActionClickListener in mode 0.
     */
    public final void showNavigationButtons() {
        ImageButton taqrarFrame = (ImageButton) getView().findViewById(R.id.taqrarFramesearch);
        TextView taqrarLb = (TextView) getView().findViewById(R.id.taqrarLabelsearch);
        Animation alpha = ViewUtils.fadeAnimation(0.0f, 1.0f, 1000);
        alpha.setStartOffset(50);
        alpha.setFillAfter(true);
        taqrarFrame.startAnimation(alpha);
        Animation alpha2 = ViewUtils.fadeAnimation(0.0f, 1.0f, 1000);
        alpha2.setStartOffset(50);
        alpha2.setFillAfter(true);
        taqrarLb.startAnimation(alpha2);
        taqrarFrame.setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public final void onPurchasesUpdated(i_2 billingResult, List purchases) {
        // Only response codes 0, 7 and 1 are handled; any other code leaves state unchanged.
        int responseCode = billingResult.responseCode;
        if (responseCode == 0 && purchases != null) {
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // Purchases for other products are skipped.
                if (purchase.c().equals(productId)) {
                    if (purchase.a() == 1) {
                        // optBoolean is given true as its fallback, so a purchase without an
                        // acknowledged entry is treated as acknowledged and goes straight to
                        // unlocking.
                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            String purchaseToken = purchase.b();
                            // An unacknowledged purchase without a token throws instead of sending
                            // an acknowledge request.
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            android.support.v4.app.q_2 acknowledgePurchaseParams = new android.support.v4.app.q_2(14);
                            acknowledgePurchaseParams.c = purchaseToken;
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackListener);
                            // The unlock is skipped for this purchase; it is not saved or unlocked
                            // in this pass.
                            continue;
                        }
                        // The purchase is stored before the play button is rewired, so
                        // onActivityCreated and onPause later read it as bought.
                        savePurchaseState(getActivity().getApplicationContext(), productId);
                        // Toast length 1 is LENGTH_LONG.
                        Toast.makeText(getActivity().getApplicationContext(), "Called method", 1).show();
                        ImageButton playBtn = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.playBtnsearch);
                        playBtn.setOnClickListener(new PlayPauseListener(this, playBtn, 1));
                    } else if (purchase.a() == 2) {
                        continue;
                    } else {
                        purchase.a();
                    }
                }
            }
        } else if (responseCode == 7) {
            // Unlocks without looking at the purchase list, using PlayPauseListener mode 0 instead
            // of the mode 1 used above.
            savePurchaseState(getActivity().getApplicationContext(), productId);
            ImageButton playBtn2 = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.playBtnsearch);
            playBtn2.setOnClickListener(new PlayPauseListener(this, playBtn2, 0));
        } else if (responseCode == 1) {
            // The product id is removed from ownedProductIds and the billing client is refreshed.
            ownedProductIds.remove(productId);
            billingClient.refresh();
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks this screen as 5 in the shared settings before anything else loads.
        AppSettings.currentScreen = 5;
        // Read before loadDuaView so the play button can be wired to match the stored purchase
        // flag once the screen is filled.
        boolean isPremium = getActivity().getApplicationContext().getSharedPreferences("alDuaAudioProductIdPref", 0).getBoolean(productId, false);
        View duaViewer = getLayoutInflater().inflate(R.layout.abs_layout_duaviewsearch, null);
        // The inflated action-bar view replaces the layout set in onCreateView, so the button
        // lookups below find the views in this instance.
        ActionBarOptions layoutParams = new ActionBarOptions(0);
        ((HomeActivity) getActivity()).getActionBarHelper().setCustomView(duaViewer, layoutParams);
        ((HomeActivity) getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
        ((ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.bmBtnsearch)).setOnClickListener(new ActionClickListener(this, 1));
        ((ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.gobackFromDuaBtnsearch)).setOnClickListener(new ActionClickListener(this, 2));
        ((ImageButton) getView().findViewById(R.id.exportBtnsearch)).setOnClickListener(new ActionClickListener(this, 3));
        // Runs after the action-bar buttons are wired, because loadDuaView updates the bookmark
        // icon and title inside that custom view.
        loadDuaView();
        View duaView = ViewUtils.getActionBarView((HostActivity) getActivity(), true);
        // Overwrites the mode 0 key listener that loadDuaView just set with mode 2.
        duaView.setOnKeyListener(new BackKeyListener22(this, 2));
        // When bought, play toggles the audio through PlayPauseListener; otherwise
        // ActionClickListener mode 4 handles the press.
        if (isPremium) {
            ImageButton playBtn = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.playBtnsearch);
            playBtn.setOnClickListener(new PlayPauseListener(this, playBtn, 2));
            return;
        }
        ((ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.playBtnsearch)).setOnClickListener(new ActionClickListener(this, 4));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((HostActivity) getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
        ((HostActivity) getActivity()).getActionBarHelper().setCustomView(R.layout.abs_layout_duaviewsearch);
        // The inflated layout is not attached to the container; the fragment transaction attaches
        // it.
        return inflater.inflate(R.layout.fragment_duaviewcontrollersearch, null);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Assumes a player already exists, which loadDuaView provides during onActivityCreated.
        mediaPlayer.stop();
        // Copies the stored purchase flag into AppSettings.audioPurchased; false if it was never
        // saved.
        AppSettings.audioPurchased = getActivity().getApplicationContext().getSharedPreferences("alDuaAudioProductIdPref", 0).getBoolean(productId, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // dbHelper was set by the loadDuaView in onActivityCreated, which the fragment lifecycle
        // runs before onResume.
        dbHelper.openDatabase();
        dbHelper.closeDatabase();
        // Reloading here means the screen is built twice on first display, once in
        // onActivityCreated and once in onResume, and rebuilt from current settings after every
        // resume.
        loadDuaView();
    }
}
