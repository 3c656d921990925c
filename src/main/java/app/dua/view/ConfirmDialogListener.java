/*
 * Handles the Yes button of the bookmark removal dialog built in ActionClickListener2: it clears
 * the bookmark on the fragment, then moves on through DuaFragment.openNextBookmarkDua.
 */
package app.dua.view;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {


    public final DuaFragment fragment;

    /**
     * Set per language (0 to 3) by the dialog code, but every value runs the same two steps in the
     * same order.
     */
    public final int mode;

    public ConfirmDialogListener(DuaFragment fragment, int mode) {

        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch(mode) {
            case 0:
                fragment.resetBookmark();

                DuaFragment.openNextBookmarkDua(fragment);
                return;
            case 1:
                fragment.resetBookmark();

                DuaFragment.openNextBookmarkDua(fragment);
                return;
            case 2:
                fragment.resetBookmark();

                DuaFragment.openNextBookmarkDua(fragment);
                return;
            default:
                fragment.resetBookmark();

                DuaFragment.openNextBookmarkDua(fragment);
                return;
        }
    }
}
