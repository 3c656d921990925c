/*
 * Turns horizontal swipes on the dua screen into navigation: a left swipe goes to the previous dua
 * and a right swipe skips to the next one, acting on the fragment given at construction.
 */
package app.dua.view;

public final class CounterCallback extends SwipeTouchListener {

    public final int kind;

    public final DuaFragment owner;

    public CounterCallback(DuaFragment fragment, android.support.v4.app.FragmentActivity activity, int kind) {
        super(activity);
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public void onSwipeLeft() {
        // Every value of kind takes the same path here, so kind does not change the result of
        // either swipe.
        switch(this.kind) {
            case 0:
                DuaFragment.goToPreviousDua(this.owner);
                break;
            default:
                DuaFragment.goToPreviousDua(this.owner);
        }

    }

    @Override
    public void onSwipeRight() {
        switch(this.kind) {
            case 0:
                DuaFragment.skipToNextDua(this.owner);
                break;
            default:
                DuaFragment.skipToNextDua(this.owner);
        }

    }
}
