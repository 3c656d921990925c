/*
 * Toggles playback of the fragment's shared mediaPlayer and swaps the button image to match. The
 * image shows the action the next tap will take: play while paused, pause while playing.
 */
package app.dua.view;

import android.view.View;
import android.widget.ImageButton;

import com.app.cobweb.aldua.R;

public final class PlayPauseListener implements View.OnClickListener {

    /**
     * The type code selects a branch, but all branches run the same toggle.
     */
    public final int type;
    public final DuaSearchFragment fragment;
    /**
     * This button's background is changed, not the clicked view's, so the listener can be attached
     * to a different view than the one it updates.
     */
    public final ImageButton button;

    public PlayPauseListener(DuaSearchFragment duaSearchFragment, ImageButton imageButton, int type) {
        this.type = type;
        this.fragment = duaSearchFragment;
        this.button = imageButton;
    }

    @Override
    public final void onClick(View view) {
        DuaSearchFragment duaSearchFragment;
        switch (this.type) {
            case 0:
                duaSearchFragment = this.fragment;
                // The decision uses the player's live isPlaying state rather than the button
                // image, so the two resynchronise on the next tap.
                if (duaSearchFragment.mediaPlayer.isPlaying()) {
                    duaSearchFragment.mediaPlayer.pause();
                    this.button.setBackgroundResource(R.drawable.play);
                    return;
                }
                // The fragment's mediaPlayer must be non-null here, or the tap throws
                // NullPointerException.
                duaSearchFragment.mediaPlayer.start();
                this.button.setBackgroundResource(R.drawable.pause);
                return;
            case 1:
                duaSearchFragment = this.fragment;
                if (duaSearchFragment.mediaPlayer.isPlaying()) {
                    duaSearchFragment.mediaPlayer.pause();
                    this.button.setBackgroundResource(R.drawable.play);
                    return;
                }
                duaSearchFragment.mediaPlayer.start();
                this.button.setBackgroundResource(R.drawable.pause);
                return;
            default:
                duaSearchFragment = this.fragment;
                if (duaSearchFragment.mediaPlayer.isPlaying()) {
                    duaSearchFragment.mediaPlayer.pause();
                    this.button.setBackgroundResource(R.drawable.play);
                    return;
                }
                duaSearchFragment.mediaPlayer.start();
                this.button.setBackgroundResource(R.drawable.pause);
                return;
        }
    }
}
