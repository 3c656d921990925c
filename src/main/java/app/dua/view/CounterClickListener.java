/*
 * Handles taps on the dua screen, with kind choosing the action: 0 counts a repetition and plays a
 * short sound, 1 toggles the dua's bookmark through the database and refreshes its icon, 2 opens
 * the next dua, 3 shares the current dua as plain text, and any other value starts a billing
 * connection for a donation. Each action reads or writes state held on the owning DuaFragment or
 * in AppSettings.
 */
package app.dua.view;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import app.billing.BillingClient;
import app.dua2.DuaDatabase;
import com.app.cobweb.aldua.R;

public final class CounterClickListener implements View.OnClickListener {


    public final int kind;
    public final DuaFragment owner;

    public CounterClickListener(DuaFragment fragment, int mode) {
        kind = mode;
        owner = fragment;



    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // The counter is bumped before the label is set, so the label shows the new total;
                // the label must exist in the fragment's current view.
                owner.repeatCount++;
                TextView taqrarText = owner.getView().findViewById(R.id.taqrarLabel);
                taqrarText.setText(Integer.valueOf(owner.repeatCount).toString());

                //hide frame
                owner.hideTaqrarFrame();

                MediaPlayer mp = MediaPlayer.create(owner.getActivity(),R.raw.tock);
                // Each tap creates a new player, and releasing it on completion frees it once the
                // sound has finished.
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();

                break;
            case 1:
                MediaPlayer mp2 = MediaPlayer.create(owner.getActivity(), R.raw.tink);
                mp2.setOnCompletionListener(MediaPlayer::release);
                mp2.start();
                owner.dbHelper = new DuaDatabase(owner.getActivity());
                // A result of 0 is read as not selected, so the tap marks the dua; any other value
                // clears the mark. Either way the icon is refreshed afterward.
                int duaID = owner.dbHelper.isDuaSelected();
                if (duaID == 0) {
                    owner.dbHelper = new DuaDatabase(owner.getActivity());
                    owner.dbHelper.markDuaSelected();
                    owner.updateBookmarkIcon();
                } else {
                    owner.dbHelper = new DuaDatabase(owner.getActivity());
                    owner.dbHelper.clearDuaSelection();
                    owner.updateBookmarkIcon();
                }


                break;
            case 2:
                DuaFragment.openNextDua(owner);
                break;

            case 3:
                android.support.v4.app.Fragment fragment = owner;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String separator = "\n\n";
                String signature = separator + "Al-Dua by Lantern Works";
                // Details, dua text, translation and a fixed signature, separated by blank lines.
                String body = AppSettings.duaDetails + separator + AppSettings.duaText + separator + AppSettings.duaTranslation;
                String message = body + signature;
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                sendIntent.setType("text/plain");
                fragment.startActivity(sendIntent);

                break;

            default:
                owner.pendingProducts.add(owner.productId);
                Context con = owner.getActivity();
                // getClass() throws NullPointerException when the fragment has no activity, before
                // getApplicationContext is reached.
                con.getClass();
                Context context = con.getApplicationContext();
                if (context == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                } else {
                    // A new BillingClient replaces any earlier one held by the owner, and the
                    // connection is started at once with a DonationBillingListener.
                    owner.purchaseManager = new BillingClient(context, owner);
                    owner.purchaseManager.startConnection(new DonationBillingListener(owner));
                }
        }
    }
}
