/*
 * Passes its description, arabic and translation up to BookmarkItem as tafseel, text and
 * tabqaTabe, and also keeps them under its own names.
 */
package model;

/** A bookmarked dua for the export: its details, text with source, and translation. */
public final class BookmarkDuaItem extends BookmarkItem {

	public final String description;
	public final String arabic;
	public final String translation;

	public BookmarkDuaItem(int id, String description, String arabic, String translation) {
		super(id, description, arabic, translation);
		this.description = description;
		this.arabic = arabic;
		this.translation = translation;
	}
}
