/*
 * Calls DuaDatabase directly on the database copied at first start, without going through the
 * screens. The loaders read their inputs from static AppSettings fields and write their results
 * into others. Each test therefore sets the inputs before calling a loader and checks the fields
 * afterwards. Because these fields are static and shared, call order matters: a loader sees only
 * the values set before it runs.
 */
package com.app.cobweb.aldua;

import com.google.common.io.ByteStreams;

import org.junit.Test;

import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import app.dua.view.AppSettings;
import app.dua2.DuaDatabase;
import model.BookmarkItem;
import model.MasnoonEntry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The bundled database: copied on first start, and the loaders the jobs rest on, run on that copy. */
public class DatabaseTest extends AppScreens {

	private DuaDatabase database() {
		return new DuaDatabase(home);
	}

	@Test
	public void theFirstStartCopiesTheBundledDatabaseFromTheAssets() throws Exception {
		try (InputStream asset = home.getAssets().open("aldua4.0.db")) {
			// The file at the database path must match the asset byte for byte.
			assertArrayEquals(ByteStreams.toByteArray(asset), Files.readAllBytes(home.getDatabasePath("aldua4.0.db").toPath()));
		}
	}

	@Test
	public void theListLoadersGiveEachSectionItsOwnDuasInTheCurrentLanguage() {
		DuaDatabase db = database();
		// languageMode 2 is set only while the home list loads, so the names come back as
		// "Abschnitt n". It is reset to 0 before the category loaders run.
		AppSettings.languageMode = 2;
		List<MasnoonEntry> sections = db.loadHomeList();
		AppSettings.languageMode = 0;
		// The eight loaders are held as suppliers, so the loop can call the one for section n at
		// index n - 1.
		List<Supplier<List<BookmarkItem>>> lists = Arrays.asList(db::loadCategory1List, db::loadCategory2List, db::loadCategory3List,
				db::loadCategory4List, db::loadCategory5List, db::loadCategory6List, db::loadCategory7List, db::loadCategory8List);
		assertEquals(8, sections.size());
		for (int section = 1; section <= 8; section++) {
			assertEquals(section, sections.get(section - 1).id);
			assertEquals("Abschnitt " + section, sections.get(section - 1).name);
			List<String> ids = new ArrayList<>();
			for (BookmarkItem dua : lists.get(section - 1).get()) {
				ids.add(String.valueOf(dua.id));
			}
			// group_concat joins the section's ids with commas, and the loader's ids joined the
			// same way must match that string exactly.
			assertEquals(query("select group_concat(Raqam_Al_Dua) from DUA where Raqam_Al_Tabqa = ?", "" + section), String.join(",", ids));
		}
	}

	@Test
	public void theReaderLoadersFillWhatTheReadersShowNext() {
		DuaDatabase db = database();
		AppSettings.languageMode = 0;
		AppSettings.fontId = 0;
		AppSettings.currentDuaId = "4";
		AppSettings.secondDuaId = "9";
		AppSettings.sectionId = 5;
		AppSettings.subSectionId = 52;
		AppSettings.duaTitle = AppSettings.bookmarkTitle = null;
		// Setting all four outputs to -1 means each later assertion proves that its loader wrote
		// the field.
		AppSettings.repeatTarget = AppSettings.lastDuaId = AppSettings.lastBookmarkDuaId = AppSettings.listPosition = -1;

		// The two detail loaders read currentDuaId 4 and secondDuaId 9 in turn, each overwriting
		// the same three text fields.
		db.loadDuaDetailsFirst();
		assertEquals(Arrays.asList("Dua 4 details", "Dua 4 text [Arabic-style script]\nSource 4 [ar]", "Dua 4 translation\nSource 4"),
				Arrays.asList(AppSettings.duaDetails, AppSettings.duaText, AppSettings.duaTranslation));
		db.loadDuaDetailsSecond();
		assertEquals(Arrays.asList("Dua 9 details", "Dua 9 text [Arabic-style script]\nSource 9 [ar]", "Dua 9 translation\nSource 9"),
				Arrays.asList(AppSettings.duaDetails, AppSettings.duaText, AppSettings.duaTranslation));
		db.loadDuaTitle();
		db.loadBookmarkTitle();
		assertEquals("Topic 21", AppSettings.duaTitle);
		assertEquals("Topic 42", AppSettings.bookmarkTitle);
		// loadTaqrarCount gives 0 here, while loadBookmarkSettings gives 3, the taqrar stored for
		// dua 9. The reset to -1 between them keeps the second result its own.
		db.loadTaqrarCount();
		assertEquals(0, AppSettings.repeatTarget);
		AppSettings.repeatTarget = -1;
		db.loadBookmarkSettings();
		assertEquals(3, AppSettings.repeatTarget);
		db.loadDuaRange();
		db.loadBookmarkRange();
		// lastBookmarkDuaId is 9, the highest of the bookmarked ids 2 and 9.
		assertEquals(12, AppSettings.lastDuaId);
		assertEquals(9, AppSettings.lastBookmarkDuaId);
		db.prepareListData();
		assertEquals(2, AppSettings.listPosition);
	}

	@Test
	public void theSettingLoadersReadTheStoredLanguageFontAndSize() {
		DuaDatabase db = database();
		// Each field starts at a value that differs from the stored one, so each assertion shows
		// its loader overwrote it from the database.
		AppSettings.languageMode = 3;
		AppSettings.fontId = 1;
		AppSettings.fontPath = null;
		AppSettings.textSize = 0;
		db.loadLanguageMode();
		db.loadFontSelection();
		db.loadFontSize();
		assertEquals(0, AppSettings.languageMode);
		assertEquals(0, AppSettings.fontId);
		assertEquals("fonts/arabic_script.ttf", AppSettings.fontPath);
		assertEquals(30, AppSettings.textSize);
	}
}
