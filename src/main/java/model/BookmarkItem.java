/*
 * An immutable row whose single id argument sets both id and duaNumber, so those two fields always
 * hold the same value.
 */
package model;

/** A dua row of a list: its number, details, text with source, and sub-section title. */
public class BookmarkItem {

	public final int id;
	public final int duaNumber;
	public final String tafseel;
	public final String text;
	public final String tabqaTabe;

	public BookmarkItem(int id, String tafseel, String text, String tabqaTabe) {
		this.id = this.duaNumber = id;
		this.tafseel = tafseel;
		this.text = text;
		this.tabqaTabe = tabqaTabe;
	}
}
