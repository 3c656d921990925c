/*
 * Holds a dialog's message and cancelable flag until DialogBuilder.create copies them onto the
 * dialog.
 */
package alert;

/** What a DialogBuilder's dialog shows: its message, and whether back may cancel it. */
public final class AlertParams {

	public CharSequence message;
	public boolean cancelable = true;
}
