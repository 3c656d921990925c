/*
 * Handles the back key on a ContentFragment by calling ContentFragment.pushFragment on the key
 * press; every kind acts the same.
 */
package app.dua.view;

import android.view.KeyEvent;
import android.view.View;

public final class TransitionKeyListener implements View.OnKeyListener {

    public final int kind;
    public final ContentFragment owner;

    public TransitionKeyListener(ContentFragment fragment, int mode) {
        kind = mode;
        owner = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (kind) {
            case 0:
                // Back is consumed on both press and release so the system's own back action never
                // runs, while pushFragment runs only once per stroke on ACTION_DOWN; other keys
                // return false.
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (((keyCode == KeyEvent.KEYCODE_BACK)) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        ContentFragment.pushFragment(owner);
                    }
                    return true;
                } else {
                    return false;
                }
            default:
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (((keyCode == KeyEvent.KEYCODE_BACK)) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        ContentFragment.pushFragment(owner);
                    }
                    return true;
                } else {
                    return false;
                }
        }
    }
}
