/*
 * Shows one of three list pages, picked by pageType: a home list (any value but 0 or 1, with 2
 * from the no-arg constructor), a category list for AppSettings.sectionId (0), and a search list
 * of every DUA row (1). onCreateView inflates the page's layout and action bar, then
 * onActivityCreated fills it: each page first makes sure the bundled database exists at the app's
 * database path, then loads items into an adapter on listView and wires click, key and back
 * listeners. onResume rebuilds the list for pages 0 and 2. State is shared with other screens
 * through static AppSettings fields, and the static openNextScreen and clearSearchAndOpen swap a
 * new fragment into R.id.container.
 */
package app.dua.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import app.dua.DuaListAdapter;
import app.dua.DuaSearchAdapter;
import app.dua.ui.ItemClickListener;
import app.dua.ui.SearchTextWatcher;
import app.dua2.DuaDatabase;
import util.ViewUtils;
import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;
import base.ActionBarOptions;
import base.ActionClickListener;
import base.HostActivity;
import util.FontLoader;
import model.DuaItem;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * One class serves all three pages, and pageType is final, so the page chosen when the fragment is
 * built holds for the fragment's whole life.
 */
public final class DualistFragment extends android.support.v4.app.Fragment {

	/**
	 * 0 is the category list, 1 the search list, and any other value the home list, in
	 * onCreateView, onActivityCreated and onResume alike.
	 */
	public final int pageType;
	/**
	 * The caller picks the page, and searchText stays null here until onActivityCreated stores the
	 * value its page needs.
	 */
	public DualistFragment(int type) {
		pageType = type;
	}
	/**
	 * The no-arg constructor always builds the home page, and it also sets the preference key read
	 * in onActivityCreated.
	 */
	public DualistFragment() {
		pageType = 2;
		searchText = "aldua_inapp01";
	}


	/**
	 * Holds a different kind of value per page: the preference key String on the home page, the
	 * list title String on the category page, and the search EditText on the search page. Each use
	 * casts it to the type its page stores.
	 */
	public Object searchText;


	/**
	 * Each case calls super first, then records the page in AppSettings.currentScreen (0 home, 2
	 * category, 4 search) before it builds the list.
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		switch (pageType) {
			default:
				super.onActivityCreated(savedInstanceState);
				
		        ((ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.essentialbutton)).setOnClickListener(new NavClickListener(this, 0));

		        //search icon
		        ((ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.searchbutton)).setOnClickListener(new NavClickListener(this, 1));

			    AppSettings.currentScreen=0;
				listView = (ListView) getView().findViewById(R.id.listview_product);
				// The helper is made before the copy check because the check's branch uses it, and
				// every later load on this page goes through the same instance.
				dbHelper = new DuaDatabase(getActivity());
				// copy the bundled database on first run
				if (!getActivity().getApplicationContext().getDatabasePath("aldua4.0.db").exists()) {
					// Opening and closing the helper runs before the copy. FileOutputStream then
					// truncates whatever file sits at that path and writes the asset's bytes over
					// it.
					dbHelper.getReadableDatabase();
					dbHelper.close();
					try {
						Context context = getActivity();
						InputStream myInput = context.getAssets().open("aldua4.0.db");
						OutputStream myOutput = new FileOutputStream(context.getDatabasePath("aldua4.0.db"));
						// read returns -1 at the end of the stream, so the loop stops on any
						// non-positive count. For example, a 2500-byte asset is written as 1024,
						// 1024 and 452 bytes.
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
						// Deleting the partial file makes exists() false on the next launch, so
						// the copy is tried again. The return leaves adapter null, which onResume
						// checks before it touches the list.
						e.printStackTrace();
						getActivity().getDatabasePath("aldua4.0.db").delete();
						return;
					}
				}
				// The home list uses adapter mode 3, while the category pages use mode 2.
				items = dbHelper.loadHomeList();
				adapter = new DuaListAdapter(getActivity(), items, 3);
				listView.setAdapter(adapter);
				((ListView) getView().findViewById(R.id.listview_product)).setOnItemClickListener(new ItemClickListener(6, this));
		        // The key listener goes on the action bar view, so back presses there reach the
		        // home page's handler.
		        ViewUtils.getActionBarView((HostActivity) getActivity(), true).setOnKeyListener(new BackKeyListener(6, this));
		        // Mode 0 is Context.MODE_PRIVATE. The key comes from searchText as set by the
		        // no-arg constructor, and a missing key reads as not purchased.
		        SharedPreferences preferences = getActivity().getApplicationContext().getSharedPreferences("alDuaAudioProductIdPref", 0);
		        AppSettings.audioPurchased = preferences.getBoolean((String) searchText, false);
				return;
			// Category page, which shows the section chosen in AppSettings.sectionId under the
			// title in AppSettings.listTitle.
			case 0:
				super.onActivityCreated(savedInstanceState);
				AppSettings.currentScreen=2;
	            // This inflated view is the one handed to setCustomView below, so the title text
	            // set on it is what the action bar shows.
	            View layoutView = getLayoutInflater().inflate(R.layout.abs_layout_dualist, null);
				ActionBarOptions actionBarOptions = new ActionBarOptions(0);
				TextView title = (TextView) layoutView.findViewById(R.id.dualisttitle);
				listView = (ListView) getView().findViewById(R.id.listview_product_dua);
				dbHelper = new DuaDatabase(getActivity());
				// copy the bundled database on first run
				if (!getActivity().getApplicationContext().getDatabasePath("aldua4.0.db").exists()) {
					dbHelper.getReadableDatabase();
					dbHelper.close();
					try {
						Context context = getActivity();
						InputStream myInput = context.getAssets().open("aldua4.0.db");
						OutputStream myOutput = new FileOutputStream(context.getDatabasePath("aldua4.0.db"));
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
				// A sectionId outside 1 to 8 loads nothing, so the list keeps no adapter
				// while the title is still set.
				int selected=AppSettings.sectionId;
				// Sections 1 to 3 load their list directly. Sections 4 to 8 call prepareListData
				// first and then scroll back to AppSettings.listPosition. For example, sectionId 5
				// runs prepareListData, then loadCategory5List, then setSelection(listPosition).
				if(selected==1){
					items = dbHelper.loadCategory1List();
					adapter = new DuaListAdapter(getActivity(), items, 2);
					listView.setAdapter(adapter);
					searchText=AppSettings.listTitle;
					// Binds ItemClickListener code 4 to listview_product_dua, the same view just
					// given the adapter.
					bindListItemClick();
				}
				else if(selected==2){
					items = dbHelper.loadCategory2List();
					adapter = new DuaListAdapter(getActivity(), items, 2);
					listView.setAdapter(adapter);
					bindListItemClick();
					searchText=AppSettings.listTitle;
				}				
				else if(selected==3){
					items = dbHelper.loadCategory3List();
					adapter = new DuaListAdapter(getActivity(), items, 2);
					listView.setAdapter(adapter);
					bindListItemClick();
					searchText=AppSettings.listTitle;
				}
				else if(selected==4){
					dbHelper.prepareListData();
					items = dbHelper.loadCategory4List();
					adapter = new DuaListAdapter(getActivity(), items, 2);
					listView.setAdapter(adapter);
					bindListItemClick();
					searchText=AppSettings.listTitle;
					listView.setSelection(AppSettings.listPosition);
				}
				else if(selected==5){
					dbHelper.prepareListData();
					items = dbHelper.loadCategory5List();
					adapter = new DuaListAdapter(getActivity(), items, 2);
					listView.setAdapter(adapter);
					bindListItemClick();
					searchText=AppSettings.listTitle;
					listView.setSelection(AppSettings.listPosition);
				}
				else if(selected==6){
					dbHelper.prepareListData();
					items = dbHelper.loadCategory6List();
					adapter = new DuaListAdapter(getActivity(), items, 2);
					listView.setAdapter(adapter);
					bindListItemClick();
					searchText=AppSettings.listTitle;
					listView.setSelection(AppSettings.listPosition);
				}
				else if(selected==7){
					dbHelper.prepareListData();
					items = dbHelper.loadCategory7List();
					adapter = new DuaListAdapter(getActivity(), items, 2);
					listView.setAdapter(adapter);
					bindListItemClick();
					searchText=AppSettings.listTitle;
					listView.setSelection(AppSettings.listPosition);
				}
				else if(selected==8){
					dbHelper.prepareListData();
					items = dbHelper.loadCategory8List();
					adapter = new DuaListAdapter(getActivity(), items, 2);
					listView.setAdapter(adapter);
					bindListItemClick();
					searchText=AppSettings.listTitle;
					listView.setSelection(AppSettings.listPosition);
				}
				((HomeActivity) getActivity()).getActionBarHelper().setTitle((String) searchText);
				title.setText((String) searchText);
				title.setSingleLine();
				((HomeActivity) getActivity()).getActionBarHelper().setCustomView(layoutView, actionBarOptions);
				((HomeActivity) getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);

				ImageButton backButton = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.duaListBackBtn);
				// Mode 0 of BackKeyListener2 is installed here. onResume replaces it with mode 1
				// on the same view.
				ViewUtils.getActionBarView((HostActivity) getActivity(), true).setOnKeyListener(new BackKeyListener2(this, 0));
				backButton.setOnClickListener(new ActionClickListener(7, this));
				return;
			// Search page. It loads every row into memory once and hands all of them to
			// DuaSearchAdapter.
			case 1:
				super.onActivityCreated(savedInstanceState);
				AppSettings.currentScreen = 4;
				View layoutView2 = getLayoutInflater().inflate(R.layout.abs_layout_dualistsearch, null);
				ActionBarOptions actionBarOptions2 = new ActionBarOptions(0);
				TextView title2 = (TextView) layoutView2.findViewById(R.id.dualisttitlesearch);
				// From here on searchText is the EditText, and every later use on this page casts
				// it back.
				searchText = (EditText) getView().findViewById(R.id.itemSearch);
				listView = (ListView) getView().findViewById(R.id.listview_product_dua_search);
				dbHelper = new DuaDatabase(getActivity());
				// copy the bundled database on first run
				if (!getActivity().getApplicationContext().getDatabasePath("aldua4.0.db").exists()) {
					dbHelper.getReadableDatabase();
					dbHelper.close();
					try {
						Context context = getActivity();
						InputStream myInput = context.getAssets().open("aldua4.0.db");
						OutputStream myOutput = new FileOutputStream(context.getDatabasePath("aldua4.0.db"));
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
				ArrayList list = new ArrayList<>();
				// Queries go through dbHelper.database between openDatabase and closeDatabase. The
				// cursor is closed before closeDatabase is called.
				dbHelper.openDatabase();
				// columns depend on the text script and the selected language
				Cursor cursor;
				// fontId picks which text fills column 2. 0 uses Matn_Al_Dua_Arabic and any
				// other value uses Matn_Al_Dua_Urdu. The language then picks the Tafseel and
				// Tabqa_Tabe variants: 0 the base columns, 1 Urdu, 2 German, anything else
				// Albanian.
				if (AppSettings.fontId == 0) {
					int language = AppSettings.languageMode;
					if (language == 0) {
						// Column 4 joins the text of every translation and detail column into one
						// string. SQLite's || gives NULL when any operand is NULL, so one NULL
						// column makes the whole joined value null for that row.
						cursor = dbHelper.database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe,Tabqa_tabe||Tabqa_Tabe_Urdu||Tabqa_Tabe_German||Tabqa_Tabe_Albanian||Tafseel||Tafseel_Urdu||Tafseel_German||Tafseel_Albanian||Matn_Al_Dua_Badoon_Aaraab||Matn_Al_Dua||Nisbah_Arabi||Nisbah_German||Nisbah_Albanian||Nisbah||Turgumah_Al_Dua||Turgumah_Al_Dua_Albanian||Turgumah_Al_Dua_German||Turgumah_Al_Dua_Urdu,Matn_Al_Dua_Urdu||'\\n'||Nisbah_Arabi from DUA order by Raqam_Al_Dua",
								null);
					} else if (language == 1) {
						cursor = dbHelper.database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu,Tabqa_tabe||Tabqa_Tabe_Urdu||Tabqa_Tabe_German||Tabqa_Tabe_Albanian||Tafseel||Tafseel_Urdu||Tafseel_German||Tafseel_Albanian||Matn_Al_Dua_Badoon_Aaraab||Matn_Al_Dua||Nisbah_Arabi||Nisbah_German||Nisbah_Albanian||Nisbah||Turgumah_Al_Dua||Turgumah_Al_Dua_Albanian||Turgumah_Al_Dua_German||Turgumah_Al_Dua_Urdu,Matn_Al_Dua_Urdu||'\\n'||Nisbah_Arabi from DUA order by Raqam_Al_Dua",
								null);
					} else if (language == 2) {
						cursor = dbHelper.database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_German,Tabqa_tabe||Tabqa_Tabe_Urdu||Tabqa_Tabe_German||Tabqa_Tabe_Albanian||Tafseel||Tafseel_Urdu||Tafseel_German||Tafseel_Albanian||Matn_Al_Dua_Badoon_Aaraab||Matn_Al_Dua||Nisbah_Arabi||Nisbah_German||Nisbah_Albanian||Nisbah||Turgumah_Al_Dua||Turgumah_Al_Dua_Albanian||Turgumah_Al_Dua_German||Turgumah_Al_Dua_Urdu,Matn_Al_Dua_Urdu||'\\n'||Nisbah_Arabi from DUA order by Raqam_Al_Dua",
								null);
					} else {
						cursor = dbHelper.database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian,Tabqa_tabe||Tabqa_Tabe_Urdu||Tabqa_Tabe_German||Tabqa_Tabe_Albanian||Tafseel||Tafseel_Urdu||Tafseel_German||Tafseel_Albanian||Matn_Al_Dua_Badoon_Aaraab||Matn_Al_Dua||Nisbah_Arabi||Nisbah_German||Nisbah_Albanian||Nisbah||Turgumah_Al_Dua||Turgumah_Al_Dua_Albanian||Turgumah_Al_Dua_German||Turgumah_Al_Dua_Urdu,Matn_Al_Dua_Urdu||'\\n'||Nisbah_Arabi from DUA order by Raqam_Al_Dua",
								null);
					}
				} else {
					int language = AppSettings.languageMode;
					if (language == 0) {
						cursor = dbHelper.database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe,Tabqa_tabe||Tabqa_Tabe_Urdu||Tabqa_Tabe_German||Tabqa_Tabe_Albanian||Tafseel||Tafseel_Urdu||Tafseel_German||Tafseel_Albanian||Matn_Al_Dua_Badoon_Aaraab||Matn_Al_Dua||Nisbah_Arabi||Nisbah_German||Nisbah_Albanian||Nisbah||Turgumah_Al_Dua||Turgumah_Al_Dua_Albanian||Turgumah_Al_Dua_German||Turgumah_Al_Dua_Urdu,Matn_Al_Dua_Urdu||'\\n'||Nisbah_Arabi from DUA order by Raqam_Al_Dua",
								null);
					} else if (language == 1) {
						cursor = dbHelper.database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Urdu,Tabqa_tabe||Tabqa_Tabe_Urdu||Tabqa_Tabe_German||Tabqa_Tabe_Albanian||Tafseel||Tafseel_Urdu||Tafseel_German||Tafseel_Albanian||Matn_Al_Dua_Badoon_Aaraab||Matn_Al_Dua||Nisbah_Arabi||Nisbah_German||Nisbah_Albanian||Nisbah||Turgumah_Al_Dua||Turgumah_Al_Dua_Albanian||Turgumah_Al_Dua_German||Turgumah_Al_Dua_Urdu,Matn_Al_Dua_Urdu||'\\n'||Nisbah_Arabi from DUA order by Raqam_Al_Dua",
								null);
					} else if (language == 2) {
						cursor = dbHelper.database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_German,Tabqa_tabe||Tabqa_Tabe_Urdu||Tabqa_Tabe_German||Tabqa_Tabe_Albanian||Tafseel||Tafseel_Urdu||Tafseel_German||Tafseel_Albanian||Matn_Al_Dua_Badoon_Aaraab||Matn_Al_Dua||Nisbah_Arabi||Nisbah_German||Nisbah_Albanian||Nisbah||Turgumah_Al_Dua||Turgumah_Al_Dua_Albanian||Turgumah_Al_Dua_German||Turgumah_Al_Dua_Urdu,Matn_Al_Dua_Urdu||'\\n'||Nisbah_Arabi from DUA order by Raqam_Al_Dua",
								null);
					} else {
						cursor = dbHelper.database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Tabqa_Tabe_Albanian,Tabqa_tabe||Tabqa_Tabe_Urdu||Tabqa_Tabe_German||Tabqa_Tabe_Albanian||Tafseel||Tafseel_Urdu||Tafseel_German||Tafseel_Albanian||Matn_Al_Dua_Badoon_Aaraab||Matn_Al_Dua||Nisbah_Arabi||Nisbah_German||Nisbah_Albanian||Nisbah||Turgumah_Al_Dua||Turgumah_Al_Dua_Albanian||Turgumah_Al_Dua_German||Turgumah_Al_Dua_Urdu,Matn_Al_Dua_Urdu||'\\n'||Nisbah_Arabi from DUA order by Raqam_Al_Dua",
								null);
					}
				}
				// On an empty result moveToFirst leaves the cursor after the last row, so the loop
				// adds nothing and the adapter gets an empty list.
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					// Each row becomes a DuaItem of number, detail text, script text with its
					// source, class text and the joined column. The last selected column is not
					// read.
					list.add(new DuaItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
							cursor.getString(3), cursor.getString(4)));
					cursor.moveToNext();
				}
				cursor.close();
				dbHelper.closeDatabase();
				// The list is fully read into memory before the adapter is built, so the adapter
				// never depends on the closed cursor.
				items = list;
				adapter = new DuaSearchAdapter(getActivity(), items);
				listView.setAdapter(adapter);

				((EditText) this.searchText).addTextChangedListener(new SearchTextWatcher(1, this));
				((EditText) this.searchText).setOnKeyListener(new BackKeyListener(4, this)); // the field has the focus
				((ListView) getView().findViewById(R.id.listview_product_dua_search)).setOnItemClickListener(new ItemClickListener(5, this));
				// Keeps the search title on one line in the action bar.
				title2.setSingleLine();
				((HomeActivity) getActivity()).getActionBarHelper().setCustomView(layoutView2, actionBarOptions2);
				((HomeActivity) getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
				ImageButton searchBackButton = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.duaListBackBtnSearch);
				// The action bar view gets the same BackKeyListener code 4 as the search field, so
				// back behaves alike whichever of the two has the key events.
				ViewUtils.getActionBarView((HostActivity) getActivity(), true).setOnKeyListener(new BackKeyListener(4, this));
				// NavClickListener2 mode 0 serves the back button and mode 1 the done button.
				searchBackButton.setOnClickListener(new NavClickListener2(this, 0));

				ImageButton doneButton = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.donebutton);
				doneButton.setOnClickListener(new NavClickListener2(this, 1));

				// "input_method" is the value of Context.INPUT_METHOD_SERVICE.
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService("input_method");
				((EditText) this.searchText).requestFocus();
				imm.showSoftInput((EditText) this.searchText, 0);
				int start_index = ((EditText) this.searchText).getSelectionStart();
				((EditText) this.searchText).setText(AppSettings.searchQuery);
				EditText edittext_query = (EditText) this.searchText;
				// The text watcher is already attached when the saved AppSettings.searchQuery is
				// put back, so restoring it fires the watcher. Putting the cursor at the end lets
				// new typing append to the restored query.
				edittext_query.setSelection(edittext_query.getText().length());
				return;
		}

		
	}

       @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Each page inflates its own layout and action bar. The view ids looked up in onActivityCreated exist
		// only in the layout inflated for the same pageType.
		switch (pageType) {
			default:
				((HostActivity) getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
				((HostActivity) getActivity()).getActionBarHelper().setCustomView(R.layout.abs_layout_home);
				return inflater.inflate(R.layout.fragment_home, null);
			case 0:
				((HomeActivity) getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
				((HomeActivity) getActivity()).getActionBarHelper().setCustomView(R.layout.abs_layout_dualist);
				return inflater.inflate(R.layout.fragment_dualistview, null);
			case 1:
				((HomeActivity) getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
				((HomeActivity) getActivity()).getActionBarHelper().setCustomView(R.layout.abs_layout_dualistsearch);
				return inflater.inflate(R.layout.fragment_dualistviewsearch, null);
		}
}
	    /**
	     * The adapter stays null when onActivityCreated returns early after a failed copy.
	     * onResume tests for that null.
	     */
	    public BaseAdapter adapter;
	    /**
	     * Points at the ListView from the current page's layout, whose id differs per page.
	     */
	    public ListView listView;
	    public DuaDatabase dbHelper;
	    /**
	     * Holds the rows last loaded into adapter, and is replaced on every reload.
	     */
	    public ArrayList items;

		/**
		 * Hides the keyboard only when the input method reports it is accepting text. The window
		 * token comes from whichever view currently has focus.
		 */
		public void hideKeyboard() {
		    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService("input_method");
	        if (imm.isAcceptingText()) {
	            View currentFocus = getActivity().getCurrentFocus();
	            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
	        }
	    }
	    /**
	     * Looks up listview_product_dua, which only the category layout contains, so only the
	     * category page calls it.
	     */
	    public void bindListItemClick() {
	        ListView listView = (ListView) getView().findViewById(R.id.listview_product_dua);
	        listView.setOnItemClickListener(new ItemClickListener(4, this));
	    }

   /**
    * Sections 4 and up open ContentFragment(2). Lower sections go back to the home page through
    * the no-arg constructor. For example, sectionId 3 gives a new DualistFragment() with pageType
    * 2. Both paths use the same four slide animations.
    */
   public static void openNextScreen(DualistFragment dualistFragment) {
	        if (AppSettings.sectionId>=4){
        		android.support.v4.app.FragmentManager supportFragmentManager = dualistFragment.getActivity().getSupportFragmentManager();
        		android.support.v4.app.FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(supportFragmentManager, R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
	            transaction.replace(R.id.container, new ContentFragment(2));
	            transaction.commit();
        		return;
	        }
		    android.support.v4.app.FragmentManager supportFragmentManager2 = dualistFragment.getActivity().getSupportFragmentManager();
    		android.support.v4.app.FragmentTransaction transaction2 = ViewUtils.beginAnimatedTransaction(supportFragmentManager2, R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
	        transaction2.replace(R.id.container, new DualistFragment());
	        transaction2.commit();
	    }
		/**
		 * Hides the keyboard while this fragment's focused view still exists, then clears
		 * searchQuery so the next search page starts empty before it opens the home page.
		 */
		public static void clearSearchAndOpen(DualistFragment dualistFragment) {
			dualistFragment.hideKeyboard();
		    AppSettings.searchQuery = "";
    		android.support.v4.app.FragmentManager supportFragmentManager = dualistFragment.getActivity().getSupportFragmentManager();
    		android.support.v4.app.FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(supportFragmentManager, R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
	        transaction.replace(R.id.container, new DualistFragment());
	        transaction.commit();
	    }

	    @Override
    public void onResume() {
	        // Only pages 0 and 2 rebuild their lists on resume. Both rely on the dbHelper, adapter
	        // and listView set in onActivityCreated, and any other pageType only runs super.onResume().
	        switch (pageType) {
		        default:
        			super.onResume();
        			return;
        		case 0:
        			super.onResume();
        			Log.d("yes", "resumed");
        			// no adapter when onActivityCreated stopped at a failed first-run copy
        			if (adapter == null) {
        			    return;
        			}
        			// Runs before dbHelper, listView and the section are used, and only when
        			// onActivityCreated got past the copy.
        			this.adapter.notifyDataSetChanged();

        			View layoutView = ViewUtils.getActionBarView((HostActivity) getActivity(), true);
        			// Swaps in BackKeyListener2 mode 1 on the action bar view in place of mode 0
        			// from onActivityCreated.
        			layoutView.setOnKeyListener(new BackKeyListener2(this, 1));
        			
					// Font size, language and font selection are read again first, so lists loaded below
					// see the reloaded data.
					dbHelper.loadFontSize();
					dbHelper.loadLanguageMode();
					dbHelper.loadFontSelection();
			        // The title is looked up in the action bar view, which holds the custom view
			        // set by onActivityCreated.
			        TextView title = (TextView) layoutView.findViewById(R.id.dualisttitle);
			        ((HomeActivity) getActivity()).getActionBarHelper().setTitle(AppSettings.listTitle);
			        title.setText(AppSettings.listTitle);
        			// This uses the same section dispatch as onActivityCreated but without
        			// bindListItemClick. setAdapter leaves a ListView's item click listener in
        			// place, so the one bound earlier still applies.
        			int selected=AppSettings.sectionId;
					if(selected==1){
						items = dbHelper.loadCategory1List();
						adapter = new DuaListAdapter(getActivity(), items, 2);
						listView.setAdapter(adapter);
						searchText=AppSettings.listTitle;
					}
					else if(selected==2){
						items = dbHelper.loadCategory2List();
						adapter = new DuaListAdapter(getActivity(), items, 2);
						listView.setAdapter(adapter);
						searchText=AppSettings.listTitle;
					}				
					else if(selected==3){
						items = dbHelper.loadCategory3List();
						adapter = new DuaListAdapter(getActivity(), items, 2);
						listView.setAdapter(adapter);
						searchText=AppSettings.listTitle;
					}
					else if(selected==4){
						dbHelper.prepareListData();
						items = dbHelper.loadCategory4List();
						adapter = new DuaListAdapter(getActivity(), items, 2);
						listView.setAdapter(adapter);
						searchText=AppSettings.listTitle;
						listView.setSelection(AppSettings.listPosition);
					}
					else if(selected==5){
						dbHelper.prepareListData();
						items = dbHelper.loadCategory5List();
						adapter = new DuaListAdapter(getActivity(), items, 2);
						listView.setAdapter(adapter);
						searchText=AppSettings.listTitle;
						listView.setSelection(AppSettings.listPosition);
					}
					else if(selected==6){
						dbHelper.prepareListData();
						items = dbHelper.loadCategory6List();
						adapter = new DuaListAdapter(getActivity(), items, 2);
						listView.setAdapter(adapter);
						searchText=AppSettings.listTitle;
						listView.setSelection(AppSettings.listPosition);
					}
					else if(selected==7){
						dbHelper.prepareListData();
						items = dbHelper.loadCategory7List();
						adapter = new DuaListAdapter(getActivity(), items, 2);
						listView.setAdapter(adapter);
						searchText=AppSettings.listTitle;
						listView.setSelection(AppSettings.listPosition);
					}
					else if(selected==8){
						dbHelper.prepareListData();
						items = dbHelper.loadCategory8List();
						adapter = new DuaListAdapter(getActivity(), items, 2);
						listView.setAdapter(adapter);
						searchText=AppSettings.listTitle;
						listView.setSelection(AppSettings.listPosition);
					}
		// languageMode 1 sets the title in the jnk font at 30sp, and every other mode uses roboto
		// at 20sp.
		if (AppSettings.languageMode==0){title.setTypeface(FontLoader.getFont(getActivity(), R.font.roboto)); title.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);}
		 else if (AppSettings.languageMode==1){title.setTypeface(FontLoader.getFont(getActivity(), R.font.jnk)); title.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);}
		else if (AppSettings.languageMode==2){title.setTypeface(FontLoader.getFont(getActivity(), R.font.roboto)); title.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);}
		else {title.setTypeface(FontLoader.getFont(getActivity(), R.font.roboto)); title.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);}
				return;
		    
        		// The home page resumes with a fresh list from loadHomeList, using the same
        		// adapter mode 3 as in onActivityCreated.
        		case 2:
				    super.onResume();
				    Log.d("yes", "resumed");
				    // no adapter when onActivityCreated stopped at a failed first-run copy
				    if (adapter == null) {
				        return;
				    }
				    this.adapter.notifyDataSetChanged();
					// The language mode is read again before the home list is loaded.
					dbHelper.loadLanguageMode();
					items = dbHelper.loadHomeList();
					adapter = new DuaListAdapter(getActivity(), items, 3);
					listView.setAdapter(adapter);
				    return;
			}
	
	}
}
