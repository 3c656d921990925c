/*
 * Exposes the support action bar through getActionBarHelper, which ViewUtils uses to reach each
 * screen's custom bar view and focus it.
 */
package base;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * The host every screen casts getActivity() to; each screen draws its own bar as the bar's custom
 * view.
 */
public class HostActivity extends AppCompatActivity {

	public ActionBar getActionBarHelper() {
		return getSupportActionBar();
	}
}
