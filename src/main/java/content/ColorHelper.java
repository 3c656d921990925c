/*
 * Resolves a colour resource id to its packed ARGB int through ContextCompat, on any API level.
 */
package content;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/** Reads the app's colour resources (R.color). */
public final class ColorHelper {

	public static int getColor(Context context, int color) {
		return ContextCompat.getColor(context, color);
	}
}
