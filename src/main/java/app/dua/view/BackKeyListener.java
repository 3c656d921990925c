/*
 * Handles key events for several fragments, with the type code choosing which fragment class
 * this.fragment is cast to and what back does. Types 0, 1, 2, 3, 6 and 7 finish the host activity,
 * 4 clears the search and reopens, 5 and the default navigate forward and backward on an about
 * page, and 8 opens with a slide. Each branch returns true for every back event and false for any
 * other key, so other keys reach the view's normal handling. The fragment passed in must match the
 * class its type casts to, or a back press throws ClassCastException.
 */
package app.dua.view;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {

    /**
     * Type code: it sets both the cast applied to fragment and the action run on back; values
     * above 8 fall to the default branch.
     */
    public final int type;
    public final Fragment fragment;

    /**
     * Nothing checks that i and fragment agree; a mismatch fails only at the first back press.
     */
    public BackKeyListener(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    // Consumes the back key and acts on its key-down event
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean bp;
        switch (this.type) {
            case 0:
                // Keys other than back return false, so they are left for the view's normal
                // handling.
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    bp = false;
                } else {
                    // One press sends both ACTION_DOWN and ACTION_UP here; acting only on down
                    // keeps a press from finishing or navigating twice.
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        ((AboutPageFragment) this.fragment).getActivity().finish();
                    }
                    // True is also returned for ACTION_UP, so the release of the back key is
                    // consumed along with the press.
                    bp = true;
                }
                return bp;
            case 1:
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    bp = false;
                } else {
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        ((AboutPageFragment) this.fragment).getActivity().finish();
                    }
                    bp = true;
                }
                return bp;
            case 2:
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    bp = false;
                } else {
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        ((ContentFragment) this.fragment).getActivity().finish();
                    }
                    bp = true;
                }
                return bp;
            case 3:
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    bp = false;
                } else {
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        ((ZikrFragment) this.fragment).getActivity().finish();
                    }
                    bp = true;
                }
                return bp;
            case 4:
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    bp = false;
                } else {
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        // Clears the search and reopens the list rather than finishing the
                        // activity.
                        DualistFragment.clearSearchAndOpen((DualistFragment) this.fragment);
                    }
                    bp = true;
                }
                return bp;
            case 5:
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    bp = false;
                } else {
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        // Type 5 moves forward on the about page, while the default branch moves
                        // backward.
                        AboutPageFragment.navigateForward((AboutPageFragment) this.fragment);
                    }
                    bp = true;
                }
                return bp;
            case 6:
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    bp = false;
                } else {
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        ((DualistFragment) this.fragment).getActivity().finish();
                    }
                    bp = true;
                }
                return bp;
            case 7:
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    bp = false;
                } else {
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        ((ContentFragment) this.fragment).getActivity().finish();
                    }
                    bp = true;
                }
                return bp;
            case 8:
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    bp = false;
                } else {
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        // Only type 8 targets PrivacyFragment.
                        PrivacyFragment.openWithSlide((PrivacyFragment) this.fragment);
                    }
                    bp = true;
                }
                return bp;
            default:
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    bp = false;
                } else {
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        // Any type outside 0 to 8 lands here and requires an AboutPageFragment.
                        AboutPageFragment.navigateBackward((AboutPageFragment) this.fragment);
                    }
                    bp = true;
                }
                return bp;
        }
    }
}
