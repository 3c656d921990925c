/*
 * Handles the confirming button of the reset dialog by resetting the zikr count on the owning
 * AboutPageFragment. Every kind, and any button index passed as which, leads to the same call.
 */
package app.dua.view;

import android.content.DialogInterface;

public final class ResetDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final AboutPageFragment owner;

    public ResetDialogListener(AboutPageFragment fragment, int mode) {
        kind = mode;
        owner = fragment;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                AboutPageFragment.resetZikrCount(owner);
                break;
            case 1:
                AboutPageFragment.resetZikrCount(owner);
                break;
            case 2:
                AboutPageFragment.resetZikrCount(owner);
                break;
            default:
                AboutPageFragment.resetZikrCount(owner);
        }
    }
}
