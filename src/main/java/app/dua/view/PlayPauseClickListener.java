/*
 * Toggles DuaFragment's audio player between playing and paused. It swaps the button's background
 * so that it shows the action the next tap will take: the play icon while paused and the pause
 * icon while playing.
 */
package app.dua.view;

import android.view.View;
import android.widget.ImageButton;

import com.app.cobweb.aldua.R;

public final class PlayPauseClickListener implements View.OnClickListener {


    public final DuaFragment fragment;

    public final ImageButton button;

    /**
     * Every mode runs the identical toggle.
     */
    public final int mode;

    public PlayPauseClickListener(DuaFragment fragment, ImageButton button, int mode) {

        this.mode = mode;
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        switch(mode) {
            case 0:
                // The branch depends on the player's isPlaying() at the moment of the tap, not on
                // which icon is showing, so the icon is brought back in line with the player on
                // each tap.
                if(fragment.player.isPlaying()) {
                    fragment.player.pause();
                    button.setBackgroundResource(R.drawable.play);
                } else {
                    fragment.player.start();
                    button.setBackgroundResource(R.drawable.pause);
                }
                return;
            case 1:
                if(fragment.player.isPlaying()) {
                    fragment.player.pause();
                    button.setBackgroundResource(R.drawable.play);
                } else {
                    fragment.player.start();
                    button.setBackgroundResource(R.drawable.pause);
                }
                return;
            default:
                if(fragment.player.isPlaying()) {
                    fragment.player.pause();
                    button.setBackgroundResource(R.drawable.play);
                } else {
                    fragment.player.start();
                    button.setBackgroundResource(R.drawable.pause);
                }
        }
    }
}
