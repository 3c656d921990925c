/*
 * An immutable row that keeps its count as text ready to show rather than as a number.
 */
package model;

/** A section row of the home list: its number, title and "(count)". */
public class MasnoonEntry {

	public final int id;
	public final String name;
	public final String count;

	public MasnoonEntry(int id, String name, String count) {
		this.id = id;
		this.name = name;
		this.count = count;
	}
}
