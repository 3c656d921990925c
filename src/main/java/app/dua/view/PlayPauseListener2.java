/*
 * Toggles the dua fragment's media player between playing and paused on each tap, and swaps the
 * given button's background so it shows the action the next tap will take. All three branches of
 * the kind switch behave the same.
 */
package app.dua.view;

import android.view.View;
import android.widget.ImageButton;

import com.app.cobweb.aldua.R;

public final class PlayPauseListener2 implements View.OnClickListener {
    public final int kind;
    public final DuaFragment owner;
    public final ImageButton button;


    public PlayPauseListener2(DuaFragment fragment, ImageButton play, int mode) {
        kind = mode;
        owner = fragment;
        button = play;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // isPlaying decides the branch: a playing player is paused and the button gets the
                // play image, otherwise the player starts and the button gets the pause image. The
                // owner's player must be non-null when tapped.
                if (owner.player.isPlaying()) {
                    owner.player.pause();
                    button.setBackgroundResource(R.drawable.play);
                } else {
                    owner.player.start();
                    button.setBackgroundResource(R.drawable.pause);
                }
                break;
            case 1:
                if (owner.player.isPlaying()) {
                    owner.player.pause();
                    button.setBackgroundResource(R.drawable.play);
                } else {
                    owner.player.start();
                    button.setBackgroundResource(R.drawable.pause);
                }
                break;
            default:
                if (owner.player.isPlaying()) {
                    owner.player.pause();
                    button.setBackgroundResource(R.drawable.play);
                } else {
                    owner.player.start();
                    button.setBackgroundResource(R.drawable.pause);
                }
        }
    }
}
