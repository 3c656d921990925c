/*
 * Shows one of three list screens picked by the constructor's mode: onCreateView installs an
 * action bar layout and inflates the screen, onActivityCreated fills the list from DuaDatabase and
 * wires the click and key listeners, and onResume rebuilds the list for modes 0 and 2. Each
 * onActivityCreated branch first makes sure the bundled database file exists, copying it from the
 * assets if needed, and stops early if the copy fails. State is shared through the public fields,
 * which listeners built with this fragment can reach, and through static AppSettings values such
 * as languageMode, maxBookmark and sectionTitle. The static helpers take the fragment as an
 * argument and act through its host activity's fragment manager.
 */
package app.dua.view;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import app.dua.DuaListAdapter;
import app.dua.MoreSettingsAdapter;
import base.ActionBarOptions;
import base.ActionClickListener;
import base.HostActivity;
import model.SettingItem;
import util.FontLoader;
import app.dua.ui.ItemClickListener;
import util.ViewUtils;
import app.dua2.DuaDatabase;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Shows one of three screens, fixed by mode: 0 is the bookmark list, 1 the more-settings list, and
 * any other value the sub-section list. Only mode 2 gets the sub-section refresh in onResume(); other
 * values fall through to the superclass there.
 */
public final class ContentFragment extends android.support.v4.app.Fragment {
    /**
     * Set once at construction; onCreateView and onActivityCreated treat 0 and 1 as special and
     * anything else as the sub-section screen, while onResume checks 0 and 2.
     */
    public final int mode;
    /**
     * Raw list whose element type depends on mode: the result of listSelectedDuas for 0,
     * SettingItem rows for 1, and listSubSections otherwise; each load replaces the list rather
     * than changing it.
     */
    public ArrayList items;
    /**
     * Held as Object and cast to DuaListAdapter where used; mode 1 never assigns it, and it stays
     * null if the first-run copy fails, which onResume relies on.
     */
    public Object adapter;
    public ListView listView;
    /**
     * Replaced by a new DuaDatabase in every onActivityCreated branch and again by resetBookmarks,
     * so it always points at the most recently created helper.
     */
    public DuaDatabase database;


    /**
     * The mode is the only state set here; everything else is filled in by the lifecycle
     * callbacks.
     */
    public ContentFragment(int mode) {
        this.mode = mode;
    }

    /**
     * Clears every bookmark at once, plays the empty-trash sound and greys the reset button. The
     * button stays disabled until the mode 0 setup in onActivityCreated reads the highest bookmark value again
     * and finds it above 0.
     */
    public static void resetBookmarks(final ContentFragment cF) {
        // The player releases itself when playback ends, so nothing has to hold on to it after
        // this static method returns.
        final MediaPlayer ref = MediaPlayer.create(cF.getActivity(), R.raw.emptytrash);
        ref.setOnCompletionListener(MediaPlayer::release);
        ref.start();
        // The button is found through the host activity rather than getView(), because it sits in
        // the action bar layout installed by onCreateView.
        ImageButton imageResetBtn = (ImageButton) ViewUtils.findView((HostActivity) cF.getActivity(), R.id.resetBtnforAllBM);
        imageResetBtn.setImageResource(R.drawable.resetgrey);
        imageResetBtn.setEnabled(false);
        // A fresh helper is stored in the fragment's field, replacing the one created during
        // setup.
        cF.database = new DuaDatabase(cF.getActivity());
        cF.database.openDatabase();
        // Zeroing the column for every row makes the max(Alm_Al_Ikthiyar) query in the mode 0
        // setup return 0, which is what leaves the button grey on the next pass.
        Cursor mCur = cF.database.database.rawQuery("UPDATE DUA SET Alm_Al_Ikthiyar= 0", null);
        // stepping through the cursor runs the update
        for (mCur.moveToFirst(); !mCur.isAfterLast(); mCur.moveToNext()) ;
        mCur.close();
        cF.database.closeDatabase();
        // Without this re-attach the list would still show the old bookmarked rows, because the
        // adapter keeps the list it was built with.
        android.support.v4.app.FragmentManager fm = cF.getActivity().getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
        // detach and re-attach this fragment so its view is rebuilt
        ft.detach(cF);
        ft.attach(cF);
        ft.commit();
    }

    /**
     * Swaps the whole container for a new DualistFragment with a slide animation; cF is used only
     * to reach the fragment manager, and its mode plays no part.
     */
    public static void pushFragment(ContentFragment cF) {
        android.support.v4.app.FragmentManager fm = cF.getActivity().getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction ft = ViewUtils.beginAnimatedTransaction(fm, R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        ft.replace(R.id.container, new DualistFragment());
        ft.commit();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        switch (this.mode) {
            case 0: {
                super.onActivityCreated(savedInstanceState);
                AppSettings.bookmarkMode = 0;
                ImageButton imageResetBtn = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.resetBtnforAllBM);
                // Action code 5 with this fragment is handed to ActionClickListener, which decides
                // what the reset press does.
                imageResetBtn.setOnClickListener(new ActionClickListener(5, this));
                View view = getLayoutInflater().inflate(R.layout.abs_layout_bookmarks, null);
                ActionBarOptions actionBarOptions = new ActionBarOptions(0);
                TextView bookmarkTitle = (TextView) view.findViewById(R.id.bookmarkTitle);
                listView = (ListView) getView().findViewById(R.id.listview_bookmarks);
                database = new DuaDatabase(getActivity());
                // copy the bundled database from the assets on first run
                if (!getActivity().getApplicationContext().getDatabasePath("aldua4.0.db").exists()) {
                    // Opening and closing the helper creates the databases folder and an empty
                    // file, so the FileOutputStream below has a folder to write into and
                    // overwrites that file.
                    database.getReadableDatabase();
                    database.close();
                    Context cD = getActivity();
                    try {
                        InputStream myInput = cD.getAssets().open("aldua4.0.db");

                        String outFileName = cD.getDatabasePath("aldua4.0.db").getPath();

                        OutputStream myOutput = new FileOutputStream(outFileName);

                        // Copies in 1024-byte chunks until read stops returning a positive count;
                        // a 2500-byte asset takes reads of 1024, 1024 and 452 bytes and then ends.
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = myInput.read(buffer)) > 0) {
                            myOutput.write(buffer, 0, length);
                        }
                        myOutput.flush();
                        myOutput.close();
                        myInput.close();
                        Log.v("MainActivity", "DB copied");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Deleting the partial file makes the next run see it as missing and try
                        // the copy again; returning leaves adapter null, so onResume skips its
                        // refresh.
                        getActivity().getDatabasePath("aldua4.0.db").delete();
                        return;
                    }
                }
                items = database.listSelectedDuas();
                adapter = new DuaListAdapter(getActivity(), items, 0);
                listView.setAdapter((DuaListAdapter) adapter);
                DuaDatabase db = database;
                db.openDatabase();
                // An aggregate query with no GROUP BY gives exactly one row, so the loop runs
                // once; if every row holds 0, maxBookmark is set to 0.
                Cursor mCur = db.database.rawQuery("select max(Alm_Al_Ikthiyar) from DUA", null);
                for (mCur.moveToFirst(); !mCur.isAfterLast(); mCur.moveToNext()) {
                    AppSettings.maxBookmark = mCur.getInt(0);
                }
                mCur.close();
                db.closeDatabase();
                // For example, if the highest stored value is 3, the button turns white and
                // clickable; after resetBookmarks the value is 0 and it stays grey.
                if (AppSettings.maxBookmark > 0) {
                    ImageButton imageResetBtnWhite = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.resetBtnforAllBM);
                    imageResetBtnWhite.setImageResource(R.drawable.resetwhite);
                    imageResetBtnWhite.setEnabled(true);
                } else {
                    ImageButton imageResetBtnButtonGrey = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.resetBtnforAllBM);
                    imageResetBtnButtonGrey.setImageResource(R.drawable.resetgrey);
                    imageResetBtnButtonGrey.setEnabled(false);
                }
                // Same list view as listView; item taps go to ItemClickListener with code 2.
                ListView l_bookmarks = (ListView) getView().findViewById(R.id.listview_bookmarks);
                l_bookmarks.setOnItemClickListener(new ItemClickListener(2, this));
                View vF = ViewUtils.getActionBarView((HostActivity) getActivity(), true);
                // Key events on the action bar view are routed to BackKeyListener with code 2 and
                // this fragment.
                vF.setOnKeyListener(new BackKeyListener(2, this));
                // Reloads AppSettings.languageMode before the title is chosen, so the title
                // follows the latest stored language.
                database.loadLanguageMode();
                TextView bookmarkTitleSet = (TextView) vF.findViewById(R.id.bookmarkTitle);
                // Mode 1 uses the Urdu title with the jnk font at 30 sp; every other language uses
                // roboto at 20 sp.
                if (AppSettings.languageMode == 0) {
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("Bookmarks");
                    bookmarkTitleSet.setText("Bookmarks");
                    ViewUtils.applyFont(getActivity(), R.font.roboto, bookmarkTitleSet, TypedValue.COMPLEX_UNIT_SP, 20);
                } else if (AppSettings.languageMode == 1) {
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("بک مارکس");
                    bookmarkTitleSet.setText("بک مارکس");
                    ViewUtils.applyFont(getActivity(), R.font.jnk, bookmarkTitleSet, TypedValue.COMPLEX_UNIT_SP, 30);
                } else if (AppSettings.languageMode == 2) {
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("Lesezeichen");
                    bookmarkTitleSet.setText("Lesezeichen");
                    ViewUtils.applyFont(getActivity(), R.font.roboto, bookmarkTitleSet, TypedValue.COMPLEX_UNIT_SP, 20);
                } else {
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("Faqerojtës");
                    bookmarkTitleSet.setText("Faqerojtës");
                    ViewUtils.applyFont(getActivity(), R.font.roboto, bookmarkTitleSet, TypedValue.COMPLEX_UNIT_SP, 20);
                }
                break;
            }
            case 1: {
                super.onActivityCreated(savedInstanceState);
                ImageButton moreSettingsBackbtn = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.moreSettinsBackBtn);
                // The back button in the settings action bar passes code 9 to ActionClickListener.
                moreSettingsBackbtn.setOnClickListener(new ActionClickListener(9, this));
                listView = (ListView) getView().findViewById(R.id.listview_product_moresettings);
                database = new DuaDatabase(getActivity());
                // copy the bundled database from the assets on first run
                if (!getActivity().getApplicationContext().getDatabasePath("aldua4.0.db").exists()) {
                    database.getReadableDatabase();
                    database.close();
                    Context cD = getActivity();
                    try {
                        InputStream myInput = cD.getAssets().open("aldua4.0.db");

                        String outFileName = cD.getDatabasePath("aldua4.0.db").getPath();

                        OutputStream myOutput = new FileOutputStream(outFileName);

                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = myInput.read(buffer)) > 0) {
                            myOutput.write(buffer, 0, length);
                        }
                        myOutput.flush();
                        myOutput.close();
                        myInput.close();
                        Log.v("MainActivity", "DB copied");
                    } catch (Exception e) {
                        e.printStackTrace();
                        getActivity().getDatabasePath("aldua4.0.db").delete();
                        return;
                    }
                }
                DuaDatabase db = database;
                ArrayList moreSettingsCopy = new ArrayList();
                SettingItem item = null;
                db.openDatabase();
                Cursor mCur = null;

                // This branch does not reload languageMode, so it uses the value last loaded
                // elsewhere to pick the caption column.
                if (AppSettings.languageMode == 0) {
                    // "group by 1" keeps one row for each Raqam_Al_Tarteeb value, ordered by it;
                    // for example, two rows numbered 3 give a single item with id 3.
                    mCur = db.database.rawQuery("SELECT Raqam_Al_Tarteeb, Bayan_English from MORESETTINGINDEX group by 1 order by Raqam_Al_Tarteeb", null);
                } else if (AppSettings.languageMode == 1) {
                    mCur = db.database.rawQuery("SELECT Raqam_Al_Tarteeb, Bayan_Urdu from MORESETTINGINDEX group by 1 order by Raqam_Al_Tarteeb", null);
                } else if (AppSettings.languageMode == 2) {
                    mCur = db.database.rawQuery("SELECT Raqam_Al_Tarteeb, Bayan_German from MORESETTINGINDEX group by 1 order by Raqam_Al_Tarteeb", null);
                } else {
                    mCur = db.database.rawQuery("SELECT Raqam_Al_Tarteeb, Bayan_Albanian from MORESETTINGINDEX group by 1 order by Raqam_Al_Tarteeb", null);
                }

                for (mCur.moveToFirst(); !mCur.isAfterLast(); mCur.moveToNext()) {
                    int id = mCur.getInt(0);
                    String name = mCur.getString(1);
                    item = new SettingItem(id, name);
                    moreSettingsCopy.add(item);
                }
                mCur.close();
                db.closeDatabase();
                // The settings adapter is kept in a local variable, so the adapter field is not
                // set in this mode.
                items = moreSettingsCopy;
                MoreSettingsAdapter adapter2 = new MoreSettingsAdapter(getActivity(), items);
                listView.setAdapter(adapter2);
                ListView lv_moreSettings = (ListView) getView().findViewById(R.id.listview_product_moresettings);
                // Item taps use code 7, and the action bar key listener below uses the same code.
                lv_moreSettings.setOnItemClickListener(new ItemClickListener(7, this));
                View vF = ViewUtils.getActionBarView((HostActivity) getActivity(), true);
                vF.setOnKeyListener(new BackKeyListener(7, this));
                break;
            }
            default: {
                super.onActivityCreated(savedInstanceState);
                // Recorded in shared static state before the screen is built, so other code that
                // reads AppSettings.subSectionMode sees 1 from this point on.
                AppSettings.subSectionMode = 1;
                ViewGroup vg = null;
                // A fresh copy of the sub-section action bar layout is inflated and installed,
                // replacing the one set in onCreateView, so the title text set here is the one
                // shown.
                View view = getLayoutInflater().inflate(R.layout.abs_layout_tabqatabe, vg);
                ActionBarOptions actionBarOptions = new ActionBarOptions(0);
                TextView tabqatabeTitle = (TextView) view.findViewById(R.id.tabqatabeTitle);
                ((HomeActivity) getActivity()).getActionBarHelper().setTitle(AppSettings.sectionTitle);
                tabqatabeTitle.setText(AppSettings.sectionTitle);
                // Keeps a long section title to a single line.
                tabqatabeTitle.setSingleLine();
                ((HomeActivity) getActivity()).getActionBarHelper().setCustomView(view, actionBarOptions);
                ((HomeActivity) getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
                listView = (ListView) getView().findViewById(R.id.listview_producttabqatabe);
                database = new DuaDatabase(getActivity());
                // copy the bundled database from the assets on first run
                if (!getActivity().getApplicationContext().getDatabasePath("aldua4.0.db").exists()) {
                    database.getReadableDatabase();
                    database.close();
                    Context cD = getActivity();
                    try {
                        InputStream myInput = cD.getAssets().open("aldua4.0.db");
                        String outFileName = cD.getDatabasePath("aldua4.0.db").getPath();
                        OutputStream myOutput = new FileOutputStream(outFileName);
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = myInput.read(buffer)) > 0) {
                            myOutput.write(buffer, 0, length);
                        }
                        myOutput.flush();
                        myOutput.close();
                        myInput.close();
                        Log.v("MainActivity", "DB copied");
                    } catch (Exception e) {
                        e.printStackTrace();
                        getActivity().getDatabasePath("aldua4.0.db").delete();
                        return;
                    }
                }
                // Sub-section rows are shown through DuaListAdapter with adapter mode 4.
                items = database.listSubSections();
                adapter = new DuaListAdapter(getActivity(), items, 4);
                listView.setAdapter((DuaListAdapter) adapter);
                ListView lv_tabqatabe = (ListView) getView().findViewById(R.id.listview_producttabqatabe);
                // Item taps use code 8; the back button below uses ActionClickListener code 11.
                lv_tabqatabe.setOnItemClickListener(new ItemClickListener(8, this));
                ImageButton tabqatabeBackBtn = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.tabqatabeBackBtn);
                tabqatabeBackBtn.setOnClickListener(new ActionClickListener(11, this));
                View vF = ViewUtils.getActionBarView((HostActivity) getActivity(), true);
                // onResume() replaces this listener with one built with 1 instead of 0.
                vF.setOnKeyListener(new TransitionKeyListener(this, 0));
                // The title text was set from sectionTitle above; this reload only affects the
                // font and size chosen next, with 1 using jnk at 30 sp and the rest roboto at 20
                // sp.
                database.loadLanguageMode();
                if (AppSettings.languageMode == 0) {
                    tabqatabeTitle.setTypeface(FontLoader.getFont(getActivity(), R.font.roboto));
                    tabqatabeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                } else if (AppSettings.languageMode == 1) {
                    tabqatabeTitle.setTypeface(FontLoader.getFont(getActivity(), R.font.jnk));
                    tabqatabeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                } else if (AppSettings.languageMode == 2) {
                    tabqatabeTitle.setTypeface(FontLoader.getFont(getActivity(), R.font.roboto));
                    tabqatabeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                } else {
                    tabqatabeTitle.setTypeface(FontLoader.getFont(getActivity(), R.font.roboto));
                    tabqatabeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        switch (this.mode) {
            case 0: {
                super.onResume();
                Log.d("yes", "resumed");
                // no adapter when onActivityCreated stopped at a failed first-run copy
                if (adapter == null) {
                    break;
                }
                ((DuaListAdapter) adapter).notifyDataSetChanged();
                database.loadLanguageMode();
                // Language and font id are loaded before the new adapter is created, so it is
                // built after the latest settings are read.
                database.loadFontId();
                items = database.listSelectedDuas();
                adapter = new DuaListAdapter(getActivity(), items, 0);
                listView.setAdapter((DuaListAdapter) adapter);
                break;
            }
            case 2: {
                super.onResume();
                Log.d("yes", "resumed");
                // no adapter when onActivityCreated stopped at a failed first-run copy
                if (adapter == null) {
                    break;
                }
                ((DuaListAdapter) adapter).notifyDataSetChanged();
                // The sub-section list is queried again, so changes made while the screen was
                // paused appear after returning.
                items = database.listSubSections();
                adapter = new DuaListAdapter(getActivity(), items, 4);
                listView.setAdapter((DuaListAdapter) adapter);
                View vF = ViewUtils.getActionBarView((HostActivity) getActivity(), true);
                vF.setOnKeyListener(new TransitionKeyListener(this, 1));
                database.loadLanguageMode();
                // Reloads AppSettings.sectionTitle, so the title below reflects the current
                // section rather than the one set during setup.
                database.loadSectionName();
                // The title view is looked up inside the action bar view vF, where the custom
                // layout was installed.
                TextView tabqatabeTitle = (TextView) vF.findViewById(R.id.tabqatabeTitle);
                ((HomeActivity) getActivity()).getActionBarHelper().setTitle(AppSettings.sectionTitle);
                tabqatabeTitle.setText(AppSettings.sectionTitle);
                if (AppSettings.languageMode == 0) {
                    tabqatabeTitle.setTypeface(FontLoader.getFont(getActivity(), R.font.roboto));
                    tabqatabeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                } else if (AppSettings.languageMode == 1) {
                    tabqatabeTitle.setTypeface(FontLoader.getFont(getActivity(), R.font.jnk));
                    tabqatabeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                } else if (AppSettings.languageMode == 2) {
                    tabqatabeTitle.setTypeface(FontLoader.getFont(getActivity(), R.font.roboto));
                    tabqatabeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                } else {
                    tabqatabeTitle.setTypeface(FontLoader.getFont(getActivity(), R.font.roboto));
                    tabqatabeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                }
                break;
            }
            default: {
                super.onResume();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = null;
        switch (this.mode) {
            case 0: {
                ((HostActivity) getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
                ((HostActivity) getActivity()).getActionBarHelper().setCustomView(R.layout.abs_layout_bookmarks);
                view = layoutInflater.inflate(R.layout.fragment_bookmarks, null);
                break;
            }
            case 1: {
                ((HostActivity) getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
                ((HostActivity) getActivity()).getActionBarHelper().setCustomView(R.layout.abs_layout_moresettings);
                view = layoutInflater.inflate(R.layout.fragment_moresettings, null);
                break;
            }
            default: {
                ((HomeActivity) getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
                ((HomeActivity) getActivity()).getActionBarHelper().setCustomView(R.layout.abs_layout_tabqatabe);
                view = layoutInflater.inflate(R.layout.fragment_tabqatabe, null);
                break;
            }
        }
        return view;
    }
}
