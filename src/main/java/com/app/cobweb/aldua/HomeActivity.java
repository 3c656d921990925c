/*
 * Runs the app's only activity. It shows a custom bar and wires five top-level buttons to itself.
 * It swaps each screen into R.id.container with a plain replace, and starts on the dua list.
 */
package com.app.cobweb.aldua;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.View;

import app.dua.view.AboutPageFragment;
import app.dua.view.ContentFragment;
import app.dua.view.DualistFragment;
import app.dua.view.ZikrFragment;
import base.HostActivity;

/**
 * The start: hosts every screen in one container, opens the home list, and has a row of buttons
 * for the top-level screens (duas, bookmarks, zikr, settings, about).
 */
public class HomeActivity extends HostActivity implements View.OnClickListener {

	/**
	 * The screens take their page from their constructors, which the system cannot call again, so
	 * turning the screen is handled in place (the manifest's configChanges) and a host that the
	 * system rebuilds starts again at home instead of restoring them.
	 */
	@Override
	protected void onCreate(Bundle state) {
		// With a null bundle the fragment manager has nothing to restore, so the open() call at
		// the end adds the only screen.
		super.onCreate(null);
		setContentView(R.layout.activity_home);
		// setDisplayOptions replaces the whole option mask, so only the custom view is shown, with
		// no title or home item.
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		for (int id : new int[] {R.id.duasButton, R.id.bookmarksButton, R.id.zikrButton, R.id.settingsButton, R.id.aboutButton}) {
			findViewById(id).setOnClickListener(this);
		}
		open(new DualistFragment());
	}

	@Override
	public void onClick(View button) {
		int id = button.getId();
		// The duas button, and any other id, gets a fresh DualistFragment; the zikr and settings
		// screens are both ZikrFragment, told apart by page 0 and page 1.
		open(id == R.id.bookmarksButton ? new ContentFragment(0)
				: id == R.id.zikrButton ? new ZikrFragment(0)
				: id == R.id.settingsButton ? new ZikrFragment(1)
				: id == R.id.aboutButton ? new AboutPageFragment(1)
				: new DualistFragment());
	}

	/**
	 * There is no back stack and no animation, so each call discards the current screen.
	 */
	public void open(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
	}
}
