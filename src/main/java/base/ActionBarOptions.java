/*
 * Adds only a constructor that takes a gravity to ActionBar.LayoutParams.
 */
package base;

import android.support.v7.app.ActionBar;

/** Layout parameters of a screen's custom bar view. */
public class ActionBarOptions extends ActionBar.LayoutParams {

	public ActionBarOptions(int gravity) {
		super(gravity);
	}
}
