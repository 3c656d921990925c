/*
 * Runs one of five click actions against a single DuaSearchFragment, chosen by the integer action
 * code fixed at construction. All state lives on the fragment: playedCount, dbHelper,
 * ownedProductIds, productId and billingClient. The billing branch only opens a connection; the
 * BillingListener handed to startConnection carries the purchase forward using the product list
 * and client stored here.
 */
package app.dua.view;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

import app.billing.BillingClient;
import app.dua2.DuaDatabase;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Action code: 0 counts a repeat, 1 toggles the stored selection, 2 navigates, 3 shares, and
     * any other value starts billing.
     */
    public final int action;
    public final DuaSearchFragment fragment;

    public ActionClickListener(DuaSearchFragment duaSearchFragment, int action) {
        this.action = action;
        this.fragment = duaSearchFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.action) {
            case 0:
                DuaSearchFragment duaSearchFragment = this.fragment;
                // The counter is bumped before the label is written, so the label shows the new
                // count; from 4, one tap displays "5".
                duaSearchFragment.playedCount++;
                ((TextView) duaSearchFragment.getView().findViewById(R.id.taqrarLabelsearch)).setText(Integer.valueOf(duaSearchFragment.playedCount).toString());
                duaSearchFragment.hideNavigationButtons();
                MediaPlayer tock = MediaPlayer.create(duaSearchFragment.getActivity(), R.raw.tock);
                // Each tap creates its own player, and releasing it on completion frees that
                // native player once the sound ends.
                tock.setOnCompletionListener(MediaPlayer::release);
                tock.start();
                return;
            case 1:
                DuaSearchFragment duaSearchFragment2 = this.fragment;
                MediaPlayer tink = MediaPlayer.create(duaSearchFragment2.getActivity(), R.raw.tink);
                tink.setOnCompletionListener(MediaPlayer::release);
                tink.start();
                // Toggles the stored selection state of the current dua
                duaSearchFragment2.dbHelper = new DuaDatabase(duaSearchFragment2.getActivity());
                // An isDuaSelected result of 0 marks the dua, and any other value clears it. A
                // fresh DuaDatabase is built before each database call.
                if (duaSearchFragment2.dbHelper.isDuaSelected() == 0) {
                    duaSearchFragment2.dbHelper = new DuaDatabase(duaSearchFragment2.getActivity());
                    duaSearchFragment2.dbHelper.markDuaSelected();
                    // The button is refreshed only after the write, so it reflects the new state.
                    duaSearchFragment2.updateBookmarkButton();
                    return;
                }
                duaSearchFragment2.dbHelper = new DuaDatabase(duaSearchFragment2.getActivity());
                duaSearchFragment2.dbHelper.clearDuaSelection();
                duaSearchFragment2.updateBookmarkButton();
                return;
            case 2:
                DuaSearchFragment.navigateWithTransition(this.fragment);
                return;
            case 3:
                Fragment shareApp = this.fragment;
                intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The three AppSettings values are read at click time and joined with blank lines,
                // then a fixed signature line is appended.
                intent.putExtra("android.intent.extra.TEXT", AppSettings.duaDetails + "\n\n" + AppSettings.duaText + "\n\n" + AppSettings.duaTranslation + "\n\nAl-Dua by Example Apps");
                intent.setType("text/plain");
                shareApp.startActivity(intent);
                return;
            default:
                DuaSearchFragment duaSearchFragment3 = this.fragment;
                // The product must be in ownedProductIds before connecting, because
                // BillingListener copies that collection into its SKU query.
                duaSearchFragment3.ownedProductIds.add(duaSearchFragment3.productId);
                Context context = duaSearchFragment3.getActivity();
                // This throws NullPointerException when the fragment has no activity, stopping the
                // purchase before any client is created.
                context.getClass();
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    BillingClient billingClient = new BillingClient(applicationContext, duaSearchFragment3);
                    // The client is stored on the fragment before connecting, because
                    // BillingListener reads fragment.billingClient in later steps.
                    duaSearchFragment3.billingClient = billingClient;
                    billingClient.startConnection(new BillingListener(duaSearchFragment3));
                    return;
                }
                // This is reached only when the activity returns no application context.
                throw new IllegalArgumentException("Please provide a valid Context.");
        }
    }
}
