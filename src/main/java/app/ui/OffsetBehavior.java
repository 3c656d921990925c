/*
 * CoordinatorLayout behavior that first lets the parent lay the child out. It then records the
 * child's laid-out top and left in a ViewOffsetHelper and clears any leftover offset so the child
 * sits where layout put it.
 */
package app.ui;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import app.util.ViewHelper;

public abstract class OffsetBehavior extends CoordinatorLayout.Behavior {
	
	/**
	 * Created on the first layout pass for that child and reused on every later pass.
	 */
	public ViewOffsetHelper offsetHelper;
	
	public OffsetBehavior() {}
	
	public OffsetBehavior(int unused) {
		super();
	}
	
	/**
	 * Subclasses can override this to position the child differently; the default is the parent's
	 * standard layout.
	 */
	public void layoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
		coordinatorLayout.onLayoutChild(child, layoutDirection);
	}
	
	@Override public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
		layoutChild(coordinatorLayout, child, layoutDirection);
		if (offsetHelper == null) {
			offsetHelper = new ViewOffsetHelper(child);
		}
		ViewOffsetHelper viewOffsetHelper = offsetHelper;
		View layoutChild = viewOffsetHelper.view;
		// Recorded right after layout, so a top of 40 gives an offset of 0 - (40 - 40) = 0 below.
		viewOffsetHelper.layoutTop = layoutChild.getTop();
		viewOffsetHelper.layoutLeft = layoutChild.getLeft();
		// Move the child back to its laid-out position (zero offset)
		View offsetChild = viewOffsetHelper.view;
		ViewHelper.offsetTopAndBottom(offsetChild, 0 - (offsetChild.getTop() - viewOffsetHelper.layoutTop));
		ViewHelper.offsetLeftAndRight(offsetChild, 0 - (offsetChild.getLeft() - viewOffsetHelper.layoutLeft));
		return true;
	}
	
}
