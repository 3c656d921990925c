/*
 * Turns horizontal swipes on the dua search screen into navigation: a left swipe shows the
 * previous dua and a right swipe the next, through static DuaSearchFragment helpers.
 */
package app.dua.view;

import android.support.v4.app.FragmentActivity;

public final class BookmarkPlaybackAction extends SwipeTouchListener {


    public final DuaSearchFragment fragment;

    /**
     * Every value of mode takes the same action in both swipe methods.
     */
    public final int mode;


    public BookmarkPlaybackAction(DuaSearchFragment fragment, FragmentActivity activity, int mode) {

        super(activity);

        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onSwipeLeft() {

        switch(mode) {
            case 0:
                DuaSearchFragment.showPreviousDua(fragment);
                break;
            default:
                DuaSearchFragment.showPreviousDua(fragment);
        }
    }

    @Override
    public final void onSwipeRight() {

        switch(mode) {
            case 0:
                DuaSearchFragment.showNextDua(fragment);
                break;
            default:
                DuaSearchFragment.showNextDua(fragment);
        }
    }
}
