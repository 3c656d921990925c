/*
 * An immutable row whose constructor takes count before name, unlike MasnoonEntry; count is kept
 * as text.
 */
package model;

/** A zikr row: its number, stored count and text. */
public final class SubcategoryEntry {

	public final int id;
	public final String count;
	public final String name;

	public SubcategoryEntry(int id, String count, String name) {
		this.id = id;
		this.count = count;
		this.name = name;
	}
}
