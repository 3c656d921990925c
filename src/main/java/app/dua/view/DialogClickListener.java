/*
 * Answers a dialog button press by calling ZikrFragment.resetZikr on the stored fragment. Every
 * action code, whether 0, 1, 2 or anything else, takes the same path, and the button index which
 * is ignored.
 */
package app.dua.view;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chosen at construction; it does not change the result, since every case makes the same call.
     */
    public final int action;
    public final ZikrFragment fragment;

    public DialogClickListener(ZikrFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0: {
                ZikrFragment.resetZikr(fragment);
                break;
            }
            case 1: {
                ZikrFragment.resetZikr(fragment);
                break;
            }
            case 2: {
                ZikrFragment.resetZikr(fragment);
                break;
            }
            default: {
                ZikrFragment.resetZikr(fragment);
                break;
            }
        }
    }
}
