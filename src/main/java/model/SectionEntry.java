/*
 * Reuses MasnoonEntry's three fields unchanged for a sub-section row.
 */
package model;

/** A sub-section row: its number, title and "(count)". */
public final class SectionEntry extends MasnoonEntry {

	public SectionEntry(int id, String name, String count) {
		super(id, name, count);
	}
}
