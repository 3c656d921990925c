/*
 * Static helpers with no state of their own. Each one wraps one or two framework calls on the
 * activity, manager or view it is given. This way every screen finds views, focuses its bar and
 * animates the same way.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import base.HostActivity;

/** View helpers the screens share. */
public final class ViewUtils {

	/** Finds a view anywhere in the window: the bar's custom view or the shown screen. */
	public static View findView(Activity activity, int id) {
		return activity.findViewById(id);
	}

	/** The bar's custom view, focused so that the key listener set on it gets the back key. */
	public static View getActionBarView(HostActivity activity, boolean focusable) {
		// getCustomView is null until the screen has set its custom view, so this must be called
		// after that.
		View view = activity.getActionBarHelper().getCustomView();
		view.setFocusableInTouchMode(focusable);
		view.requestFocus();
		return view;
	}

	public static FragmentTransaction beginAnimatedTransaction(FragmentManager manager, int enter, int exit, int popEnter, int popExit) {
		// The pop pair plays only if this transaction is later popped from the back stack.
		return manager.beginTransaction().setCustomAnimations(enter, exit, popEnter, popExit);
	}

	public static Animation fadeAnimation(float from, float to, long duration) {
		Animation animation = new AlphaAnimation(from, to);
		// The duration is in milliseconds; the view does not keep the end alpha unless the caller
		// sets fillAfter.
		animation.setDuration(duration);
		return animation;
	}

	public static void applyFont(Context context, int font, TextView view, int unit, float size) {
		view.setTypeface(FontLoader.getFont(context, font));
		view.setTextSize(unit, size);
	}
}
