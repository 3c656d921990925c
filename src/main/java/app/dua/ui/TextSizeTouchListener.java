/*
 * Drives the zikr counter page from raw touches. It raises the shared AppSettings counter, writes
 * it into the ZIKR row named by AppSettings.zikrNumber, shows it, and enables the reset button.
 * Each press opens the page's database helper and closes it again around that single statement.
 * The buzzer, counter and zikr number are static fields, so whichever screen set them last decides
 * which row is written and how often the phone vibrates.
 */
package app.dua.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

import app.dua.view.AboutPageFragment;
import app.dua.view.AppSettings;
import base.HostActivity;
import util.ViewUtils;

/**
 * Kind 2 is the zikr counter page's tap counter: each touch down counts one, stores the count and
 * shows it, and vibrates briefly at each multiple of the zikr's vibration number (0: never). Kind 1
 * (the settings page's sample text) takes no touches.
 */
public final class TextSizeTouchListener implements View.OnTouchListener {
	public final int kind;
	public final Object fragment;

	public TextSizeTouchListener(int kind, Object fragment) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (kind) {
			case 2: {
				// Only the press counts, but every event of kind 2 returns true, so the moves and
				// the release are consumed too and one tap is always one count.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					AboutPageFragment page = (AboutPageFragment) fragment;
					AppSettings.counter++;
					// Example: with buzzer 33, taps 33 and 66 vibrate for 100 ms; buzzer 0 is
					// tested first, so the modulo never divides by zero.
					if (AppSettings.buzzer != 0 && AppSettings.counter % AppSettings.buzzer == 0) {
						((Vibrator) page.getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
					}
					page.db.openDatabase();
					// Walking the cursor runs the UPDATE, as in resetZikrCount.
					Cursor cursor = page.db.database.rawQuery("UPDATE ZIKR SET addad_al_awal= ? WHERE raqam_al_zikr= ?",
							new String[] {String.valueOf(AppSettings.counter), String.valueOf(AppSettings.zikrNumber)});
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						cursor.moveToNext();
					}
					cursor.close();
					page.db.closeDatabase();
					// The count view belongs to the page's own layout, while the reset button is
					// looked up through the activity's window.
					TextView counterView = (TextView) page.getView().findViewById(R.id.counterView);
					counterView.setText(String.valueOf(AppSettings.counter));
					ImageButton zikrResetBtn = (ImageButton) ViewUtils.findView((HostActivity) page.getActivity(), R.id.resetBtn);
					zikrResetBtn.setImageResource(R.drawable.resetwhite);
					zikrResetBtn.setEnabled(true);
				}
				return true;
			}
			// Kind 1 and any other kind return false, so the touch is not consumed and the view
			// handles it as usual.
			default:
				return false;
		}
	}
}
