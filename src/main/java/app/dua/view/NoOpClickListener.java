/*
 * A click listener whose onClick does nothing, ignoring every tap.
 */
package app.dua.view;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
