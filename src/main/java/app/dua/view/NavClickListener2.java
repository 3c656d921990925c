/*
 * Click handler for the dua list: kind 0 clears the search and opens through DualistFragment, and
 * any other kind only hides the keyboard.
 */
package app.dua.view;

import android.view.View;

public final class NavClickListener2 implements View.OnClickListener {
    public final int kind;
    public final DualistFragment owner;

    public NavClickListener2(DualistFragment fragment, int mode) {
        kind = mode;
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                DualistFragment.clearSearchAndOpen(owner);
                break;
            default:
                owner.hideKeyboard();
        }
    }
}
