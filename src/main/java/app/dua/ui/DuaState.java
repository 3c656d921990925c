/*
 * Plain holder of public mutable fields with no behaviour of its own.
 */
package app.dua.ui;

public final class DuaState {
	public boolean active;
	public int flags;
	public int total;
	public ReadingSettings extra;
	public int position;
}
