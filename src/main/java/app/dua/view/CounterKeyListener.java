/*
 * Handles the back key for the dua screen: kinds 0 and 1 close the hosting activity, while any
 * other kind opens the next dua instead. Keys other than back are left unhandled.
 */
package app.dua.view;

import android.view.KeyEvent;
import android.view.View;

public final class CounterKeyListener implements View.OnKeyListener {


    public final int kind;
    public final DuaFragment owner;

    public CounterKeyListener(DuaFragment fragment, int mode) {
        kind = mode;
        owner = fragment;
    }



    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (kind) {
            case 0:
                // Back is consumed on both press and release by returning true, so the default
                // back handling never runs; the action fires only on ACTION_DOWN, once per key
                // stroke.
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        owner.getActivity().finish();
                    }
                    return true;
                } else {
                    return false;
                }
            case 1:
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
                        // Unlike kinds 0 and 1, this one keeps the activity open and moves on to
                        // the next dua.
                        DuaFragment.openNextDua(owner);
                    }
                    return true;
                } else {
                    return false;
                }
        }
    }
}
