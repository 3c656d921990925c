/*
 * Maps swipes on the dua reader to bookmark navigation: a left swipe moves to the previous
 * bookmarked dua and a right swipe to the next, through static DuaFragment helpers.
 */
package app.dua.view;

import android.support.v4.app.FragmentActivity;

public final class ReaderPlaybackAction extends SwipeTouchListener {


    public final DuaFragment fragment;

    /**
     * Every mode gives the same result in both swipe methods.
     */
    public final int mode;


    public ReaderPlaybackAction(DuaFragment fragment, FragmentActivity activity, int mode) {
        super(activity);

        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onSwipeLeft() {
        switch(mode) {
            case 0:
                DuaFragment.goToPreviousBookmarkDua(this.fragment);
                return;
            default:
                DuaFragment.goToPreviousBookmarkDua(this.fragment);
        }
    }

    @Override
    public final void onSwipeRight() {
        switch(mode) {
            case 0:
                DuaFragment.goToNextBookmarkDua(this.fragment);
                return;
            default:
                DuaFragment.goToNextBookmarkDua(this.fragment);
        }
    }
}
