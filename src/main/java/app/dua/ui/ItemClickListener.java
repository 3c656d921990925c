/*
 * Turns a tap on a list row into one of several actions, chosen by the type code fixed at
 * construction, with target being the fragment that owns the tapped list. Most branches copy the
 * tapped entry's id or position into static AppSettings fields. Some then ask the fragment's
 * DuaDatabase to load details. Each navigating branch then replaces R.id.container with the next
 * fragment, using the same four slide animations, after those fields are set. Type 7 is a menu
 * whose rows export bookmarks as a shared HTML file, send emails, open store or web links, or show
 * the about and privacy pages. Any type with no case of its own goes to the default branch.
 */
package app.dua.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

import app.dua.view.AboutPageFragment;
import app.dua.view.AppSettings;
import app.dua.view.CancelDialogListener;
import app.dua.view.ContentFragment;
import app.dua.view.DuaFragment;
import app.dua.view.DuaSearchFragment;
import app.dua.view.DualistFragment;
import app.dua.view.PrivacyFragment;
import app.dua.view.ZikrFragment;
import app.dua.DuaSearchAdapter;
import app.dua2.DuaDatabase;
import content.ColorHelper;
import alert.DialogBuilder;
import alert.AlertDialogWrapper;
import alert.AlertParams;
import model.BookmarkDuaItem;
import model.BookmarkItem;
import model.DuaItem;
import model.DuaEntry;
import model.MasnoonEntry;
import model.SectionEntry;
import model.SubcategoryEntry;
import util.FontLoader;
import util.ViewUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Selects the switch branch, and so decides which fragment class target is cast to; a target
	 * of the wrong class makes that cast throw ClassCastException.
	 */
	public final int type;
	public final Object target;

	/**
	 * Stores both values unchanged; no check ties the type to the class of target.
	 */
	public ItemClickListener(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	/**
	 * The position indexes the fragment's own item list directly, so that list must be in the same
	 * order as the rows the adapter shows.
	 */
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		int type = this.type;
		Object target = this.target;
		switch (type) {
			// Bookmark list in a ContentFragment: highlights the row, records which bookmark was
			// chosen and opens DuaFragment(1).
			case 2: {
				ContentFragment fragment = (ContentFragment) target;
				// Clears every child currently laid out, so only the tapped row stays gray;
				// getChildCount covers visible rows only, not every adapter item.
				for (int i = 0; i < parent.getChildCount(); i++) {
					View selectedItem = parent.getChildAt(i);
					selectedItem.setBackgroundColor(Color.TRANSPARENT);
				}
				view.setBackgroundColor(Color.LTGRAY);
				AppSettings.bookmarkIndex = position;
				BookmarkItem item = (BookmarkItem) fragment.items.get(position);
				// The id is stored before loadDuaDetailsSecond is called on the following lines.
				AppSettings.secondDuaId = String.valueOf(item.id);
				DuaDatabase dBHelper = fragment.database;
				dBHelper.loadDuaDetailsSecond();
				FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
				FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
				transaction.replace(R.id.container, new DuaFragment(1));
				transaction.commit();
				return;
			}
			// Zikr list: both AppSettings fields come from the tapped SubcategoryEntry, then
			// AboutPageFragment(3) is shown.
			case 3: {
				ZikrFragment fragment = (ZikrFragment) target;
				SubcategoryEntry subcategoryEntry = (SubcategoryEntry) fragment.zikrList.get(position);
				SubcategoryEntry tempCurrentSection = (SubcategoryEntry) fragment.zikrList.get(position);
				// sectionId and zikrNumber both receive the id of the same tapped entry.
				AppSettings.sectionId = tempCurrentSection.id;
				SubcategoryEntry subcategoryEntry3 = (SubcategoryEntry) fragment.zikrList.get(position);
				AppSettings.zikrNumber = subcategoryEntry3.id;
				FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
				FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
				transaction.replace(R.id.container, new AboutPageFragment(3));
				transaction.commit();
				return;
			}
			// Plain dua list: currentDuaId is set before loadDuaDetailsFirst is called, and
			// duaIndex keeps the tapped row's position.
			case 4: {
				DualistFragment fragment = (DualistFragment) target;
				DuaEntry tempCurrentId = (DuaEntry) fragment.items.get(position);
				AppSettings.currentDuaId = String.valueOf(tempCurrentId.id);
				DuaDatabase dBHelper2 = fragment.dbHelper;
				dBHelper2.loadDuaDetailsFirst();
				AppSettings.duaIndex = position;
				FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
				FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
				transaction.replace(R.id.container, new DuaFragment(0));
				transaction.commit();
				return;
			}
			case 5: {
				// The id list is rebuilt in adapter order, so the tapped position indexes the same
				// entry. For example, tapping row 2 of 5 results gives duaCount 5,
				// currentIndex 2 and the third id as currentDuaId.
				AppSettings.duaIds.clear();
				DualistFragment fragment = (DualistFragment) target;
				AppSettings.duaCount = ((DuaSearchAdapter) fragment.adapter).items.size();
				int index = 0;
				// The bound visits indices 0 to size-1; on an empty list size-1 is -1 and the loop
				// body never runs.
				while (index <= ((DuaSearchAdapter) fragment.adapter).items.size() - 1) {
					// Each id is turned into a String and parsed back into an int before it is
					// added to the list.
					AppSettings.duaIds.add(Integer.parseInt(String.valueOf(((DuaItem) ((DuaSearchAdapter) fragment.adapter).items.get(index)).id)));
					index++;
				}
				AppSettings.currentIndex = position;
				AppSettings.currentDuaId = String.valueOf(AppSettings.duaIds.get(position));
				DuaDatabase dBHelper3 = fragment.dbHelper;
				dBHelper3.loadDuaDetailsFirst();
				// The keyboard is hidden before the search result fragment replaces this one.
				fragment.hideKeyboard();
				FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
				FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
				// The current text of the search field is kept in searchQuery; searchText must be
				// an EditText for this cast to succeed.
				Editable text = ((EditText) fragment.searchText).getText();
				AppSettings.searchQuery = String.valueOf(text);
				transaction.replace(R.id.container, new DuaSearchFragment());
				transaction.commit();
				return;
			}
			// Masnoon list: records the tapped entry, then opens a sub-list or a content page
			// depending on its id.
			case 6: {
				DualistFragment fragment = (DualistFragment) target;
				MasnoonEntry masnoonEntry = (MasnoonEntry) fragment.items.get(position);
				AppSettings.currentDuaId = Integer.toString(masnoonEntry.id);
				// sectionId is one-based: tapping the first row (position 0) stores 1, the fourth
				// row stores 4.
				AppSettings.sectionId = position + 1;
				AppSettings.listTitle = ((MasnoonEntry) fragment.items.get(position)).name;
				MasnoonEntry masnoonEntry2 = (MasnoonEntry) fragment.items.get(position);
				// Entries with an id below 4 open a DualistFragment list, and the others open
				// ContentFragment(2). Both paths set pageMode to 1 and call onResume() first.
				if (masnoonEntry2.id < 4) {
					AppSettings.pageMode = 1;
					fragment.onResume();
					FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
					FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
					transaction.replace(R.id.container, new DualistFragment(0));
					transaction.commit();
				} else {
					AppSettings.pageMode = 1;
					fragment.onResume();
					FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
					FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
					transaction.replace(R.id.container, new ContentFragment(2));
					transaction.commit();
				}
				return;
			}
			// Menu list: highlights the tapped row, then runs the action for positions 3 to 9;
			// positions 0 to 2 and any above 9 only change the highlight.
			case 7: {
				ContentFragment fragment = (ContentFragment) target;
				for (int i = 0; i < parent.getChildCount(); i++) {
					View selectedItem2 = parent.getChildAt(i);
					selectedItem2.setBackgroundColor(Color.TRANSPARENT);
				}
				view.setBackgroundColor(Color.LTGRAY);
				if (position == 3) {
					DuaDatabase dBHelper4 = fragment.database;
					// bookmarkTotal is checked right after this call; a total of zero or less
					// shows the "not found" dialog instead of exporting.
					dBHelper4.loadSelectedDuaCount();
					if (AppSettings.bookmarkTotal > 0) {
						DuaDatabase dBHelper5 = fragment.database;
						ArrayList bookmarks = new ArrayList<>();
						// The database is opened before rawQuery runs on its database field and is
						// closed only after the cursor is closed.
						dBHelper5.openDatabase();
						// Dua text in Arabic or Urdu script, description and translation in the chosen language
						Cursor cursor;
						// Any languageMode value other than 0, 1 or 2 falls through to the
						// Albanian columns. Each query returns the id, the description, the text
						// joined to its reference by a newline, and the translation, in the order
						// the BookmarkDuaItem constructor takes them.
						if (AppSettings.fontId == 0) {
							int language = AppSettings.languageMode;
							if (language == 0) {
								cursor = dBHelper5.database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua from DUA where Alm_Al_Ikthiyar = 1", null);
							} else if (language == 1) {
								cursor = dBHelper5.database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Urdu from DUA where Alm_Al_Ikthiyar = 1", null);
							} else if (language == 2) {
								cursor = dBHelper5.database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_German from DUA where Alm_Al_Ikthiyar = 1", null);
							} else {
								cursor = dBHelper5.database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Arabic||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Albanian from DUA where Alm_Al_Ikthiyar = 1", null);
							}
						} else {
							int language = AppSettings.languageMode;
							if (language == 0) {
								cursor = dBHelper5.database.rawQuery("select Raqam_Al_Dua,Tafseel,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua from DUA where Alm_Al_Ikthiyar = 1", null);
							} else if (language == 1) {
								cursor = dBHelper5.database.rawQuery("select Raqam_Al_Dua,Tafseel_Urdu,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Urdu from DUA where Alm_Al_Ikthiyar = 1", null);
							} else if (language == 2) {
								cursor = dBHelper5.database.rawQuery("select Raqam_Al_Dua,Tafseel_German,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_German from DUA where Alm_Al_Ikthiyar = 1", null);
							} else {
								cursor = dBHelper5.database.rawQuery("select Raqam_Al_Dua,Tafseel_Albanian,Matn_Al_Dua_Urdu||'\n'||Nisbah_Arabi,Turgumah_Al_Dua_Albanian from DUA where Alm_Al_Ikthiyar = 1", null);
							}
						}
						// With no rows, moveToFirst fails and isAfterLast is already true, so the
						// loop adds nothing and the list stays empty.
						cursor.moveToFirst();
						while (!cursor.isAfterLast()) {
							bookmarks.add(new BookmarkDuaItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
							cursor.moveToNext();
						}
						cursor.close();
						dBHelper5.closeDatabase();
						// The adapter field holds the raw bookmark list here; the export loop
						// below casts it back to ArrayList to read each entry.
						fragment.adapter = bookmarks;
						try {
							// Builds the page head with inline styles and a first table row of
							// three column headings.
							String html1 = new String("<head><meta charset=\"utf-8\"><meta http-equiv= content= /><title>Bookmarks</title><style type='text/css'>body {font: 14px Verdana, sans-serif;color: #000; text-align: left;padding-top: 5px;}table {margin: auto;width: 800px;text-align: left;border: 1px solid #e5e5e5;}h1 {font: 200% Verdana, sans-serif;text-align: left;}th, td:nth-child(2n) { width: 33%; }tr:nth-child(2n+1) {background-color: #e1e1e1;}td:nth-child(2n) {text-align: right;}tr:nth-child(1) {background-color: #6b6b6b;font: 20px Verdana, sans-serif;}td:nth-child(1) {text-align: left;} </style></head><body><h1>Bookmarks</h1><table><tr><td>Description</td><td>\u062f\u0639\u0627\u0621</td><td>Translation</td></tr>");
							DuaDatabase dBHelper6 = fragment.database;
							// The count is loaded again, and the loop below runs bookmarkTotal
							// times, reading entry i2 from the list built above.
							dBHelper6.loadSelectedDuaCount();
							String fullText = "";
							for (int i2 = 0; i2 < AppSettings.bookmarkTotal; i2++) {
								// Each pass copies the whole text so far into a new builder and
								// appends one row of three cells: description, dua text and
								// translation. Two bookmarks give two rows after the heading row.
								StringBuilder sb = new StringBuilder();
								sb.append(fullText);
								sb.append("<tr>");
								sb.append("<td>");
								BookmarkDuaItem bookmarkDuaItem = (BookmarkDuaItem) ((ArrayList) fragment.adapter).get(i2);
								sb.append(bookmarkDuaItem.description);
								sb.append("</td>");
								sb.append("<td>");
								BookmarkDuaItem bookmarkDuaItem2 = (BookmarkDuaItem) ((ArrayList) fragment.adapter).get(i2);
								sb.append(bookmarkDuaItem2.arabic);
								sb.append("</td>");
								sb.append("<td>");
								BookmarkDuaItem bookmarkDuaItem3 = (BookmarkDuaItem) ((ArrayList) fragment.adapter).get(i2);
								sb.append(bookmarkDuaItem3.translation);
								sb.append("</td>");
								sb.append("</tr>");
								fullText = sb.toString();
							}
							// The rows are closed off with the table and document end tags.
							String html2 = html1 + fullText + "</table></body></html>";
							// The file always has the same name in the cache directory, so each
							// export overwrites the one before.
							File exportFile = new File(fragment.getActivity().getCacheDir(), "Bookmarks.html");
							FileOutputStream writer = new FileOutputStream(exportFile);
							// StandardCharsets exists only from API 19 (KITKAT); on older versions
							// no bytes are written and the file is left empty.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
								writer.write(html2.getBytes(StandardCharsets.UTF_8));
							}
							writer.close();
							// Made readable by every app, not only the owner.
							exportFile.setReadable(true, false);
						} catch (FileNotFoundException fnfe) {
							throw new RuntimeException(fnfe);
						} catch (IOException ioe) {
							throw new RuntimeException(ioe);
						}
						// Points at the same cache path that was just written.
						File exportFile = new File(fragment.getActivity().getCacheDir(), "Bookmarks.html");
						// FileProvider only returns a URI if a provider with this authority, the
						// package name plus ".provider", is declared for a path covering the cache
						// directory.
						Uri shareUri = FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getPackageName() + ".provider", exportFile);
						Intent share = new Intent("android.intent.action.SEND");
						share.setType("text/html");
						share.putExtra("android.intent.extra.EMAIL", new String[]{"share@mail.example"});
						share.putExtra("android.intent.extra.SUBJECT", "Al-Dua Bookmarks");
						share.putExtra("android.intent.extra.TEXT", "Find attached bookmarks from Al-Dua");
						share.putExtra("android.intent.extra.STREAM", shareUri);
						// The receiving app may read the content URI.
						share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						fragment.startActivity(Intent.createChooser(share, "Share HTML file"));
					} else {
						// No bookmarks: shows a dialog that cannot be dismissed by tapping
						// outside, only through its Ok button and CancelDialogListener(12).
						DialogBuilder alert = new DialogBuilder(fragment.getActivity());
						Typeface robotoPro = FontLoader.getFont(fragment.getActivity(), R.font.roboto);
						AlertParams alertParams = alert.params;
						alertParams.message = "Bookmarks not found!\n\nPlease add bookmarks to export";
						alertParams.cancelable = false;
						alert.setPositiveButton("Ok", new CancelDialogListener(12));
						// The white background, Roboto font, 20 sp black message text and blue
						// button colour are applied to the dialog after show() is called.
						ColorDrawable alertColor = new ColorDrawable(ColorHelper.getColor(fragment.getActivity(), R.color.white));
						AlertDialogWrapper alert1 = alert.create();
						alert1.show();
						alert1.getWindow().setBackgroundDrawable(alertColor);
						TextView messageView = (TextView) alert1.findViewById(android.R.id.message);
						messageView.setTypeface(robotoPro);
						TextView okButton = alert1.getButton(DialogInterface.BUTTON_POSITIVE);
						messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
						messageView.setTextColor(Color.BLACK);
						okButton.setTextColor(Color.BLUE);
						okButton.setTypeface(robotoPro);
					}
				} else if (position == 4) {
					// Share row: opens an email chooser whose body describes the app and carries
					// its store links.
					Intent it = new Intent("android.intent.action.SEND");
					it.putExtra("android.intent.extra.EMAIL", new String[]{"share@mail.example"});
					it.putExtra("android.intent.extra.SUBJECT", "Al-Dua");
					it.putExtra("android.intent.extra.TEXT", "Al-Dua, is a handy collection of masnoon supplications for a range of situations for iPhone & iPad. Check it out:\n\nPlay Store: https://play.google.com/store/apps/details?id=com.example.dua&hl=en&gl=US\n\nApp Store: https://appsto.re/APP_ID");
					it.putExtra("android.intent.extra.CC", "ghi");
					it.setType("text/html");
					fragment.startActivity(Intent.createChooser(it, "Send mail"));
				} else if (position == 5) {
					// Feedback row: the installed version name is added to the subject; if the
					// package lookup fails it becomes empty and the subject ends with a trailing
					// space.
					String feedbackVersion;
					try {
						feedbackVersion = fragment.getActivity().getPackageManager().getPackageInfo(fragment.getActivity().getPackageName(), 0).versionName;
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
						feedbackVersion = "";
					}
					String feedbackSubject = "Question/Feedback Al-Dua " + feedbackVersion;
					Intent it2 = new Intent("android.intent.action.SEND");
					it2.putExtra("android.intent.extra.EMAIL", new String[]{"support@vendor.example"});
					it2.putExtra("android.intent.extra.SUBJECT", feedbackSubject);
					it2.putExtra("android.intent.extra.TEXT", "Assalam u Alaikum");
					it2.putExtra("android.intent.extra.CC", "ghi");
					it2.setType("text/html");
					fragment.startActivity(Intent.createChooser(it2, "Send mail"));
				} else if (position == 6) {
					// Rating row: opens the store page for this app's own package through a
					// market: URI.
					Intent it3 = new Intent("android.intent.action.VIEW");
					it3.setData(Uri.parse("market://details?id=" + fragment.getActivity().getPackageName()));
					fragment.startActivity(it3);
				} else if (position == 7) {
					// More-apps row: opens a fixed web page with a VIEW intent.
					fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.vendor.example/apps.html")));
				} else if (position == 8) {
					// About row shows AboutPageFragment(0), and the next row shows
					// PrivacyFragment, both with the same slide animations.
					FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
					FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
					transaction.replace(R.id.container, new AboutPageFragment(0));
					transaction.commit();
				} else if (position == 9) {
					FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
					FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
					transaction.replace(R.id.container, new PrivacyFragment());
					transaction.commit();
				}
				return;
			}
			// Section list in a ContentFragment: currentDuaId and subSectionId both take the
			// tapped SectionEntry's id, and sectionEntryNumber is the one-based position.
			default: {
				ContentFragment fragment = (ContentFragment) target;
				SectionEntry tempCurrentId3 = (SectionEntry) fragment.items.get(position);
				AppSettings.currentDuaId = Integer.toString(tempCurrentId3.id);
				SectionEntry sectionEntry3 = (SectionEntry) fragment.items.get(position);
				AppSettings.subSectionId = sectionEntry3.id;
				AppSettings.sectionEntryNumber = position + 1;
				AppSettings.pageMode = 1;
				// onResume is called directly on the current fragment after pageMode is set to 1
				// and before the replacement is committed.
				fragment.onResume();
				FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
				FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
				transaction.replace(R.id.container, new DualistFragment(0));
				transaction.commit();
				return;
			}
		}
	}
}
