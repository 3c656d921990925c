/*
 * Reacts to a NumberPicker change on the about page by taking the text for the new index and
 * handing it, one second later, to a BackgroundTask.
 */
package app.dua.view;

import android.os.Handler;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.ui.BackgroundTask;

public final class DelayedValueChangeListener implements NumberPicker.OnValueChangeListener {

    public final AboutPageFragment fragment;
    public final String[] values;
    public final TextView display;

    public DelayedValueChangeListener(AboutPageFragment fragment, String[] values, TextView display) {
        this.fragment = fragment;
        this.values = values;
        this.display = display;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // newVal is used directly as an index, so values needs an entry for every picker value.
        final String selectedValue = values[newVal];

        // Each change posts its own delayed task, and tasks already waiting are not cancelled.
        new Handler().postDelayed(new BackgroundTask(this, selectedValue, 5, false), 1000);
    }
}
