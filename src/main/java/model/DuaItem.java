/*
 * Adds the searchText that SearchFilter matches; it may be null, and then the row appears only for
 * an empty query.
 */
package model;

/** A dua row of the search page, with all its texts joined for the search filter. */
public final class DuaItem extends DuaEntry {

	public final String searchText;

	public DuaItem(int id, String tafseel, String text, String tabqaTabe, String searchText) {
		super(id, tafseel, text, tabqaTabe);
		this.searchText = searchText;
	}
}
