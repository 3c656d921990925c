/*
 * Loads a font resource by id through ResourcesCompat, so font resources work on platforms older
 * than API 26 too.
 */
package util;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;

/** Loads the app's font resources (R.font). */
public final class FontLoader {

	public static Typeface getFont(Context context, int font) {
		return ResourcesCompat.getFont(context, font);
	}
}
