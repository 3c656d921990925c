/*
 * Consumes the Back key on the dua search screen: in modes 0 and 1 it finishes the hosting
 * activity, and in any other mode it steps back through DuaSearchFragment.navigateWithTransition.
 */
package app.dua.view;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener22 implements View.OnKeyListener {
    
    
    public final DuaSearchFragment fragment;

    /**
     * Fixed at construction; only the default branch behaves differently from modes 0 and 1.
     */
    public final int mode;

    public BackKeyListener22(DuaSearchFragment fragment, int mode) {

        this.mode = mode;

        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {

        switch(mode) {
            case 0:
                // Back returns true on both key down and key up, so neither event reaches default
                // handling. The action runs only on ACTION_DOWN, so one press acts once, and other
                // keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        fragment.getActivity().finish();
                    }
                    return true;
                } else {
                    return false;
                }

            case 1:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        fragment.getActivity().finish();
                    }
                    return true;
                } else {
                    return false;
                }

            default:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        DuaSearchFragment.navigateWithTransition(fragment);
                    }
                    return true;
                } else {
                    return false;
                }
        }
    }
}
