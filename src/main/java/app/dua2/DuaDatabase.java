/*
 * Reads and writes a prebuilt SQLite file of duas and user settings, copying query results into
 * static fields of AppSettings or into lists of model objects. Every query method runs the same
 * cycle: openDatabase, one SQL statement built by concatenating current AppSettings values, a walk
 * over the cursor, then closeDatabase, so no connection stays open between calls. Inputs such as
 * currentDuaId, secondDuaId, sectionId, subSectionId, languageMode and fontId are read at call
 * time, so callers set them first, and most methods report back by assigning AppSettings fields
 * rather than returning values. languageMode chooses the column suffix for every localized text
 * and fontId chooses between the Arabic and Urdu text columns. The alm_al_ikthiyar flag on DUA
 * rows holds the selection state that the mark, clear, count and list methods share.
 */
package app.dua2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.dua.view.AppSettings;

import model.BookmarkItem;
import model.DuaEntry;
import model.MasnoonEntry;
import model.SectionEntry;

/**
 * Extends SQLiteOpenHelper for its constructor, but every query goes through the database field
 * opened by openDatabase, not through getReadableDatabase or getWritableDatabase.
 */
public final class DuaDatabase extends SQLiteOpenHelper {
    /**
     * Used both as the helper's name and to resolve the file path in openDatabase, so the two
     * refer to the same file in the app's database directory.
     */
    private static final String DATABASE_NAME = "aldua4.0.db";
    /**
     * Kept so openDatabase can resolve the database path on each call.
     */
    public final Context context;
    /**
     * Null until the first openDatabase; after closeDatabase it still points at the closed
     * instance, which openDatabase detects through isOpen and replaces with a fresh one.
     */
    public SQLiteDatabase database;

    /**
     * Empty, so nothing here creates the DUA, DuaMode, DUAFONTSIZE or DuaFontSelection tables that
     * the queries read; they have to be present in the file already.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    /**
     * Empty, and the version given to super is 1, so no schema change is applied through this
     * helper.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public DuaDatabase(Context context) {
        // Version 1 with a null cursor factory; constructing the helper opens no connection.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    public final void openDatabase() {
        // Opens the file directly by path rather than through the helper, so onCreate and
        // onUpgrade take no part; with OPEN_READWRITE and no CREATE_IF_NECESSARY flag the file is
        // not created if it is absent.
        String path = context.getDatabasePath(DATABASE_NAME).getPath();
        // Reusing an instance that is still open keeps a repeated call from opening a second
        // connection; a closed instance falls through and is reopened.
        if (database != null && database.isOpen()) {
            return;
        }
        database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public final void closeDatabase() {
        // The null check covers a call made before any openDatabase. The field is left pointing at
        // the closed instance, and openDatabase relies on isOpen to notice that.
        if (database != null) {
            database.close();
        }
    }


    /**
     * Sets soat_alatool to 0 on every DUAMODE row, since the UPDATE has no WHERE clause;
     * loadSoatAlatool reads that column back into autoPlay.
     */
    public final void resetSoatAlatool() {

        openDatabase();
        // rawQuery compiles the UPDATE into a cursor, and the statement executes when the cursor
        // is first moved, so the moveToFirst below is what applies the change.
        Cursor cursor = database.rawQuery("update DUAMODE set soat_alatool= 0", null);
        cursor.moveToFirst();
        // An UPDATE yields no rows, so isAfterLast is already true and the loop exits at once; it
        // just mirrors the walk used by the read methods.
        while (!cursor.isAfterLast()) {

            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }

    /**
     * Sets ikhtiyar_al_soat to 0 on every DUAMODE row; loadIkhtiyarAlSoat copies that column into
     * loopMode.
     */
    public final void resetIkhtiyarAlSoat() {

        openDatabase();
        Cursor cursor = database.rawQuery("update DUAMODE set ikhtiyar_al_soat= 0", null);
        // As in resetSoatAlatool, moving the cursor is the step that makes the UPDATE execute.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }

    /**
     * Clears the selection flag for currentDuaId only; every other row keeps its flag, and a dua
     * already at 0 stays at 0.
     */
    public final void clearDuaSelection() {
        openDatabase();
        // The id is turned into text and quoted, so for currentDuaId 42 the statement ends with
        // WHERE raqam_al_dua='42'.
        Cursor cursor = database.rawQuery("UPDATE DUA SET alm_al_ikthiyar= 0  WHERE raqam_al_dua='" + Integer.valueOf(AppSettings.currentDuaId).toString() + "'", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }

    /**
     * Sets the selection flag to 1 for currentDuaId. isDuaSelected, loadSelectedDuaCount,
     * loadBookmarkRange and listSelectedDuas all read this flag.
     */
    public final void markDuaSelected() {
        openDatabase();
        // Marking a dua that is already selected leaves the flag at 1, so repeated calls do not
        // raise the total that loadSelectedDuaCount reports.
        Cursor cursor = database.rawQuery("UPDATE DUA SET alm_al_ikthiyar= 1  WHERE raqam_al_dua='" + Integer.valueOf(AppSettings.currentDuaId).toString() + "'", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }

    /**
     * Copies taqrar of currentDuaId into AppSettings.repeatTarget. With no matching row,
     * repeatCount keeps its previous value. With several rows, the last one read wins.
     */
    public final void loadTaqrarCount() {
        // Shares repeatTarget with loadBookmarkSettings, so whichever of the two runs last decides
        // the value the caller sees.
        openDatabase();
        Cursor cursor = database.rawQuery("SELECT taqrar FROM DUA WHERE raqam_al_dua='" + Integer.valueOf(AppSettings.currentDuaId).toString() + "'", null);
        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs and the target field keeps its old value; the other read methods follow the
        // same pattern.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AppSettings.repeatTarget = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }

    /**
     * Reads taqrar for secondDuaId rather than currentDuaId, into the same repeatTarget that
     * loadTaqrarCount writes; when no row has that id, repeatTarget is left as it was.
     */
    public final void loadBookmarkSettings() {
        openDatabase();
        Cursor cursor = database.rawQuery("SELECT taqrar FROM DUA WHERE raqam_al_dua='" + Integer.valueOf(AppSettings.secondDuaId).toString() + "'", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AppSettings.repeatTarget = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }


    /**
     * Picks the sub-section title column by languageMode: 0 uses the base column, 1 the _Urdu
     * column, 2 the _German column, and any other value the _Albanian column. The result goes to
     * duaTitle, which stays unchanged when no row matches.
     */
    public final void loadDuaTitle() {

        openDatabase();
        Cursor cursor;
        if (AppSettings.languageMode == 0) {
            // Raqam_Al_Dua here is the same column as raqam_al_dua in the other queries, because
            // SQLite column names are case-insensitive.
            cursor = database.rawQuery("SELECT Tabqa_Tabe from DUA where Raqam_Al_Dua='" + Integer.valueOf(AppSettings.currentDuaId).toString() + "'", null);
        } else if (AppSettings.languageMode == 1) {
            cursor = database.rawQuery("SELECT Tabqa_Tabe_Urdu from DUA where Raqam_Al_Dua='" + Integer.valueOf(AppSettings.currentDuaId).toString() + "'", null);
        } else if (AppSettings.languageMode == 2) {
            cursor = database.rawQuery("SELECT Tabqa_Tabe_German from DUA where Raqam_Al_Dua='" + Integer.valueOf(AppSettings.currentDuaId).toString() + "'", null);
        } else {
            cursor = database.rawQuery("SELECT Tabqa_Tabe_Albanian from DUA where Raqam_Al_Dua='" + Integer.valueOf(AppSettings.currentDuaId).toString() + "'", null);
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            // With several rows for one id, the title of the last row read is the one kept.
            AppSettings.duaTitle = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }


    /**
     * Same lookup for secondDuaId. It stores into bookmarkTitle, so the first dua's title
     * survives.
     */
    public final void loadBookmarkTitle() {

        openDatabase();
        Cursor cursor;
        if (AppSettings.languageMode == 0) {
            // Only the id differs from loadDuaTitle; the same languageMode branches pick the same
            // sub-section title columns.
            cursor = database.rawQuery("SELECT Tabqa_Tabe from DUA where Raqam_Al_Dua='" + Integer.valueOf(AppSettings.secondDuaId).toString() + "'", null);
        } else if (AppSettings.languageMode == 1) {
            cursor = database.rawQuery("SELECT Tabqa_Tabe_Urdu from DUA where Raqam_Al_Dua='" + Integer.valueOf(AppSettings.secondDuaId).toString() + "'", null);
        } else if (AppSettings.languageMode == 2) {
            cursor = database.rawQuery("SELECT Tabqa_Tabe_German from DUA where Raqam_Al_Dua='" + Integer.valueOf(AppSettings.secondDuaId).toString() + "'", null);
        } else {
            cursor = database.rawQuery("SELECT Tabqa_Tabe_Albanian from DUA where Raqam_Al_Dua='" + Integer.valueOf(AppSettings.secondDuaId).toString() + "'", null);
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            AppSettings.bookmarkTitle = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }

    /**
     * Loads the details, the dua text and its translation for currentDuaId. A fontId of 0 takes
     * the text from Matn_Al_Dua_Arabic, and any other value takes it from Matn_Al_Dua_Urdu.
     * languageMode picks the details and translation columns as in loadDuaTitle.
     */
    public final void loadDuaDetailsFirst() {
        Cursor cursor;
        openDatabase();
        if (AppSettings.fontId == 0) {
            if (AppSettings.languageMode == 0) {
                // Each text is joined to its attribution with a newline. In SQLite, || yields NULL
                // when either operand is NULL, so a missing attribution makes the whole combined
                // value NULL.
                cursor = database.rawQuery("select Tafseel, Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua||'\n'||Nisbah,alm_al_ikthiyar from DUA where raqam_al_dua ='" + Integer.valueOf(AppSettings.currentDuaId).toString() + "'", null);
            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Tafseel_Urdu, Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Urdu||'\n'||Nisbah_Arabi,alm_al_ikthiyar from DUA where raqam_al_dua ='" + Integer.valueOf(AppSettings.currentDuaId).toString() + "'", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Tafseel_German, Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_German||'\n'||Nisbah_German,alm_al_ikthiyar from DUA where raqam_al_dua ='" + Integer.valueOf(AppSettings.currentDuaId).toString() + "'", null);
            } else {
                cursor = database.rawQuery("select Tafseel_Albanian, Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Albanian||'\n'||Nisbah_Albanian,alm_al_ikthiyar from DUA where raqam_al_dua ='" + Integer.valueOf(AppSettings.currentDuaId).toString() + "'", null);
            }
        } else {
            if (AppSettings.languageMode == 0) {
                cursor = database.rawQuery("select Tafseel, Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua||'\n'||Nisbah,alm_al_ikthiyar from DUA where raqam_al_dua ='" + Integer.valueOf(AppSettings.currentDuaId).toString() + "'", null);
            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Tafseel_Urdu, Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Urdu||'\n'||Nisbah_Arabi,alm_al_ikthiyar from DUA where raqam_al_dua ='" + Integer.valueOf(AppSettings.currentDuaId).toString() + "'", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Tafseel_German, Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_German||'\n'||Nisbah_German,alm_al_ikthiyar from DUA where raqam_al_dua ='" + Integer.valueOf(AppSettings.currentDuaId).toString() + "'", null);
            } else {
                cursor = database.rawQuery("select Tafseel_Albanian, Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Albanian||'\n'||Nisbah_Albanian,alm_al_ikthiyar from DUA where raqam_al_dua ='" + Integer.valueOf(AppSettings.currentDuaId).toString() + "'", null);
            }
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // The three fields are assigned together per row, so after a single matching row they
            // all describe the same dua.
            AppSettings.duaDetails = cursor.getString(0);
            AppSettings.duaText = cursor.getString(1);
            AppSettings.duaTranslation = cursor.getString(2);
            cursor.getInt(3);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }

    /**
     * Same column choice as loadDuaDetailsFirst but for secondDuaId, writing into the same
     * duaDetails, duaText and duaTranslation fields, so calling it replaces whatever
     * loadDuaDetailsFirst loaded.
     */
    public final void loadDuaDetailsSecond() {
        Cursor cursor;
        openDatabase();
        if (AppSettings.fontId == 0) {
            if (AppSettings.languageMode == 0) {
                cursor = database.rawQuery("select Tafseel, Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua||'\n'||Nisbah,alm_al_ikthiyar from DUA where raqam_al_dua ='" + Integer.valueOf(AppSettings.secondDuaId).toString() + "'", null);
            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Tafseel_Urdu, Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Urdu||'\n'||Nisbah_Arabi,alm_al_ikthiyar from DUA where raqam_al_dua ='" + Integer.valueOf(AppSettings.secondDuaId).toString() + "'", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Tafseel_German, Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_German||'\n'||Nisbah_German,alm_al_ikthiyar from DUA where raqam_al_dua ='" + Integer.valueOf(AppSettings.secondDuaId).toString() + "'", null);
            } else {
                cursor = database.rawQuery("select Tafseel_Albanian, Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Albanian||'\n'||Nisbah_Albanian,alm_al_ikthiyar from DUA where raqam_al_dua ='" + Integer.valueOf(AppSettings.secondDuaId).toString() + "'", null);
            }
        } else {
            if (AppSettings.languageMode == 0) {
                cursor = database.rawQuery("select Tafseel, Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua||'\n'||Nisbah,alm_al_ikthiyar from DUA where raqam_al_dua ='" + Integer.valueOf(AppSettings.secondDuaId).toString() + "'", null);
            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Tafseel_Urdu, Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Urdu||'\n'||Nisbah_Arabi,alm_al_ikthiyar from DUA where raqam_al_dua ='" + Integer.valueOf(AppSettings.secondDuaId).toString() + "'", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Tafseel_German, Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_German||'\n'||Nisbah_German,alm_al_ikthiyar from DUA where raqam_al_dua ='" + Integer.valueOf(AppSettings.secondDuaId).toString() + "'", null);
            } else {
                cursor = database.rawQuery("select Tafseel_Albanian, Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Albanian||'\n'||Nisbah_Albanian,alm_al_ikthiyar from DUA where raqam_al_dua ='" + Integer.valueOf(AppSettings.secondDuaId).toString() + "'", null);
            }
        }
        // With no row for secondDuaId, all three fields keep the values from the previous load.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AppSettings.duaDetails = cursor.getString(0);
            AppSettings.duaText = cursor.getString(1);
            AppSettings.duaTranslation = cursor.getString(2);
            cursor.getInt(3);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }

    /**
     * Stores the highest dua number in sectionId into lastDuaId; a section holding duas 10, 11 and
     * 12 gives 12.
     */
    public final void loadDuaRange() {
        openDatabase();
        Cursor cursor = database.rawQuery("SELECT max(raqam_al_dua) from DUA  WHERE Raqam_Al_Tabqa='" + Integer.valueOf(AppSettings.sectionId).toString() + "'", null);
        // max() is an aggregate, so the result has exactly one row even for a section with no duas
        // (that row holds NULL), which is why the read needs no loop.
        cursor.moveToFirst();
        AppSettings.lastDuaId = cursor.getInt(0);
        cursor.close();
        closeDatabase();
    }

    /**
     * Takes Font_Id from the row flagged Font_Bol=1. If several rows are flagged the last one read
     * wins, and if none is, fontId keeps its previous value; fontId then decides between Arabic
     * and Urdu text columns in the detail and list queries.
     */
    public final void loadFontId() {

        openDatabase();
        Cursor cursor = database.rawQuery("select Font_Id from DuaFontSelection where Font_Bol=1", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AppSettings.fontId = cursor.getInt(0);

            cursor.moveToNext();
        }


        cursor.close();
        closeDatabase();
    }


    /**
     * Reads the whole DUAFONTSIZE table. With more than one row, the last row's qadr_al_dua ends
     * up in textSize.
     */
    public final void loadFontSize() {
        openDatabase();
        Cursor cursor = database.rawQuery("SELECT qadr_al_dua from DUAFONTSIZE", null);
        cursor.moveToFirst();
        // An empty DUAFONTSIZE table leaves textSize unchanged.
        while (!cursor.isAfterLast()) {
            AppSettings.textSize = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }

    /**
     * Reports the selection flag of currentDuaId as 0 or 1.
     */
    public final int isDuaSelected() {
        openDatabase();
        Cursor cursor = database.rawQuery("SELECT alm_al_ikthiyar FROM DUA WHERE raqam_al_dua='" + Integer.valueOf(AppSettings.currentDuaId).toString() + "'", null);
        cursor.moveToFirst();
        // Starting at 0 makes an id with no row read as not selected.
        int value = 0;
        while (!cursor.isAfterLast()) {
            value = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        // Any non-zero flag is reported as 1, so a stored 2 still returns 1; loadSelectedDuaCount
        // and listSelectedDuas, in contrast, match only rows equal to 1.
        if (value == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Reads Language_mode as an int into languageMode, the value every localized query here
     * branches on.
     */
    public final void loadLanguageMode() {

        openDatabase();
        Cursor cursor = database.rawQuery("SELECT Language_mode from DuaMode", null);
        cursor.moveToFirst();
        // With several DuaMode rows the last one read decides languageMode; with none, the field
        // keeps its value.
        while (!cursor.isAfterLast()) {
            AppSettings.languageMode = cursor.getInt(0);

            cursor.moveToNext();
        }


        cursor.close();
        closeDatabase();
    }

    /**
     * Writes AppSettings.selectedLanguage as a quoted literal to every DuaMode row. languageMode
     * itself is left alone until loadLanguageMode reads it back.
     */
    public final void setLanguageMode() {

        openDatabase();
        // The value is quoted into the statement as text, and its effect on queries only appears
        // after loadLanguageMode copies it back into languageMode.
        Cursor cursor = database.rawQuery("update DuaMode set Language_mode='" + AppSettings.selectedLanguage + "'", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            cursor.moveToNext();
        }


        cursor.close();
        closeDatabase();
    }


    /**
     * Like loadFontId, but also copies Font_Type into fontPath; both values are taken from the
     * same row, the last flagged one read.
     */
    public final void loadFontSelection() {
        openDatabase();
        Cursor cursor = database.rawQuery("select Font_Type,Font_Id from DuaFontSelection where Font_Bol=1", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AppSettings.fontPath = cursor.getString(0);
            AppSettings.fontId = cursor.getInt(1);
            cursor.moveToNext();
        }


        cursor.close();
        closeDatabase();
    }

    /**
     * Flags the row for fontId without clearing other rows, so for loadFontId and
     * loadFontSelection to find a single flagged row, resetFontSelection has to run before this.
     */
    public final void setFontSelected() {
        openDatabase();
        // fontId is quoted as text in the WHERE clause, as the dua ids are elsewhere.
        Cursor cursor = database.rawQuery("update DuaFontSelection set Font_Bol=1 where Font_Id ='"
                + Integer.valueOf(AppSettings.fontId).toString() + "'", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            cursor.moveToNext();
        }


        cursor.close();
        closeDatabase();
    }


    /**
     * Clears Font_Bol on every DuaFontSelection row; until setFontSelected runs, loadFontId and
     * loadFontSelection find no flagged row and leave their fields unchanged.
     */
    public final void resetFontSelection() {

        openDatabase();
        Cursor cursor = database.rawQuery("update DuaFontSelection set Font_Bol= 0", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }

    /**
     * Copies soat_alatool into autoPlay, the column resetSoatAlatool sets to 0; with several
     * DUAMODE rows the last one read wins.
     */
    public final void loadSoatAlatool() {

        openDatabase();
        Cursor cursor = database.rawQuery("select soat_alatool from DUAMODE ", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AppSettings.autoPlay = cursor.getInt(0);

            cursor.moveToNext();
        }


        cursor.close();
        closeDatabase();
    }

    /**
     * Copies ikhtiyar_al_soat into loopMode, the column resetIkhtiyarAlSoat sets to 0; an empty
     * table leaves loopMode unchanged.
     */
    public final void loadIkhtiyarAlSoat() {

        openDatabase();
        Cursor cursor = database.rawQuery("select ikhtiyar_al_soat from DUAMODE ", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AppSettings.loopMode = cursor.getInt(0);

            cursor.moveToNext();
        }


        cursor.close();
        closeDatabase();
    }

    /**
     * Copies ikhtiyar_al_soat_awal_marrah into ikhtiyarAlSoatFirstTime; no method in this class
     * writes that column.
     */
    public final void loadIkhtiyarAlSoatFirstTime() {

        openDatabase();
        Cursor cursor = database.rawQuery("select ikhtiyar_al_soat_awal_marrah from DUAMODE ", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AppSettings.ikhtiyarAlSoatFirstTime = cursor.getInt(0);

            cursor.moveToNext();
        }


        cursor.close();
        closeDatabase();
    }

    /**
     * The section title is stored on every dua row of the section, so this query returns one row
     * per dua. The loop keeps the title of the last row, which relies on all rows of a section
     * holding the same title. A section with no duas leaves sectionTitle unchanged.
     */
    public final void loadSectionName() {
        openDatabase();
        Cursor cursor;
        // The language branches match loadDuaTitle but read the section-level Tabqa columns
        // instead of the sub-section ones.
        if (AppSettings.languageMode == 0) {

            cursor = database.rawQuery("SELECT Tabqa from DUA where Raqam_Al_Tabqa='" + Integer.valueOf(AppSettings.sectionId).toString() + "'", null);
        } else if (AppSettings.languageMode == 1) {
            cursor = database.rawQuery("SELECT Tabqa_Urdu from DUA where Raqam_Al_Tabqa='" + Integer.valueOf(AppSettings.sectionId).toString() + "'", null);


        } else if (AppSettings.languageMode == 2) {
            cursor = database.rawQuery("SELECT Tabqa_German from DUA where Raqam_Al_Tabqa='" + Integer.valueOf(AppSettings.sectionId).toString() + "'", null);

        } else {
            cursor = database.rawQuery("SELECT Tabqa_Albanian from DUA where Raqam_Al_Tabqa='" + Integer.valueOf(AppSettings.sectionId).toString() + "'", null);

        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            AppSettings.sectionTitle = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();

    }

    /**
     * count(*) without GROUP BY always yields exactly one row, so bookmarkTotal becomes 0 when
     * nothing is selected. The raqam_al_dua column comes from an arbitrary matching row and is not
     * read.
     */
    public final void loadSelectedDuaCount() {

        openDatabase();
        Cursor cursor = database.rawQuery("select raqam_al_dua,count(*) from DUA where Alm_Al_Ikthiyar = 1 ", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            // Example: three rows flagged 1 give bookmarkTotal 3, while rows holding any other
            // value are not counted.
            AppSettings.bookmarkTotal = cursor.getInt(1);
            cursor.moveToNext();
        }


        cursor.close();
        closeDatabase();

    }

    /**
     * Stores the highest selected dua number in lastBookmarkDuaId; selections 4, 17 and 9 give 17.
     * As an aggregate, max() returns one row even with nothing selected, and that row holds NULL.
     */
    public final void loadBookmarkRange() {
        openDatabase();
        Cursor cursor = database.rawQuery("select max(raqam_al_dua) from DUA where Alm_Al_Ikthiyar = 1 ", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AppSettings.lastBookmarkDuaId = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }

    /**
     * Reads Makan_Fi_Tabqa of the first DUA row that matches both sectionId and subSectionId into
     * listPosition.
     */
    public final void prepareListData() {
        openDatabase();
        Cursor cursor = database.rawQuery("SELECT Makan_Fi_Tabqa FROM DUA WHERE Raqam_Al_Tabqa='" + Integer.valueOf(AppSettings.sectionId).toString() + "' and Raqam_Al_Tabqa_Tabe='" + Integer.valueOf(AppSettings.subSectionId).toString() + "'", null);
        cursor.moveToFirst();
        // The value is read straight after moveToFirst without a loop, so the method needs at
        // least one row for that section and sub-section pair.
        AppSettings.listPosition = cursor.getInt(0);
        cursor.close();
        closeDatabase();

    }

    /**
     * Builds one BookmarkItem per row flagged 1, holding the dua number, the details, the text
     * joined to its attribution, and the sub-section title. fontId and languageMode choose the
     * columns as in loadDuaDetailsFirst; no ORDER BY is given, so the list follows SQLite's row
     * order. With nothing selected the result is an empty list.
     */
    public final ArrayList listSelectedDuas() {
        ArrayList list = new ArrayList();
        openDatabase();
        Cursor cursor;
        if (AppSettings.fontId == 0) {
            if (AppSettings.languageMode == 0) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Alm_Al_Ikthiyar = 1", null);
            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Alm_Al_Ikthiyar = 1", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Alm_Al_Ikthiyar = 1", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Alm_Al_Ikthiyar = 1", null);
            }
        } else {
            if (AppSettings.languageMode == 0) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Alm_Al_Ikthiyar = 1", null);

            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Alm_Al_Ikthiyar = 1", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Alm_Al_Ikthiyar = 1", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Alm_Al_Ikthiyar = 1", null);
            }
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(new BookmarkItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    /**
     * Builds one MasnoonEntry per section, ordered by section number, holding the number, the
     * localized section title and a display string of its dua count.
     */
    public final ArrayList loadHomeList() {
        ArrayList list = new ArrayList();
        openDatabase();
        Cursor cursor;
        if (AppSettings.languageMode == 0) {
            // group by 1 refers to the first selected column, Raqam_Al_Tabqa. The count is wrapped
            // for display, so a section with 12 duas yields (12) followed by five spaces; the
            // title comes from one row of each group, which relies on every row of a section
            // carrying the same title.
            cursor = database.rawQuery("SELECT Raqam_Al_Tabqa, Tabqa, '('||count(*)||')     ' from DUA group by 1 order by Raqam_Al_Tabqa", null);
        } else if (AppSettings.languageMode == 1) {
            cursor = database.rawQuery("SELECT Raqam_Al_Tabqa, Tabqa_Urdu, '('||count(*)||')     ' from DUA group by 1 order by Raqam_Al_Tabqa", null);
        } else if (AppSettings.languageMode == 2) {
            cursor = database.rawQuery("SELECT Raqam_Al_Tabqa, Tabqa_German, '('||count(*)||')     ' from DUA group by 1 order by Raqam_Al_Tabqa", null);
        } else {
            cursor = database.rawQuery("SELECT Raqam_Al_Tabqa, Tabqa_Albanian, '('||count(*)||')     ' from DUA group by 1 order by Raqam_Al_Tabqa", null);
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(new MasnoonEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    /**
     * Builds one SectionEntry per sub-section of sectionId, ordered by sub-section number, holding
     * its number, localized title and a count string such as (4) with no trailing spaces. A
     * sectionId with no rows gives an empty list.
     */
    public final ArrayList listSubSections() {
        ArrayList list = new ArrayList();
        openDatabase();
        Cursor cursor;
        if (AppSettings.languageMode == 0) {

            cursor = database.rawQuery("SELECT Raqam_Al_Tabqa_Tabe,Tabqa_Tabe, '('||count(*)||')',Makan_Fi_Tabqa from DUA where Raqam_Al_Tabqa='" + Integer.valueOf(AppSettings.sectionId).toString() + "' group by 1 order by Raqam_Al_Tabqa_Tabe", null);
        } else if (AppSettings.languageMode == 1) {
            cursor = database.rawQuery("SELECT Raqam_Al_Tabqa_Tabe,Tabqa_Tabe_Urdu, '('||count(*)||')',Makan_Fi_Tabqa from DUA where Raqam_Al_Tabqa='" + Integer.valueOf(AppSettings.sectionId).toString() + "' group by 1 order by Raqam_Al_Tabqa_Tabe", null);

        } else if (AppSettings.languageMode == 2) {
            cursor = database.rawQuery("SELECT Raqam_Al_Tabqa_Tabe,Tabqa_Tabe_German, '('||count(*)||')',Makan_Fi_Tabqa from DUA where Raqam_Al_Tabqa='" + Integer.valueOf(AppSettings.sectionId).toString() + "' group by 1 order by Raqam_Al_Tabqa_Tabe", null);
        } else {
            cursor = database.rawQuery("SELECT Raqam_Al_Tabqa_Tabe,Tabqa_Tabe_Albanian, '('||count(*)||')',Makan_Fi_Tabqa from DUA where Raqam_Al_Tabqa='" + Integer.valueOf(AppSettings.sectionId).toString() + "' group by 1 order by Raqam_Al_Tabqa_Tabe", null);
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cursor.getInt(3);
            list.add(new SectionEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    /**
     * Builds one DuaEntry per dua whose Raqam_Al_Tabqa is 1, holding the dua number, the details,
     * the text joined to its attribution, and the sub-section title. fontId 0 reads
     * Matn_Al_Dua_Arabic and any other value Matn_Al_Dua_Urdu, while languageMode picks the
     * remaining columns as in loadDuaTitle. Rows arrive in SQLite's own order, as no ORDER BY is
     * given.
     */
    public final ArrayList loadCategory1List() {
        ArrayList list = new ArrayList();
        openDatabase();
        Cursor cursor;
        if (AppSettings.fontId == 0) {
            if (AppSettings.languageMode == 0) {
                // The section number is written into the SQL text rather than taken from
                // AppSettings.sectionId, so this method ignores whatever section is current.
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 1", null);
            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 1", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 1", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 1", null);
            }
        } else {
            if (AppSettings.languageMode == 0) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 1", null);

            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 1", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 1", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 1", null);
            }
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Each row becomes a new entry; an empty section leaves the list empty rather than
            // returning null.
            list.add(new DuaEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }


    /**
     * Same as loadCategory1List for section 2.
     */
    public final ArrayList loadCategory2List() {
        ArrayList list = new ArrayList();
        openDatabase();
        Cursor cursor;
        if (AppSettings.fontId == 0) {
            // The section is fixed at 2 in the statement, independent of AppSettings.sectionId.
            if (AppSettings.languageMode == 0) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 2", null);
            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 2", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 2", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 2", null);
            }
        } else {
            if (AppSettings.languageMode == 0) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 2", null);

            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 2", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 2", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 2", null);
            }
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // A NULL in the text or its attribution makes the third value null for that entry, as
            // the || join yields NULL.
            list.add(new DuaEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    /**
     * Same as loadCategory1List for section 3.
     */
    public final ArrayList loadCategory3List() {
        ArrayList list = new ArrayList();
        openDatabase();
        Cursor cursor;
        if (AppSettings.fontId == 0) {
            if (AppSettings.languageMode == 0) {
                // The section is fixed at 3 in the statement; only fontId and languageMode vary
                // the columns.
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 3", null);
            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 3", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 3", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 3", null);
            }
        } else {
            if (AppSettings.languageMode == 0) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 3", null);

            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 3", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 3", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 3", null);
            }
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Entries are added in the order the cursor returns them.
            list.add(new DuaEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    /**
     * Same as loadCategory1List for section 4.
     */
    public final ArrayList loadCategory4List() {
        ArrayList list = new ArrayList();
        openDatabase();
        Cursor cursor;
        if (AppSettings.fontId == 0) {
            if (AppSettings.languageMode == 0) {
                // The section is fixed at 4 in the statement.
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 4", null);
            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 4", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 4", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 4", null);
            }
        } else {
            if (AppSettings.languageMode == 0) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 4", null);

            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 4", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 4", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 4", null);
            }
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Each entry's first value is Raqam_Al_Dua, the number the detail methods look up
            // through currentDuaId.
            list.add(new DuaEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    /**
     * Same as loadCategory1List for section 5.
     */
    public final ArrayList loadCategory5List() {
        ArrayList list = new ArrayList();
        openDatabase();
        Cursor cursor;
        if (AppSettings.fontId == 0) {
            if (AppSettings.languageMode == 0) {
                // The section is fixed at 5 in the statement.
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 5", null);
            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 5", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 5", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 5", null);
            }
        } else {
            if (AppSettings.languageMode == 0) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 5", null);

            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 5", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 5", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 5", null);
            }
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // An empty section leaves the list empty.
            list.add(new DuaEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    /**
     * Same as loadCategory1List for section 6.
     */
    public final ArrayList loadCategory6List() {
        ArrayList list = new ArrayList();
        openDatabase();
        Cursor cursor;
        if (AppSettings.fontId == 0) {
            if (AppSettings.languageMode == 0) {
                // The section is fixed at 6 in the statement.
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 6", null);
            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 6", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 6", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 6", null);
            }
        } else {
            if (AppSettings.languageMode == 0) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 6", null);

            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 6", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 6", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 6", null);
            }
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            // The fourth value is the sub-section title in the language chosen above.
            list.add(new DuaEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));

            cursor.moveToNext();
        }


        cursor.close();
        closeDatabase();
        return list;
    }

    /**
     * Same as loadCategory1List for section 7.
     */
    public final ArrayList loadCategory7List() {
        ArrayList list = new ArrayList();
        openDatabase();
        Cursor cursor;
        if (AppSettings.fontId == 0) {
            if (AppSettings.languageMode == 0) {
                // The section is fixed at 7 in the statement.
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 7", null);
            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 7", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 7", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 7", null);
            }
        } else {
            if (AppSettings.languageMode == 0) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 7", null);

            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 7", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 7", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 7", null);
            }
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Entries are added in cursor order, one per matching row.
            list.add(new DuaEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return list;
    }

    /**
     * Same as loadCategory1List for section 8.
     */
    public final ArrayList loadCategory8List() {
        ArrayList list = new ArrayList();
        openDatabase();
        Cursor cursor;
        if (AppSettings.fontId == 0) {
            if (AppSettings.languageMode == 0) {
                // The section is fixed at 8 in the statement; as in the other category lists, a
                // fontId other than 0 switches to the Urdu text column.
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 8", null);
            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 8", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 8", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 8", null);
            }
        } else {
            if (AppSettings.languageMode == 0) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe from DUA where Raqam_Al_Tabqa = 8", null);

            } else if (AppSettings.languageMode == 1) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu from DUA where Raqam_Al_Tabqa = 8", null);
            } else if (AppSettings.languageMode == 2) {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German from DUA where Raqam_Al_Tabqa = 8", null);
            } else {
                cursor = database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian from DUA where Raqam_Al_Tabqa = 8", null);
            }
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Each entry holds the dua number, the details, the joined text and the sub-section
            // title, in that order.
            list.add(new DuaEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            cursor.moveToNext();
        }
        // The cursor is closed before the connection, and the list is returned only after both are
        // closed, so the caller holds no database resources.
        cursor.close();
        closeDatabase();
        return list;
    }
}
