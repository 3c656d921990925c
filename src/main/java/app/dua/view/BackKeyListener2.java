/*
 * Turns a back-key press on a view into a call to DualistFragment.openNextScreen for the owner;
 * both mode branches run the same steps.
 */
package app.dua.view;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener2 implements View.OnKeyListener {
	public final DualistFragment owner;
	public final int mode;

	public BackKeyListener2(DualistFragment owner, int mode){
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		boolean b1 = false;
		switch (mode) {
			default:{
				// Only ACTION_DOWN opens the screen, yet ACTION_UP also returns true, so no part
				// of a back press passes on.
				if(b1 = (keyCode == KeyEvent.KEYCODE_BACK)) {
					if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
						DualistFragment.openNextScreen(owner);
					}
					b1 = true;
				}
				return b1;
			}
			case 0: {
				if(b1 = (keyCode == KeyEvent.KEYCODE_BACK)){
					if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
						DualistFragment.openNextScreen(owner);
					}
					b1 = true;
				}
				return b1;
			}
		}
	}
}
