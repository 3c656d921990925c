package d;

import android.view.View;

/** A child's laid-out position, which OffsetBehavior measures its offsets from. */
public final class i_2 {

	public final View view;
	public int layoutTop;
	public int layoutLeft;

	public i_2(View view) {
		this.view = view;
	}
}
