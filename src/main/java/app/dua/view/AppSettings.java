/*
 * Holds the app's shared state as plain static fields with no methods. Every screen reads and
 * writes these fields directly, so their values last as long as the process and carry over from
 * one screen to the next. Nothing here resets them. The test base class therefore puts the stored
 * settings back to their start values before each run.
 */
package app.dua.view;

import java.util.ArrayList;

/**
 * The app's shared state: the stored settings that DuaDatabase loads, the dua, section or zikr
 * that a tap chose for the next screen, and the texts the loaders read for it.
 */
public class AppSettings {

	// stored settings (DUAMODE, DuaFontSelection, DUAFONTSIZE)
	public static int languageMode; // 0 English, 1 Urdu, 2 German, else Albanian
	public static int selectedLanguage; // the language chosen, before setLanguageMode stores it
	public static int fontId; // 0 Arabic script, else Urdu script
	public static String fontPath = "fonts/arabic_script.ttf"; // asset of the dua-text font (the bundled database selects this one)
	public static int textSize = 30; // dua-text size in sp (as the bundled database starts)
	public static int autoPlay; // 1: go on to the next dua when a track ends
	public static int loopMode; // 1: loop the track
	public static int ikhtiyarAlSoatFirstTime;
	public static boolean dependentSwitches;

	// what a tap chose, and what the loaders read for it
	public static String currentDuaId; // the dua of the reader and of the search reader
	public static String secondDuaId; // the dua of the bookmark reader
	public static int duaIndex; // its index in the reader's list
	public static int bookmarkIndex; // its index in the bookmark reader's list
	public static ArrayList<Integer> duaIds = new ArrayList<>(); // search results
	public static int currentIndex; // index in the search results
	public static int duaCount; // number of search results
	public static String searchQuery;
	public static int sectionId; // 1-8
	public static int subSectionId;
	public static int listPosition; // first row of the sub-section in its section list
	/**
	 * The raqam_al_zikr of the zikr whose count the counter page writes on each tap.
	 */
	public static int zikrNumber;
	public static String listTitle; // section title of the dua list
	public static String sectionTitle; // section title of the sub-section list
	public static String duaTitle;
	public static String bookmarkTitle;
	public static String duaDetails;
	public static String duaText;
	public static String duaTranslation;
	public static int repeatTarget; // taps the repeat counter asks for
	public static int lastDuaId; // last dua of the section
	public static int lastBookmarkDuaId; // highest bookmarked dua
	public static int bookmarkTotal; // bookmarks to export
	public static int maxBookmark;
	public static int maxAddadAlAwal;

	// zikr counter page
	public static int counter;
	/**
	 * Taps between vibrations; 0 turns vibration off, because TextSizeTouchListener checks for 0
	 * before it takes the modulo.
	 */
	public static int buzzer;
	public static String zikrText;
	public static int ihtizazNumber;

	public static boolean audioPurchased;
	public static int duaPlayedCount, bookmarkPlayedCount, repeatsDone;
	public static int currentScreen, bookmarkScreenState, pageMode, subSectionMode, bookmarkMode;
	public static int menuState, zikrIndex, sectionEntryNumber;
}
