package app.ui;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import app.util.ViewHelper;
import d.i_2;
import app.ui.j_2;

public abstract class OffsetBehavior extends j_2 {
	
	public i_2 offsetHelper;
	
	public OffsetBehavior() {}
	
	public OffsetBehavior(int unused) {
		super(0);
	}
	
	/**
	 * Subclasses override this to lay out the child; the default keeps CoordinatorLayout's
	 * standard layout.
	 */
	public void layoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
		coordinatorLayout.onLayoutChild(child, layoutDirection);
	}
	
	@Override public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
		layoutChild(coordinatorLayout, child, layoutDirection);
		if (offsetHelper == null) {
			// Created on the first layout and bound to that child; later layouts reuse it.
			offsetHelper = new i_2(child);
		}
		i_2 viewOffsetHelper = offsetHelper;
		View layoutChild = (View) viewOffsetHelper.view;
		// The position after layout becomes the baseline that offsets are measured from.
		viewOffsetHelper.layoutTop = layoutChild.getTop();
		viewOffsetHelper.layoutLeft = layoutChild.getLeft();
		// Move the child back to its laid-out position (zero offset)
		View offsetChild = (View) viewOffsetHelper.view;
		ViewHelper.offsetTopAndBottom(offsetChild, 0 - (offsetChild.getTop() - viewOffsetHelper.layoutTop));
		ViewHelper.offsetLeftAndRight(offsetChild, 0 - (offsetChild.getLeft() - viewOffsetHelper.layoutLeft));
		return true;
	}
	
}
