package app.ui;

import android.support.design.widget.CoordinatorLayout;

/** CoordinatorLayout's child behavior, under the name OffsetBehavior extends. */
public abstract class j_2 extends CoordinatorLayout.Behavior {

	public j_2() {
	}

	public j_2(int unused) {
	}
}
