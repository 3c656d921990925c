/*
 * Closes the activity hosting a ZikrFragment when the back key is pressed; both branches of the
 * kind switch act the same way.
 */
package app.dua.view;

import android.view.KeyEvent;
import android.view.View;

public final class ExitOnBackKeyListener implements View.OnKeyListener {
    public final int kind;
    public final ZikrFragment owner;


    public ExitOnBackKeyListener(ZikrFragment fragment, int mode) {

        kind = mode;
        owner = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (kind) {
            case 0:
                // True is returned for both the press and the release of back, so the event is
                // consumed; finish() runs on the press only. Any other key returns false and
                // passes on.
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        owner.getActivity().finish();
                    }
                    return true;
                } else {
                    return false;
                }
            default:
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        owner.getActivity().finish();
                    }
                    return true;
                } else {
                    return false;
                }
        }
    }
}
