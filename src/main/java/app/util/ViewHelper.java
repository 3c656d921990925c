/*
 * Two static pass-throughs to ViewCompat that shift a view by a pixel offset, vertically or
 * horizontally.
 */
package app.util;

import android.support.v4.view.ViewCompat;
import android.view.View;

/** Moves a view by an offset (OffsetBehavior). */
public final class ViewHelper {

	public static void offsetTopAndBottom(View view, int offset) {
		ViewCompat.offsetTopAndBottom(view, offset);
	}

	public static void offsetLeftAndRight(View view, int offset) {
		ViewCompat.offsetLeftAndRight(view, offset);
	}
}
