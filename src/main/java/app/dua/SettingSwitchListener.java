/*
 * Writes switch changes from MoreSettingsAdapter into the DUAMODE table through the owner's
 * database. Switches 0 and 1 exclude each other: turning one on sets its column to 1 and then
 * turns the other off. Any other index sets the awal_marrah column to 1 or 0 to match the switch.
 */
package app.dua;

import android.database.Cursor;
import android.widget.CompoundButton;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param compoundButton The compound button view whose state has changed.
     * @param isChecked      The new checked state of the button.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The index is fixed when the listener is created. The adapter passes 0, 1 or 2, and any
        // value other than 0 or 1 takes the default branch.
        switch (switchIndex) {
            case 0:
                if (isChecked) {
                    owner.database.openDatabase();
                    // The UPDATE runs through rawQuery. The cursor is stepped to its end before
                    // closing so the statement has executed before the database is closed.
                    Cursor resultSet = owner.database.database.rawQuery("update DUAMODE set ikhtiyar_al_soat= 1", null);
                    resultSet.moveToFirst();
                    while (!resultSet.isAfterLast()) {
                        resultSet.moveToNext();
                    }
                    resultSet.close();
                    owner.database.closeDatabase();
                    // Unchecking soatSwitch, if it was checked, runs that switch's own listener
                    // with isChecked false, which calls resetSoatAlatool. The direct call below
                    // then runs as well. This needs owner.soatSwitch to have been set by binding
                    // row 1.
                    owner.soatSwitch.setChecked(false);
                    owner.database.resetSoatAlatool();
                } else {
                    owner.database.resetIkhtiyarAlSoat();
                }
                break;
            case 1:
                if (isChecked) {
                    owner.database.openDatabase();
                    Cursor resultSet = owner.database.database.rawQuery("update DUAMODE set soat_alatool= 1", null);
                    resultSet.moveToFirst();
                    while (!resultSet.isAfterLast()) {
                        resultSet.moveToNext();
                    }
                    resultSet.close();
                    owner.database.closeDatabase();
                    // Mirror of case 0. Unchecking ikhtiyarSwitch may run its listener, which
                    // calls resetIkhtiyarAlSoat before the direct call.
                    owner.ikhtiyarSwitch.setChecked(false);
                    owner.database.resetIkhtiyarAlSoat();
                } else {
                    owner.database.resetSoatAlatool();
                }
                break;
            default:
                if (isChecked) {
                    owner.database.openDatabase();
                    Cursor resultSet = owner.database.database.rawQuery("update DUAMODE set ikhtiyar_al_soat_awal_marrah= 1", null);
                    resultSet.moveToFirst();
                    while (!resultSet.isAfterLast()) {
                        resultSet.moveToNext();
                    }
                    resultSet.close();
                    owner.database.closeDatabase();

                } else {
                    // Unlike switches 0 and 1, turning this one off writes 0 directly and leaves
                    // the other switches alone.
                    owner.database.openDatabase();
                    Cursor resultSet = owner.database.database.rawQuery("update DUAMODE set ikhtiyar_al_soat_awal_marrah= 0", null);
                    resultSet.moveToFirst();
                    while (!resultSet.isAfterLast()) {
                        resultSet.moveToNext();
                    }
                    resultSet.close();
                    owner.database.closeDatabase();
                }
                break;
        }
    }

    /**
     * Gives access to the shared database and to the switch fields set by the adapter's getView.
     */
    public final MoreSettingsAdapter owner;
    public final int switchIndex;

    public SettingSwitchListener(MoreSettingsAdapter moreSettingsAdapter, int switchIndex) {
        this.switchIndex = switchIndex;
        this.owner = moreSettingsAdapter;
    }

}
