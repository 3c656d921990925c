package base;

import android.support.v4.app.p_2;
import android.support.v7.app.ActionBar;

/** The host every screen casts e() to; each screen draws its own bar as the bar's custom view. */
public class HostActivity extends p_2 {

	public ActionBar getActionBarHelper() {
		return getSupportActionBar();
	}
}
