/*
 * Resets the bookmarks of the given ContentFragment when a dialog button is clicked.
 */
package app.dua.view;

import android.content.DialogInterface;

public final class DuaDialogClickListener implements DialogInterface.OnClickListener {
    public final int language;
    public final ContentFragment fragment;

    public DuaDialogClickListener(ContentFragment fragment, int language) {
        this.language = language;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every branch, including default, makes the same resetBookmarks call, so neither the
        // language value nor the button index changes the result.
        switch (this.language) {
            case 0:
                ContentFragment.resetBookmarks(this.fragment);
                return;
            case 1:
                ContentFragment.resetBookmarks(this.fragment);
                return;
            case 2:
                ContentFragment.resetBookmarks(this.fragment);
                return;
            default:
                ContentFragment.resetBookmarks(this.fragment);
                return;
        }
    }
}
