/*
 * Dialog button handler that cancels the dialog whatever its type code or the button pressed.
 */
package app.dua.view;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    /**
     * The type only picks a branch, and every branch does the same thing, so the value never
     * changes behaviour.
     */
    public final int type;

    public CancelDialogListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Codes 0 through 15 and every other value reach an identical cancel() call. Cancelling,
        // unlike dismissing, also triggers any OnCancelListener registered on the dialog.
        switch (this.type) {
            case 0:
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                dialogInterface.cancel();
                return;
            case 3:
                dialogInterface.cancel();
                return;
            case 4:
                dialogInterface.cancel();
                return;
            case 5:
                dialogInterface.cancel();
                return;
            case 6:
                dialogInterface.cancel();
                return;
            case 7:
                dialogInterface.cancel();
                return;
            case 8:
                dialogInterface.cancel();
                return;
            case 9:
                dialogInterface.cancel();
                return;
            case 10:
                dialogInterface.cancel();
                return;
            case 11:
                dialogInterface.cancel();
                return;
            case 12:
                dialogInterface.cancel();
                return;
            case 13:
                dialogInterface.cancel();
                return;
            case 14:
                dialogInterface.cancel();
                return;
            case 15:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
