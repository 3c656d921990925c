/*
 * Adds nothing to BookmarkItem and only gives section rows a type of their own.
 */
package model;

/** A dua row of a section's list. */
public class DuaEntry extends BookmarkItem {

	public DuaEntry(int id, String tafseel, String text, String tabqaTabe) {
		super(id, tafseel, text, tabqaTabe);
	}
}
