/*
 * Lists setting rows, of which only the first three carry working on/off switches, backed by a
 * DuaDatabase opened for this adapter. Binding rows 0, 1 and 2 stores those rows' Switch views in
 * public fields and attaches a SettingSwitchListener that holds this adapter. The listener then
 * reaches the database and the other switches through those fields. Row 2's bind reads the
 * switches from rows 0 and 1, so it depends on those rows having been bound first.
 */
package app.dua;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Switch;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.dua.view.AppSettings;

import app.dua2.DuaDatabase;

import util.FontLoader;

import model.SettingItem;

public final class MoreSettingsAdapter extends BaseAdapter {

    public final List items;
    public final Context context;
    /**
     * These switch fields are null until their rows are bound, and they are replaced each time a
     * row is inflated again. They always point at the switch from the most recent bind of that
     * row.
     */
    public Switch ikhtiyarSwitch;
    public Switch soatSwitch;
    public final DuaDatabase database;
    public Switch firstTimeSwitch;

    public MoreSettingsAdapter(FragmentActivity context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.database = new DuaDatabase(context);
        // Create the database file on first launch
        File file = context.getApplicationContext().getDatabasePath("aldua4.0.db");
        if (!file.exists()) {
            database.getReadableDatabase();
            database.close();
        }
        // These three loads run on every construction, whether or not the file was just created.
        database.loadIkhtiyarAlSoat();
        database.loadSoatAlatool();
        database.loadIkhtiyarAlSoatFirstTime();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public final long getItemId(int index) {
        return ((SettingItem) items.get(index)).id;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup root) {
        // A new row is inflated on every call, so each bind creates a new Switch that replaces the
        // stored field.
        View view = View.inflate(context, R.layout.item_listview_moresettings, null);
        TextView textView = view.findViewById(R.id.tv_moreText);
        // Mode 0 uses roboto at 14sp, mode 1 uses jn at 25sp, and mode 2 and unknown modes use
        // roboto at 20sp.
        switch (AppSettings.languageMode) {
            case 0:
                Typeface englishTypeface = FontLoader.getFont(context, R.font.roboto);
                textView.setTypeface(englishTypeface);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 1:
                Typeface urduTypeface = FontLoader.getFont(context, R.font.jn);
                textView.setTypeface(urduTypeface);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                break;
            case 2:
                Typeface arabicTypeface = FontLoader.getFont(context, R.font.roboto);
                textView.setTypeface(arabicTypeface);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                break;
            default:
                Typeface typefaceDefault = FontLoader.getFont(context, R.font.roboto);
                textView.setTypeface(typefaceDefault);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                break;
        }
        textView.setText(((SettingItem) items.get(index)).text);
        // For rows 3 and up, the switch is hidden but still takes up space, and no listener is
        // attached, so those rows show text only.
        if (index > 2) {
            (view.findViewById(R.id.onOffSwitch)).setVisibility(View.INVISIBLE);
        }
        if (index == 0) {
            ikhtiyarSwitch = view.findViewById(R.id.onOffSwitch);
            database.loadIkhtiyarAlSoat();
            ikhtiyarSwitch.setChecked(app.dua.view.AppSettings.loopMode != 0);
            // The listener is attached after setChecked, so setting the initial state on this new
            // switch does not trigger a database write.
            ikhtiyarSwitch.setOnCheckedChangeListener(
                    new app.dua.SettingSwitchListener(this,
                            0));
            return view;
        }
        if (index == 1) {
            soatSwitch = view.findViewById(R.id.onOffSwitch);
            database.loadSoatAlatool();
            soatSwitch.setChecked(app.dua.view.AppSettings.autoPlay != 0);
            soatSwitch.setOnCheckedChangeListener(
                    new app.dua.SettingSwitchListener(this,
                            1));
            return view;
        }
        // Row 2 uses ikhtiyarSwitch and soatSwitch, which are only set once rows 0 and 1 have been
        // bound.
        if (index == 2) {
            firstTimeSwitch = view.findViewById(R.id.onOffSwitch);
            firstTimeSwitch.setOnCheckedChangeListener(
                    new app.dua.SettingSwitchListener(this,
                            2));
            if (app.dua.view.AppSettings.dependentSwitches) {
                ikhtiyarSwitch.setEnabled(true);
                soatSwitch.setEnabled(true);
            } else {
                ikhtiyarSwitch.setEnabled(true);
                soatSwitch.setEnabled(true);
            }
            // These switches already have listeners attached, so any state change made here runs
            // SettingSwitchListener and its database writes.
            database.loadIkhtiyarAlSoat();
            if (app.dua.view.AppSettings.loopMode == 0) {
                ikhtiyarSwitch.setChecked(false);
            } else {
                ikhtiyarSwitch.setChecked(true);
            }
            database.loadSoatAlatool();
            if (app.dua.view.AppSettings.autoPlay == 0) {
                soatSwitch.setChecked(false);
            } else {
                soatSwitch.setChecked(true);
            }
            database.loadIkhtiyarAlSoatFirstTime();
            // firstTimeSwitch gets its listener before this call, so a state change here writes
            // ikhtiyar_al_soat_awal_marrah back to DUAMODE.
            if (app.dua.view.AppSettings.ikhtiyarAlSoatFirstTime == 0) {
                firstTimeSwitch.setChecked(false);
            } else {
                firstTimeSwitch.setChecked(true);
            }
        }
        return view;
    }

}
