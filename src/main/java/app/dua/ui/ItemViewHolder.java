/*
 * Looks up the five child views of one list row once and keeps them, so callers can reuse them
 * without searching the row again. Any id missing from the row's layout leaves its field null.
 */
package app.dua.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

public final class ItemViewHolder {
	public final TextView titleView;
	public final TextView subtitleView;
	public final ImageView iconView;
	public final ImageView secondIconView;
	public final ImageView searchView;

	public ItemViewHolder(View view) {
		this.titleView = view.findViewById(android.R.id.text1);
		this.subtitleView = view.findViewById(android.R.id.text2);
		this.iconView = view.findViewById(android.R.id.icon1);
		this.secondIconView = view.findViewById(android.R.id.icon2);
		this.searchView = view.findViewById(R.id.edit_query);
	}
}
