/*
 * Decides what happens when a dua recitation finishes playing, with kind picking the screen and
 * mode: 0 advances through duas in order, 1 advances through bookmarked duas under a repeat limit,
 * and any other kind walks the search results until the last one. Every branch first calls
 * loadSoatAlatool and acts only while AppSettings.autoPlay is nonzero.
 */
package app.dua.view;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;

    public final android.support.v4.app.Fragment owner;

    public MediaCompletionListener(int kind, android.support.v4.app.Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        DuaFragment duaFrag;
        switch(this.kind) {
            case 0:
                // The cast expects kinds 0 and 1 to be built with a DuaFragment owner and other
                // kinds with a DuaSearchFragment; a mismatch throws ClassCastException.
                duaFrag = (DuaFragment)this.owner;
                duaFrag.dbHelper.loadSoatAlatool();
                if (AppSettings.autoPlay != 0) {
                    DuaFragment.goToNextDua(duaFrag);
                    duaFrag.player.start();
                }
                break;
            case 1:
                duaFrag = (DuaFragment)this.owner;
                duaFrag.dbHelper.loadSoatAlatool();
                if (AppSettings.autoPlay != 0) {
                    // With a repeatTarget of 3,
                    // playback moves on only once repeatsDone is 4 or more.
                    int limit = Integer.valueOf(AppSettings.repeatTarget);
                    if (AppSettings.repeatsDone > limit) {
                        DuaFragment.skipToNextBookmarkDua(duaFrag);
                        duaFrag.player.start();
                    } else {
                        // This branch leaves repeatsDone and repeatTarget unchanged; it stops the
                        // player and the fragment's playback state.
                        duaFrag.player.stop();
                        duaFrag.stopPlayback();
                    }
                }
                break;
            default:
                DuaSearchFragment search = (DuaSearchFragment)this.owner;
                search.dbHelper.loadSoatAlatool();
                if (AppSettings.autoPlay != 0) {
                    // Stops on the last item. With duaCount 10, that is currentIndex 9.
                    if (AppSettings.duaCount - 1 == AppSettings.currentIndex) {
                        search.mediaPlayer.stop();
                        search.stopPlayback();
                    } else {
                        DuaSearchFragment.showNextDuaOrStop(search);
                        search.mediaPlayer.start();
                    }
                }
        }

    }
}
