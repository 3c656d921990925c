package app.dua.view;

import android.content.DialogInterface;

/**
 * Every action value runs the same resetZikr call, and the pressed button (which) is never
 * checked, so any dialog button resets.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ZikrFragment dialog;

    public DialogClickListener(ZikrFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0: {
                ZikrFragment.resetZikr(dialog);
                break;
            }
            case 1: {
                ZikrFragment.resetZikr(dialog);
                break;
            }
            case 2: {
                ZikrFragment.resetZikr(dialog);
                break;
            }
            default: {
                ZikrFragment.resetZikr(dialog);
                break;
            }
        }
    }
}
