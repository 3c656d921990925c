/*
 * Builds one confirmation dialog. The constructor makes the dialog at once, and the button setters
 * attach buttons to it directly. create then copies the message and cancelable flag from params
 * onto that same dialog and returns it. So params must be filled before create, and every call to
 * create returns the same dialog.
 */
package alert;

import android.content.Context;
import android.content.DialogInterface;

/** Builds a confirmation dialog: the message and cancelable flag from params, and two buttons. */
public final class DialogBuilder {

	public final AlertParams params = new AlertParams();
	private final AlertDialogWrapper dialog;

	public DialogBuilder(Context context) {
		dialog = new AlertDialogWrapper(context);
	}

	public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
	}

	public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
	}

	public AlertDialogWrapper create() {
		dialog.setMessage(params.message);
		dialog.setCancelable(params.cancelable);
		return dialog;
	}
}
