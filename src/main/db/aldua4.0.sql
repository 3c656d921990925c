-- Schema and placeholder content for the bundled database assets/aldua4.0.db.
-- Derived from every SQL statement in src/main/java.
-- All text values are invented placeholders; no real dua or zikr texts.
-- Build (build-android.sh): sqlite3 target/assets/aldua4.0.db < src/main/db/aldua4.0.sql
--
-- Ids, numbers and flags are declared INTEGER on purpose: the code compares and
-- writes them as quoted text (WHERE raqam_al_dua='5', SET qadr_al_dua= '30').
-- Only a column with INTEGER affinity turns '5' into 5 so those match and store
-- numbers. Text columns are NOT NULL because the queries join them with || and one
-- NULL would make the whole value NULL.

CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- One row per dua. Raqam_Al_Dua is the rowid, so the many queries without ORDER BY
-- return rows in dua-number order (the viewers' last-dua checks rely on that).
CREATE TABLE DUA (
  Raqam_Al_Dua INTEGER PRIMARY KEY,          -- dua number; audio is res/raw/dua<N>
  Raqam_Al_Tabqa INTEGER NOT NULL,           -- section 1..8, no gaps (row n of the home list = section n+1)
  Raqam_Al_Tabqa_Tabe INTEGER NOT NULL,      -- sub-section number
  Makan_Fi_Tabqa INTEGER NOT NULL,           -- 0-based row of this dua in its section list
  Tabqa TEXT NOT NULL DEFAULT '', Tabqa_Urdu TEXT NOT NULL DEFAULT '',
  Tabqa_German TEXT NOT NULL DEFAULT '', Tabqa_Albanian TEXT NOT NULL DEFAULT '',
  Tabqa_Tabe TEXT NOT NULL DEFAULT '', Tabqa_Tabe_Urdu TEXT NOT NULL DEFAULT '',
  Tabqa_Tabe_German TEXT NOT NULL DEFAULT '', Tabqa_Tabe_Albanian TEXT NOT NULL DEFAULT '',
  Tafseel TEXT NOT NULL DEFAULT '', Tafseel_Urdu TEXT NOT NULL DEFAULT '',
  Tafseel_German TEXT NOT NULL DEFAULT '', Tafseel_Albanian TEXT NOT NULL DEFAULT '',
  Matn_Al_Dua TEXT NOT NULL DEFAULT '',
  Matn_Al_Dua_Arabic TEXT NOT NULL DEFAULT '',      -- shown when Font_Id 0 is selected
  Matn_Al_Dua_Urdu TEXT NOT NULL DEFAULT '',        -- shown for any other Font_Id
  Matn_Al_Dua_Badoon_Aaraab TEXT NOT NULL DEFAULT '',
  Nisbah TEXT NOT NULL DEFAULT '', Nisbah_Arabi TEXT NOT NULL DEFAULT '',
  Nisbah_German TEXT NOT NULL DEFAULT '', Nisbah_Albanian TEXT NOT NULL DEFAULT '',
  Turgumah_Al_Dua TEXT NOT NULL DEFAULT '', Turgumah_Al_Dua_Urdu TEXT NOT NULL DEFAULT '',
  Turgumah_Al_Dua_German TEXT NOT NULL DEFAULT '', Turgumah_Al_Dua_Albanian TEXT NOT NULL DEFAULT '',
  taqrar INTEGER NOT NULL DEFAULT 0,           -- repeat count; > 0 shows the counter frame
  Alm_Al_Ikthiyar INTEGER NOT NULL DEFAULT 0   -- bookmark flag 0/1
);

-- Sections 1-3 are plain lists (one sub-section each); sections 4-8 open the
-- sub-section list first and have two sub-sections each (number = section*10 + k).
-- Duas 2 and 9 start bookmarked so the bookmark screens have content.
INSERT INTO DUA (Raqam_Al_Dua, Raqam_Al_Tabqa, Raqam_Al_Tabqa_Tabe, Makan_Fi_Tabqa, taqrar, Alm_Al_Ikthiyar) VALUES
 (1,1,11,0,0,0),(2,1,11,1,3,1),
 (3,2,21,0,0,0),(4,2,21,1,0,0),
 (5,3,31,0,3,0),(6,3,31,1,0,0),
 (7,4,41,0,0,0),(8,4,41,1,0,0),(9,4,42,2,3,1),
 (10,5,51,0,0,0),(11,5,51,1,3,0),(12,5,52,2,0,0),
 (13,6,61,0,0,0),(14,6,61,1,0,0),(15,6,62,2,0,0),
 (16,7,71,0,3,0),(17,7,71,1,0,0),(18,7,72,2,0,0),
 (19,8,81,0,0,0),(20,8,81,1,0,0),(21,8,82,2,3,0);

UPDATE DUA SET
 Tabqa = 'Section ' || Raqam_Al_Tabqa,
 Tabqa_Urdu = 'حصہ ' || Raqam_Al_Tabqa,
 Tabqa_German = 'Abschnitt ' || Raqam_Al_Tabqa,
 Tabqa_Albanian = 'Seksioni ' || Raqam_Al_Tabqa,
 Tabqa_Tabe = 'Topic ' || Raqam_Al_Tabqa_Tabe,
 Tabqa_Tabe_Urdu = 'عنوان ' || Raqam_Al_Tabqa_Tabe,
 Tabqa_Tabe_German = 'Thema ' || Raqam_Al_Tabqa_Tabe,
 Tabqa_Tabe_Albanian = 'Tema ' || Raqam_Al_Tabqa_Tabe,
 Tafseel = 'Dua ' || Raqam_Al_Dua || ' details',
 Tafseel_Urdu = 'دعا ' || Raqam_Al_Dua || ' تفصیل',
 Tafseel_German = 'Dua ' || Raqam_Al_Dua || ' Einzelheiten',
 Tafseel_Albanian = 'Dua ' || Raqam_Al_Dua || ' detaje',
 Matn_Al_Dua = 'Dua ' || Raqam_Al_Dua || ' text',
 Matn_Al_Dua_Arabic = 'Dua ' || Raqam_Al_Dua || ' text [Arabic-style script]',
 Matn_Al_Dua_Urdu = 'Dua ' || Raqam_Al_Dua || ' text [Urdu-style script]',
 Matn_Al_Dua_Badoon_Aaraab = 'Dua ' || Raqam_Al_Dua || ' text without vowel marks',
 Nisbah = 'Source ' || Raqam_Al_Dua,
 Nisbah_Arabi = 'Source ' || Raqam_Al_Dua || ' [ar]',
 Nisbah_German = 'Quelle ' || Raqam_Al_Dua,
 Nisbah_Albanian = 'Burimi ' || Raqam_Al_Dua,
 Turgumah_Al_Dua = 'Dua ' || Raqam_Al_Dua || ' translation',
 Turgumah_Al_Dua_Urdu = 'دعا ' || Raqam_Al_Dua || ' ترجمہ',
 Turgumah_Al_Dua_German = 'Dua ' || Raqam_Al_Dua || ' Übersetzung',
 Turgumah_Al_Dua_Albanian = 'Dua ' || Raqam_Al_Dua || ' përkthim';

-- Settings: exactly one row (every UPDATE has no WHERE, every read keeps the last row).
-- DUAMODE and DuaMode in the code are this one table (SQLite names ignore case).
CREATE TABLE DUAMODE (
  Language_mode INTEGER NOT NULL DEFAULT 0,                 -- 0 English, 1 Urdu, 2 German, other Albanian
  soat_alatool INTEGER NOT NULL DEFAULT 0,                  -- 0/1, more-settings row 1 (read before auto-advance)
  ikhtiyar_al_soat INTEGER NOT NULL DEFAULT 0,              -- 0/1, more-settings row 0 (excludes row 1)
  ikhtiyar_al_soat_awal_marrah INTEGER NOT NULL DEFAULT 0   -- 0/1, more-settings row 2
);
INSERT INTO DUAMODE VALUES (0, 0, 0, 0);

-- Script choice for the dua text. Exactly one row has Font_Bol = 1.
-- Font_Type goes straight to Typeface.createFromAsset, so each value must name a
-- file under src/main/assets (any font file; Robolectric's default graphics mode
-- only checks that it exists).
CREATE TABLE DuaFontSelection (
  Font_Id INTEGER PRIMARY KEY,          -- 0 Arabic-style text columns, 1 Urdu-style
  Font_Type TEXT NOT NULL,              -- asset path
  Font_Bol INTEGER NOT NULL DEFAULT 0   -- selected flag 0/1
);
INSERT INTO DuaFontSelection VALUES (0, 'fonts/arabic_script.ttf', 1), (1, 'fonts/urdu_script.ttf', 0);

-- Text size in sp for the dua text (the settings seek bar progress). One row.
CREATE TABLE DUAFONTSIZE (qadr_al_dua INTEGER NOT NULL);
INSERT INTO DUAFONTSIZE VALUES (30);

-- Counter (tasbeeh) entries.
CREATE TABLE ZIKR (
  raqam_al_zikr INTEGER PRIMARY KEY,
  addad_al_awal INTEGER NOT NULL DEFAULT 0,      -- stored count; reset sets it to 0
  Raqam_al_ihtizaz INTEGER NOT NULL DEFAULT 0,   -- picker value: 0, 10, 33, 50, 100 or 1000
  Matn_Al_Zikr TEXT NOT NULL DEFAULT '',
  Matn_Al_Zikr_PakData TEXT NOT NULL DEFAULT '', -- shown for Font_Id other than 0
  Matn_Al_Zikr_Naskh TEXT NOT NULL DEFAULT ''    -- shown for Font_Id 0
);
INSERT INTO ZIKR (raqam_al_zikr, addad_al_awal, Raqam_al_ihtizaz) VALUES (1,0,33),(2,7,10),(3,0,0),(4,0,100);
UPDATE ZIKR SET
 Matn_Al_Zikr = 'Zikr ' || raqam_al_zikr || ' text',
 Matn_Al_Zikr_PakData = 'Zikr ' || raqam_al_zikr || ' text [Urdu-style script]',
 Matn_Al_Zikr_Naskh = 'Zikr ' || raqam_al_zikr || ' text [Arabic-style script]';

-- More-settings menu. List position = rank of Raqam_Al_Tarteeb, starting at 0.
-- Positions 0-2 carry the DUAMODE switches (MoreSettingsAdapter); positions 3-9 are
-- the fixed actions in ItemClickListener case 7.
CREATE TABLE MORESETTINGINDEX (
  Raqam_Al_Tarteeb INTEGER PRIMARY KEY,
  Bayan_English TEXT NOT NULL, Bayan_Urdu TEXT NOT NULL,
  Bayan_German TEXT NOT NULL, Bayan_Albanian TEXT NOT NULL
);
INSERT INTO MORESETTINGINDEX VALUES
 (1, 'Loop audio', 'Loop audio (ur)', 'Audio wiederholen', 'Përsërit audion'),
 (2, 'Play next dua automatically', 'Play next dua (ur)', 'Nächstes Dua abspielen', 'Luaj duanë tjetër'),
 (3, 'First-time option', 'First-time option (ur)', 'Erstmalige Option', 'Opsioni i parë'),
 (4, 'Export bookmarks', 'Export bookmarks (ur)', 'Lesezeichen exportieren', 'Eksporto faqerojtësit'),
 (5, 'Share the app', 'Share the app (ur)', 'App teilen', 'Ndaj aplikacionin'),
 (6, 'Send feedback', 'Send feedback (ur)', 'Feedback senden', 'Dërgo koment'),
 (7, 'Rate in store', 'Rate in store (ur)', 'Im Store bewerten', 'Vlerëso në dyqan'),
 (8, 'More apps (website)', 'More apps (ur)', 'Weitere Apps', 'Më shumë aplikacione'),
 (9, 'About us', 'About us (ur)', 'Über uns', 'Rreth nesh'),
 (10, 'Privacy policy', 'Privacy policy (ur)', 'Datenschutz', 'Politika e privatësisë');
