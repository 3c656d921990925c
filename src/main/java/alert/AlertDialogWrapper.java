/*
 * A plain AlertDialog subclass that DialogBuilder fills and returns as the app's confirmation
 * dialog.
 */
package alert;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/** The app's confirmation dialog (built by DialogBuilder). */
public final class AlertDialogWrapper extends AlertDialog {

	public AlertDialogWrapper(Context context) {
		super(context);
	}
}
