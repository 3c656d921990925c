package app.dua.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns flings into callbacks: a horizontal fling over 100 px at over 100 px/s calls onSwipeRight() when
 * moving right and onSwipeLeft() when moving left.
 */
public final class SwipeListener extends GestureDetector.SimpleOnGestureListener {
    private static final float SWIPE_THRESHOLD = 100.0F;
    private static final float SWIPE_VELOCITY_THRESHOLD = 100.0F;

    public final SwipeTouchListener callback;

    public SwipeListener(SwipeTouchListener callback) { this.callback = callback; }

    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // A fling counts as horizontal only when it moved farther sideways than up or down.
            // For example, 150 px right and 40 px down at 300 px/s calls onSwipeRight().
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    SwipeTouchListener callback = this.callback;
                    if (diffX > 0) {
                        callback.onSwipeRight();
                    } else {
                        callback.onSwipeLeft();
                    }
                    return true;
                }
            } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                return true;
            }
        } catch (Exception ez) {
            ez.printStackTrace();
        }
        return false;
    }
}
