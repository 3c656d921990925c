/*
 * An immutable pair of a rank and the label the row shows.
 */
package model;

/** A row of the More settings list: its rank and label. */
public final class SettingItem {

	public final int id;
	public final String text;

	public SettingItem(int id, String text) {
		this.id = id;
		this.text = text;
	}
}
