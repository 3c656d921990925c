/*
 * Decides what happens when a dua's audio finishes. Every mode first reloads the auto-play
 * setting, and with auto-play off the button just returns to the play icon. Otherwise modes 0 and
 * 1 compare a played count with repeatTarget, then either advance and restart DuaFragment's player
 * or stop it. Any other mode advances DuaSearchFragment's player until the last dua in the list.
 */
package app.dua.view;

import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.widget.ImageButton;

import com.app.cobweb.aldua.R;

public final class MediaCompletionListener2 implements MediaPlayer.OnCompletionListener {


    /**
     * The cast depends on mode in onCompletion: modes 0 and 1 need a DuaFragment and any other
     * mode a DuaSearchFragment, or the cast throws ClassCastException.
     */
    public final Fragment owner;

    public final int mode;

    public final ImageButton button;


    public MediaCompletionListener2(Fragment owner, ImageButton button, int mode) {

        this.mode = mode;

        this.owner = owner;
        this.button = button;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {

        switch(mode) {
            case 0:
                DuaFragment fragment = (DuaFragment) owner;
                // The stored auto-play switch is read on every completion, before the check.
                fragment.dbHelper.loadSoatAlatool();

                // With autoPlay at 0, playback just ends and the button returns to the play
                // icon.
                if (AppSettings.autoPlay == 0) {
                    button.setBackgroundResource(R.drawable.play);
                    return;
                }

                // repeatTarget is parsed as an integer on every completion. With a target of 3, a
                // count of 4 moves to the next dua and starts playing, while a count of 3 or less
                // stops playback.
                if (AppSettings.duaPlayedCount > Integer.valueOf(AppSettings.repeatTarget)) {
                    DuaFragment.goToNextDua(fragment);
                    fragment.player.start();
                } else {
                    fragment.player.stop();
                    fragment.stopPlayback();
                }
                return;
            case 1:
                fragment = (DuaFragment) owner;
                fragment.dbHelper.loadSoatAlatool();

                if (AppSettings.autoPlay == 0) {
                    button.setBackgroundResource(R.drawable.play);
                    return;
                }

                // This is the same rule for bookmarks, using bookmarkPlayedCount and the bookmark
                // skip in place of the plain ones.
                if (AppSettings.bookmarkPlayedCount > Integer.valueOf(AppSettings.repeatTarget)) {
                    DuaFragment.skipToNextBookmarkDua(fragment);
                    fragment.player.start();
                } else {
                    fragment.player.stop();
                    fragment.stopPlayback();
                }
                return;
            default:
                DuaSearchFragment duasearchfragment = (DuaSearchFragment) owner;
                duasearchfragment.dbHelper.loadSoatAlatool();

                if (AppSettings.autoPlay == 0) {
                    button.setBackgroundResource(R.drawable.play);
                    return;
                }

                Integer.valueOf(AppSettings.repeatTarget);

                // currentIndex equal to duaCount - 1 marks the last entry. With 10 duas, index 9
                // stops playback, and any lower index advances and restarts the player.
                if (AppSettings.duaCount - 1 == AppSettings.currentIndex) {
                    duasearchfragment.mediaPlayer.stop();
                    duasearchfragment.stopPlayback();
                } else {
                    DuaSearchFragment.showNextDuaOrStop(duasearchfragment);
                    duasearchfragment.mediaPlayer.start();
                }
                return;
        }
    }
}
