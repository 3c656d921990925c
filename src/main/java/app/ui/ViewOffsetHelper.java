/*
 * Records a view together with the top and left it was laid out at, which are the base its offsets
 * are measured from.
 */
package app.ui;

import android.view.View;

/** A child's laid-out position, which OffsetBehavior measures its offsets from. */
public final class ViewOffsetHelper {

	public final View view;
	public int layoutTop;
	public int layoutLeft;

	public ViewOffsetHelper(View view) {
		this.view = view;
	}
}
