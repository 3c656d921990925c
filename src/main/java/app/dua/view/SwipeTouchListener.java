/*
 * Sends every touch on a view to a GestureDetector whose SwipeListener gets this object, so
 * subclasses implement only onSwipeLeft and onSwipeRight; onTouch returns the detector's result.
 */
package app.dua.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector detector;

    public SwipeTouchListener(Context ctx) {
        detector = new GestureDetector(ctx, new SwipeListener(this));
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public abstract void onSwipeLeft();
    public abstract void onSwipeRight();

}
