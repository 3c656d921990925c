/*
 * A support-library fragment that shows one of two screens, chosen by mode: mode 0 is a zikr
 * counter list read from the bundled SQLite database, and any other mode is a settings screen for
 * font, text size and language. In both, onActivityCreated first copies the database asset into
 * the app database path if it is absent. It then reads settings through DuaDatabase into static
 * AppSettings fields, builds the views and wires listeners that call back into this fragment. Mode
 * 1 also sets itself up for purchases: onPurchasesUpdated records owned products in
 * SharedPreferences through markPurchased, and onPause reads that flag into
 * AppSettings.audioPurchased. resetZikr zeroes all counters and detaches and attaches the fragment
 * so its view is built again.
 */
package app.dua.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import app.billing.PurchaseListener2;
import app.dua.DuaListAdapter;
import app.dua.ui.ItemClickListener;
import app.dua.ui.TextSizeTouchListener;
import app.dua2.DuaDatabase;
import util.ViewUtils;
import base.ActionBarOptions;
import base.ActionClickListener;
import g0.i_2;
import base.HostActivity;
import util.FontLoader;
import model.SubcategoryEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ZikrFragment extends android.support.v4.app.Fragment implements PurchaseListener2 {
	/**
	 * Selects screen and behaviour: 0 is the zikr counter, 1 is the settings screen plus the
	 * purchase setup, and every other value takes the settings paths.
	 */
	public final int mode;
	/**
	 * Holds the product id String in mode 1 but the zikr ListView once onActivityCreated runs in mode 0.
	 * onPurchasesUpdated and onPause() cast it to String, so they depend on mode 1.
	 */
	public Object state;

	/**
	 * Only mode 1 fills zikrList and state here; other modes leave both null until onActivityCreated assigns
	 * them.
	 */
	public ZikrFragment(int mode) {
		this.mode = mode;
		switch (mode) {
			case 1:
				// In mode 1 zikrList stays this empty list, because only the mode 0 path of
				// onActivityCreated replaces it; onPurchasesUpdated removes the product id from
				// it.
				zikrList = new ArrayList<>();
				state = "aldua_inapp02";
				new android.support.v4.app.q_2(15,this);
				return;
			default:
		}
	}

	/**
	 * Raw list that holds one SubcategoryEntry per zikr row in mode 0; because it is untyped, the
	 * remove call with the String product id compiles.
	 */
	public ArrayList zikrList;
	/**
	 * Database helper; each use here opens it, queries and closes it again, and resetZikr swaps in
	 * a new instance.
	 */
	public DuaDatabase database;

	/**
	 * Handles one billing update. Response code 0 with a non-null list scans the purchases for the
	 * product id in state. Code 7 records the product as bought without reading the list. Code 1
	 * removes the id from zikrList and then throws. Code 0 with a null list, and any other code,
	 * returns with no effect. The cast of state to String ties this method to mode 1.
	 */
	@Override
	public final void onPurchasesUpdated(i_2 billingResult, List purchases) {
		int responseCode;
		String productId = (String)this.state;
		if ((responseCode = billingResult.responseCode) == 0 && purchases != null) {
			Iterator iterator;
			iterator = purchases.iterator();
			while(iterator.hasNext()){
				Purchase purchase1;
				purchase1 = (Purchase)iterator.next();
				// Every purchase that matches the product id gets a new play-button click listener
				// first, whatever its purchase state.
				if(purchase1.c().equals(productId)) {
					((ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.playBtn))
						.setOnClickListener(new NoOpClickListener());
					// For state 1, optBoolean returns true when the acknowledged key is absent, so
					// such a purchase is stored and a toast is shown; an unacknowledged one throws
					// on either token branch. State 2 and other values add nothing after the
					// listener change.
					switch (purchase1.a()) {
						case 1: {
							if (purchase1.c.optBoolean("acknowledged", true)) {
								// The flag persisted here is what onPause() later reads into
								// AppSettings.purchased.
								markPurchased(this.getActivity().getApplicationContext(), productId);
								Toast.makeText(this.getActivity().getApplicationContext(),
									"\u062c\u0632\u0627\u0643 \u0627\u0644\u0644\u0647 \u062e\u064a\u0631",
									Toast.LENGTH_LONG).show();
							} else if (purchase1.b() != null) {
								throw null;
							} else {
								throw new IllegalArgumentException("Purchase token must be set");
							}
							break;
						}
						case 2: {
							break;
						}
						default:
							purchase1.a();
					}
				}
			}
			return;
		} else if(responseCode == 7){
			markPurchased(this.getActivity().getApplicationContext(), productId);
			return;

		} else if(responseCode == 1){
			zikrList.remove(productId);
			throw null;
		}
	}

	/**
	 * Plays a sound, greys and disables the reset-all button, and sets addad_al_awal to 0 on every
	 * ZIKR row. It then re-attaches the fragment so the list shows the cleared counts. Static; it
	 * needs an attached fragment whose activity is a HostActivity.
	 */
	public static void resetZikr(ZikrFragment fragment) {
		MediaPlayer player = MediaPlayer.create(fragment.getActivity(), R.raw.stickykeyslock);
		// Passing release as the completion callback lets each player free itself when the sound
		// ends, since no reference is kept after start.
		player.setOnCompletionListener(MediaPlayer::release);
		player.start();
		ImageButton resetbtnforAll = (ImageButton) ViewUtils.findView((HostActivity) fragment.getActivity(), R.id.resetBtnforAll);
		// The button stays inert until the rebuilt screen checks the maximum count again; after
		// this reset every count is 0, so it stays grey.
		resetbtnforAll.setImageResource(R.drawable.resetgrey);
		resetbtnforAll.setEnabled(false);
		// A fresh DuaDatabase replaces the field, so this does not depend on the instance that
		// onActivityCreated created.
		fragment.database = new DuaDatabase(fragment.getActivity());
		fragment.database.openDatabase();
		// The UPDATE executes when moveToFirst first reads the cursor, so that call must stay; the
		// statement returns no rows, and the loop only steps to the end.
		Cursor resetZikrCursor = fragment.database.database.rawQuery("UPDATE ZIKR SET addad_al_awal= 0",null);
		resetZikrCursor.moveToFirst();
		while (!resetZikrCursor.isAfterLast()) {
			resetZikrCursor.moveToNext();
		}
		resetZikrCursor.close();
		fragment.database.closeDatabase();
		// Detaching and attaching in one transaction builds the fragment's view again, so
		// onActivityCreated reloads the zeroed counts. commit is asynchronous, so this happens
		// after the method returns.
		android.support.v4.app.FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
		android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
		ft.detach(fragment);
		ft.attach(fragment);
		ft.commit();
	}

	/**
	 * Stores true under the product id in the alDuaAudioProductIdPref file, the same file and key
	 * that onPause reads. commit writes synchronously, so the flag is saved before the method
	 * returns; repeating it for the same id rewrites the same value.
	 */
	public static void markPurchased(Context context, String productId){
		SharedPreferences.Editor editor;
		editor = context.getSharedPreferences("alDuaAudioProductIdPref", Context.MODE_PRIVATE).edit();
		editor.putBoolean(productId, true);
		editor.commit();
	}


	/**
	 * In mode 1 this loads the purchase flag; a product never recorded
	 * reads as false.
	 */
	@Override
	public void onPause() {
		// Every mode calls super.onPause, as the framework requires; only mode 1 goes on to read
		// the purchase flag.
		switch (mode) {
			case 1:
				super.onPause();
				String productId;
				AppSettings.audioPurchased = getActivity().getApplicationContext().getSharedPreferences("alDuaAudioProductIdPref",Context.MODE_PRIVATE).getBoolean((productId = (String)state),false);
				return;
			default: super.onPause();
		}
	}

	/**
	 * Mode 0 sets the counter bar as the action bar custom view and inflates the counter layout.
	 * Any other mode also enables the custom view and uses the settings bar and layout. Inflating
	 * with a null parent means layout parameters on the file's root view are not applied.
	 */
	@Override
	public final View onCreateView(LayoutInflater layoutInflater1, ViewGroup viewGroup1, Bundle savedInstanceState){
		int layout;
		switch (mode) {
			case 0:
				((HostActivity) getActivity()).getActionBarHelper().setCustomView(R.layout.abs_layout_counter);
				layout = R.layout.fragment_counter;
				break;
			default:
				((HostActivity) getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
				((HostActivity) getActivity()).getActionBarHelper().setCustomView(R.layout.abs_layout_settings);
				layout = R.layout.fragment_settings;
		}
		return layoutInflater1.inflate(layout, null);
	}

	/**
	 * Builds the screen for the mode chosen in onCreateView. Both paths copy the database asset on
	 * first run and return early with nothing wired if the copy fails. They then load settings
	 * into AppSettings and set titles, texts and fonts from AppSettings.languageMode. Values 0, 1
	 * and 2 have their own branches, and every other value uses the last branch.
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState){
		int languageMode;
		TextView titleView;
		switch (mode) {
			case 0: {
				((ImageButton)ViewUtils.findView((HostActivity)getActivity(),R.id.resetBtnforAll)).setOnClickListener(new ActionClickListener(6,this));
				super.onActivityCreated(savedInstanceState);
				// Shared index that restarts at 0 each time this screen is built, including after
				// resetZikr.
				AppSettings.zikrIndex = 0;
				View view = getLayoutInflater().inflate(R.layout.abs_layout_counter, null);
				new ActionBarOptions(0);
				titleView = (TextView)view.findViewById(R.id.zikrTitle);
				this.state = (ListView)getView().findViewById(R.id.listview_product_zikr);
				database = new DuaDatabase(getActivity());
				File dbPath = getActivity().getApplicationContext().getDatabasePath("aldua4.0.db");
				// The copy runs only when the file is missing. getReadableDatabase and close run
				// before it, so whatever they leave at that path is overwritten by the asset
				// bytes.
				if (!dbPath.exists()) {
					database.getReadableDatabase();
					database.close();
					try {
						InputStream mInput = getActivity().getAssets().open("aldua4.0.db");
						// This output file must be the same file getDatabasePath reported above, or
						// the copy is repeated on every launch.
						OutputStream mOutput = new FileOutputStream(getActivity().getDatabasePath("aldua4.0.db"));
						// Copies in 1024-byte chunks and writes only mLength bytes of each; read
						// returns -1 at end of stream, which ends the loop. For example, a
						// 2500-byte asset is written as 1024, 1024 and 452 bytes.
						byte[] mBuffer = new byte[1024];
						int mLength;
						while ((mLength = mInput.read(mBuffer)) > 0) {
							mOutput.write(mBuffer, 0, mLength);
						}

						mOutput.flush();
						mOutput.close();
						mInput.close();

						Log.v("MainActivity", "DB copied");
					} catch (Exception mException) {
						mException.printStackTrace();
						getActivity().getDatabasePath("aldua4.0.db").delete();
						return;
					}
				}
				Cursor zikrCursor;
				ArrayList mList = new ArrayList<>();
				database.openDatabase();
				// fontId 0 reads the Naskh text column, any other value the PakData column.
				// Grouping by column 1 gives one row per raqam_al_zikr.
				if(AppSettings.fontId == 0)
					zikrCursor = database.database.rawQuery("SELECT raqam_al_zikr,addad_al_awal, Matn_Al_Zikr_Naskh from ZIKR group by 1 order by raqam_al_zikr", null);
				else
					zikrCursor = database.database.rawQuery("SELECT raqam_al_zikr,addad_al_awal, Matn_Al_Zikr_PakData from ZIKR group by 1 order by raqam_al_zikr", null);
				// Each row becomes a SubcategoryEntry of number, count as a String and text. On an
				// empty table moveToFirst finds no row and the list stays empty.
				zikrCursor.moveToFirst();
				while (!zikrCursor.isAfterLast()) {
					mList.add(new SubcategoryEntry(
						zikrCursor.getInt(0),
						zikrCursor.getString(1),
						zikrCursor.getString(2))
					);
					zikrCursor.moveToNext();
				}
				zikrCursor.close();
				database.closeDatabase();
				this.zikrList = mList;
				DuaListAdapter zikrProductsAdapter = new DuaListAdapter(getActivity(), this.zikrList, 5);
				((ListView)this.state).setAdapter(zikrProductsAdapter);
				database.openDatabase();
				// The MAX query yields one row, the largest counter, which decides the state of
				// the reset button below.
				Cursor zikrCursor2 = database.database.rawQuery("select max(addad_al_awal) from ZIKR",null);
				zikrCursor2.moveToFirst();
				while (!zikrCursor2.isAfterLast()) {
					AppSettings.maxAddadAlAwal = zikrCursor2.getInt(0);
					zikrCursor2.moveToNext();
				}
				zikrCursor2.close();
				database.closeDatabase();
				// Enabled only when some counter is above 0: a maximum of 3 shows the white icon,
				// a maximum of 0 the grey disabled one.
				if(AppSettings.maxAddadAlAwal > 0) {
					ImageButton resetbtnforAll = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.resetBtnforAll);
					resetbtnforAll.setImageResource(R.drawable.resetwhite);
					resetbtnforAll.setEnabled(true);
				} else {
					ImageButton resetbtnforAll = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.resetBtnforAll);
					resetbtnforAll.setImageResource(R.drawable.resetgrey);
					resetbtnforAll.setEnabled(false);
				}
				((ListView)getView().findViewById(R.id.listview_product_zikr)).setOnItemClickListener(new ItemClickListener(3,this));
				View customNav = ViewUtils.getActionBarView((HostActivity)getActivity(),true);
				customNav.setOnKeyListener(new BackKeyListener(3,this));
				// Must come before the read of AppSettings.languageMode on the next lines.
				database.loadLanguageMode();
				titleView = (TextView)customNav.findViewById(R.id.zikrTitle);
				languageMode = AppSettings.languageMode;
				android.support.v4.app.FragmentActivity activity;
				// Each branch sets the same title on the action bar helper and on the title view;
				// branch 1 uses the jnk font at 30sp, the others roboto at 20sp.
				if (languageMode == 0) {
					((HomeActivity)getActivity()).getActionBarHelper().setTitle("Zikr");
					titleView.setText("Zikr");
					activity = getActivity();
					ViewUtils.applyFont(activity, R.font.roboto,titleView,TypedValue.COMPLEX_UNIT_SP,20f);
				}else if(languageMode == 1){
					((HomeActivity)getActivity()).getActionBarHelper().setTitle("\u0630\u06a9\u0631");
					titleView.setText("\u0630\u06a9\u0631");
					ViewUtils.applyFont(getActivity(), R.font.jnk,titleView,TypedValue.COMPLEX_UNIT_SP,30f);
				}else if(languageMode == 2){
					((HomeActivity)getActivity()).getActionBarHelper().setTitle("Dhikr");
					titleView.setText("Dhikr");
					activity = getActivity();
					ViewUtils.applyFont(activity, R.font.roboto,titleView,TypedValue.COMPLEX_UNIT_SP,20f);
				}else{
					((HomeActivity)getActivity()).getActionBarHelper().setTitle("Dhikër");
					titleView.setText("Dhikër");
					activity = getActivity();
					ViewUtils.applyFont(activity, R.font.roboto,titleView,TypedValue.COMPLEX_UNIT_SP,20f);
				}
				return;
			}
			// Settings screen, used for mode 1 and for any mode other than 0.
			default: {
				super.onActivityCreated(savedInstanceState);
				View view = getLayoutInflater().inflate(R.layout.abs_layout_settings, null);
				new ActionBarOptions(0);
				titleView = (TextView)view.findViewById(R.id.settingsTitle);
				database = new DuaDatabase(getActivity());
				File dbPath = getActivity().getApplicationContext().getDatabasePath("aldua4.0.db");
				if (!dbPath.exists()) {
					database.getReadableDatabase();
					database.close();
					try {
						InputStream mInput = getActivity().getAssets().open("aldua4.0.db");
						OutputStream mOutput = new FileOutputStream(getActivity().getDatabasePath("aldua4.0.db"));
						byte[] mBuffer = new byte[1024];
						int mLength;
						while ((mLength = mInput.read(mBuffer)) > 0) {
							mOutput.write(mBuffer, 0, mLength);
						}

						mOutput.flush();
						mOutput.close();
						mInput.close();

						Log.v("MainActivity", "DB copied");
					} catch (Exception mException) {
						mException.printStackTrace();
						getActivity().getDatabasePath("aldua4.0.db").delete();
						return;
					}
				}
				// moreButton is found through the activity, while the other controls come from
				// this fragment's view.
				Button moreButton = (Button) ViewUtils.findView((HostActivity) getActivity(), R.id.moreSettingsButton);
				moreButton.setOnClickListener(new LanguageSwitchListener(this, 0));
				// Must run before setProgress, which reads AppSettings.textSize.
				database.loadFontSize();
				SeekBar fontSeekBar = (SeekBar) getView().findViewById(R.id.fontSeekBar);
				fontSeekBar.setProgress(AppSettings.textSize);
				TextView arabicText = (TextView) getView().findViewById(R.id.arabicTextView);
				TextView englishText = (TextView) getView().findViewById(R.id.englishTextView);
				arabicText.setOnTouchListener(new TextSizeTouchListener(1, this));
				// Runs before the code below reads AppSettings.fontId and AppSettings.fontPath.
				database.loadFontSelection();
				Button arabicButton = (Button) getView().findViewById(R.id.setArabicButton);
				// Each button gets its own code, 1 and 2 for the font buttons and 3 to 6 for the
				// language buttons, while More uses 0.
				arabicButton.setOnClickListener(new LanguageSwitchListener(this, 1));
				Button urduButton = (Button) getView().findViewById(R.id.setUrduButton);
				urduButton.setOnClickListener(new LanguageSwitchListener(this, 2));
				Button englishLangButton = (Button) getView().findViewById(R.id.setEnglishLangButton);
				englishLangButton.setOnClickListener(new LanguageSwitchListener(this, 3));
				Button urduLangButton = (Button) getView().findViewById(R.id.setUrduLangButton);
				urduLangButton.setOnClickListener(new LanguageSwitchListener(this, 4));
				Button germanLangButton = (Button) getView().findViewById(R.id.setGermanLangButton);
				germanLangButton.setOnClickListener(new LanguageSwitchListener(this, 5));
				Button albanianLangButton = (Button) getView().findViewById(R.id.setAlbanianLangButton);
				albanianLangButton.setOnClickListener(new LanguageSwitchListener(this, 6));
				// the selected option is shown grey with white text
				if (AppSettings.fontId == 0) {
					arabicButton.setBackgroundColor(Color.GRAY);
					arabicButton.setTextColor(Color.WHITE);
					urduButton.setBackgroundColor(Color.WHITE);
					urduButton.setTextColor(Color.GRAY);
				} else {
					arabicButton.setBackgroundColor(Color.WHITE);
					arabicButton.setTextColor(Color.GRAY);
					urduButton.setBackgroundColor(Color.GRAY);
					urduButton.setTextColor(Color.WHITE);
				}
				// createFromAsset throws if fontPath names no asset, so loadFontSelection must
				// have run first.
				arabicText.setTypeface(Typeface.createFromAsset(getActivity().getBaseContext().getAssets(), AppSettings.fontPath));
				arabicText.setTextSize(fontSeekBar.getProgress());
				// With progress 20 the translation sample gets ceil(12.5) = 13sp; with 16 it gets
				// exactly 10sp.
				double progress = fontSeekBar.getProgress();
				// the translation sample is sized at 62.5% of the Arabic text
				englishText.setTextSize((int) Math.ceil(progress * 0.625));
				fontSeekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this));
				View customNav = ViewUtils.getActionBarView((HostActivity) getActivity(), true);
				// Code 0 is installed here; updateTexts later puts code 1 on the same view.
				customNav.setOnKeyListener(new ExitOnBackKeyListener(this, 0));
				database.loadLanguageMode();
				titleView = (TextView) customNav.findViewById(R.id.settingsTitle);
				TextView sampleText = (TextView) getView().findViewById(R.id.englishTextView);
				languageMode = AppSettings.languageMode;
				// The highlighted language button follows languageMode: 0 English, 1 Urdu, 2
				// German, and any other value Albanian.
				if (languageMode == 0) {
					((HomeActivity)getActivity()).getActionBarHelper().setTitle("Settings");
					titleView.setText("Settings");
					moreButton.setText("More");
					sampleText.setText("There is no god but Allah");
					Typeface roboto = FontLoader.getFont(getActivity(), R.font.roboto);
					titleView.setTypeface(roboto);
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
					moreButton.setTypeface(roboto);
					moreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
					sampleText.setTypeface(roboto);
					getView().findViewById(R.id.setEnglishLangButton);
					englishLangButton.setBackgroundColor(Color.GRAY);
					englishLangButton.setTextColor(Color.WHITE);
					getView().findViewById(R.id.setUrduLangButton);
					urduLangButton.setBackgroundColor(Color.WHITE);
					urduLangButton.setTextColor(Color.GRAY);
					getView().findViewById(R.id.setGermanLangButton);
					germanLangButton.setBackgroundColor(Color.WHITE);
					germanLangButton.setTextColor(Color.GRAY);
					getView().findViewById(R.id.setAlbanianLangButton);
					albanianLangButton.setBackgroundColor(Color.WHITE);
					albanianLangButton.setTextColor(Color.GRAY);
				} else if (languageMode == 1) {
					((HomeActivity)getActivity()).getActionBarHelper().setTitle("\u062a\u0631\u062a\u06cc\u0628\u0627\u062a");
					titleView.setText("\u062a\u0631\u062a\u06cc\u0628\u0627\u062a");
					moreButton.setText("\u0645\u0632\u06cc\u062f");
					sampleText.setText("\u0627\u0644\u0644\u06c1 \u06a9\u06d2 \u0633\u0648\u0627 \u06a9\u0648\u0626\u06cc \u0645\u0639\u0628\u0648\u062f \u0646\u06c1\u06cc\u06ba");
					// Branch 1 uses two typefaces: jnk for the title at 30sp, and jn for the More
					// button and the sample text.
					Typeface jnk = FontLoader.getFont(getActivity(), R.font.jnk);
					Typeface jn = FontLoader.getFont(getActivity(), R.font.jn);
					titleView.setTypeface(jnk);
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
					moreButton.setTypeface(jn);
					moreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
					sampleText.setTypeface(jn);
					getView().findViewById(R.id.setEnglishLangButton);
					englishLangButton.setBackgroundColor(Color.WHITE);
					englishLangButton.setTextColor(Color.GRAY);
					getView().findViewById(R.id.setUrduLangButton);
					urduLangButton.setBackgroundColor(Color.GRAY);
					urduLangButton.setTextColor(Color.WHITE);
					getView().findViewById(R.id.setGermanLangButton);
					germanLangButton.setBackgroundColor(Color.WHITE);
					germanLangButton.setTextColor(Color.GRAY);
					getView().findViewById(R.id.setAlbanianLangButton);
					albanianLangButton.setBackgroundColor(Color.WHITE);
					albanianLangButton.setTextColor(Color.GRAY);
				} else if (languageMode == 2) {
					((HomeActivity)getActivity()).getActionBarHelper().setTitle("Einstellungen");
					titleView.setText("Einstellungen");
					moreButton.setText("Mehr");
					sampleText.setText("Es gibt keinen Gott außer Allah");
					Typeface roboto = FontLoader.getFont(getActivity(), R.font.roboto);
					titleView.setTypeface(roboto);
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
					moreButton.setTypeface(roboto);
					moreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
					sampleText.setTypeface(roboto);
					getView().findViewById(R.id.setEnglishLangButton);
					englishLangButton.setBackgroundColor(Color.WHITE);
					englishLangButton.setTextColor(Color.GRAY);
					getView().findViewById(R.id.setUrduLangButton);
					urduLangButton.setBackgroundColor(Color.WHITE);
					urduLangButton.setTextColor(Color.GRAY);
					getView().findViewById(R.id.setGermanLangButton);
					germanLangButton.setBackgroundColor(Color.GRAY);
					germanLangButton.setTextColor(Color.WHITE);
					getView().findViewById(R.id.setAlbanianLangButton);
					albanianLangButton.setBackgroundColor(Color.WHITE);
					albanianLangButton.setTextColor(Color.GRAY);
				} else {
					((HomeActivity)getActivity()).getActionBarHelper().setTitle("Cilësimet");
					titleView.setText("Cilësimet");
					moreButton.setText("Më shumë");
					sampleText.setText("Nuk ka zot tjetër përveç Allahut");
					Typeface roboto = FontLoader.getFont(getActivity(), R.font.roboto);
					titleView.setTypeface(roboto);
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
					moreButton.setTypeface(roboto);
					moreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
					sampleText.setTypeface(roboto);
					getView().findViewById(R.id.setEnglishLangButton);
					englishLangButton.setBackgroundColor(Color.WHITE);
					englishLangButton.setTextColor(Color.GRAY);
					getView().findViewById(R.id.setUrduLangButton);
					urduLangButton.setBackgroundColor(Color.WHITE);
					urduLangButton.setTextColor(Color.GRAY);
					getView().findViewById(R.id.setGermanLangButton);
					germanLangButton.setBackgroundColor(Color.WHITE);
					germanLangButton.setTextColor(Color.GRAY);
					getView().findViewById(R.id.setAlbanianLangButton);
					albanianLangButton.setBackgroundColor(Color.GRAY);
					albanianLangButton.setTextColor(Color.WHITE);
				}
				return;
			}
		}
	}

	/**
	 * Refreshes title, More label and sample text after a language change without rebuilding the
	 * screen. Button colours are left as they are. Needs database set by onActivityCreated and the settings
	 * layout inflated.
	 */
	public void updateTexts() {
		int languageMode;
		TextView titleView;
		Typeface sameend;
		Typeface jnAbhaya;
		TextView minus;
		View customNav = ViewUtils.getActionBarView((HostActivity)getActivity(),true);
		// Code 1 here differs from the 0 that onActivityCreated installs on the same view.
		customNav.setOnKeyListener(new ExitOnBackKeyListener(this,1));
		// Reads the language from the database again rather than using the AppSettings value
		// already held, then picks the same texts and fonts as onActivityCreated.
		database.loadLanguageMode();
		titleView = (TextView)customNav.findViewById(R.id.settingsTitle);
		// plus is the More button and minus the translation sample; only their texts and typefaces
		// change, so the sample keeps its seek-bar size.
		Button plus = (Button) ViewUtils.findView((HostActivity)getActivity(), R.id.moreSettingsButton);
		minus = (TextView)getView().findViewById(R.id.englishTextView);
		languageMode = AppSettings.languageMode;
		// Values 0 to 2 match the branches in onActivityCreated, with the same sizes of 20sp, or
		// 30sp for the title in branch 1.
		if (languageMode == 0) {
			((HomeActivity)getActivity()).getActionBarHelper().setTitle("Settings");
			titleView.setText("Settings");
			plus.setText("More");
			String txt = "There is no god but Allah";
			minus.setText(txt);
			sameend = FontLoader.getFont(getActivity(),R.font.roboto);
			titleView.setTypeface(sameend);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
			plus.setTypeface(sameend);
			plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
			minus.setTypeface(sameend);
		}else if(languageMode == 1){
			((HomeActivity)getActivity()).getActionBarHelper().setTitle("\u062a\u0631\u062a\u06cc\u0628\u0627\u062a");
			titleView.setText("\u062a\u0631\u062a\u06cc\u0628\u0627\u062a");
			plus.setText("\u0645\u0632\u06cc\u062f");
			String txt = "\u0627\u0644\u0644\u06c1 \u06a9\u06d2 \u0633\u0648\u0627 \u06a9\u0648\u0626\u06cc \u0645\u0639\u0628\u0648\u062f \u0646\u06c1\u06cc\u06ba";
			minus.setText(txt);
			sameend = FontLoader.getFont(getActivity(),R.font.jnk);
			jnAbhaya = FontLoader.getFont(getActivity(),R.font.jn);
			titleView.setTypeface(sameend);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
			plus.setTypeface(jnAbhaya);
			plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
			minus.setTypeface(jnAbhaya);
		} else if(languageMode == 2){
			((HomeActivity)getActivity()).getActionBarHelper().setTitle("Einstellungen");
			titleView.setText("Einstellungen");
			plus.setText("Mehr");
			String txt = "Es gibt keinen Gott außer Allah";
			minus.setText(txt);
			sameend = FontLoader.getFont(getActivity(),R.font.roboto);
			titleView.setTypeface(sameend);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
			plus.setTypeface(sameend);
			plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
			minus.setTypeface(sameend);
		} else {
			((HomeActivity)getActivity()).getActionBarHelper().setTitle("Cilësimet");
			titleView.setText("Cilësimet");
			plus.setText("Më shumë");
			String albanianTxt = "Nuk ka zot tjetër përveç Allahut";
			minus.setText(albanianTxt);
			Typeface roboto = FontLoader.getFont(getActivity(), R.font.roboto);
			titleView.setTypeface(roboto);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
			plus.setTypeface(roboto);
			plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
			minus.setTypeface(roboto);
		}
	}

}
