/*
 * Resizes the dua text live as the seek bar moves and stores the chosen size when the user lets
 * go: the Arabic text takes the progress value directly and the English text a smaller size
 * derived from it.
 */
package app.dua.view;

import android.database.Cursor;
import android.widget.SeekBar;
import android.widget.TextView;

import app.dua2.DuaDatabase;
import com.app.cobweb.aldua.R;

public final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ZikrFragment owner;

    public FontSizeSeekListener(ZikrFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView textView = owner.getView().findViewById(R.id.arabicTextView);
        textView.setTextSize((float)seekBar.getProgress());
        textView = owner.getView().findViewById(R.id.englishTextView);
        // The English size is 0.625 of the Arabic size, rounded up: progress 20 gives 12.5, then
        // 13.
        textView.setTextSize((float)((int)Math.ceil((double)seekBar.getProgress() * 0.625D)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The size goes into AppSettings first, then the UPDATE on DUAFONTSIZE is built from it
        // and run between openDatabase and closeDatabase.
        AppSettings.textSize = seekBar.getProgress();
        DuaDatabase db = this.owner.database;
        db.openDatabase();
        StringBuilder query = new StringBuilder();
        query.append("UPDATE DUAFONTSIZE SET qadr_al_dua= '");
        query.append(AppSettings.textSize);
        query.append("'");
        Cursor cursor = db.database.rawQuery(query.toString(), null);

        for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
        }

        cursor.close();
        db.closeDatabase();
    }
}
