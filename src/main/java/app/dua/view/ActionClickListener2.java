/*
 * Handles clicks on the dua reader's controls, with one listener class serving several buttons
 * through the mode chosen at construction. Depending on mode, onClick advances the repeat counter
 * and plays a tick, asks through a dialog before removing a bookmark, moves to the next bookmarked
 * dua, shares the current dua as plain text, or starts a donation purchase. All cases act on the
 * DuaFragment passed in and read shared values from AppSettings. The removal dialog hands a Yes
 * answer to ConfirmDialogListener, and the donation hands its billing callbacks to
 * DonationBillingListener2.
 */
package app.dua.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.app.cobweb.aldua.R;
import alert.AlertDialogWrapper;
import alert.AlertParams;
import alert.DialogBuilder;
import content.ColorHelper;
import util.FontLoader;

import app.billing.BillingClient;

public final class ActionClickListener2 implements View.OnClickListener {


    public final DuaFragment fragment;

    /**
     * Fixed by the caller: 0 is a counter tap, 1 the bookmark removal dialog, 2 the next
     * bookmarked dua, 3 share, and any other value a donation.
     */
    public final int mode;


    public ActionClickListener2(DuaFragment fragment, int mode) {

        this.mode = mode;

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only case 1 uses these dialog locals; every other case leaves them null.
        ColorDrawable white = null;

        Typeface bFace = null;

        AlertParams alertDialogAB = null;

        AlertDialogWrapper dialog = null;

        DialogBuilder alertDialogBuilder = null;

        switch(mode) {
            case 0:
                // The counter only grows here: a tap at 4 makes it 5, and that number is shown in
                // the taqrar label straight away.
                fragment.repeatCount = 1 + fragment.repeatCount;

                TextView labelTextView = fragment.getView().findViewById(R.id.taqrarLabelBM);
                Integer taqrarVal = fragment.repeatCount;
                labelTextView.setText(taqrarVal.toString());
                fragment.hideTaqrarFrameBM();

                // Each tap creates a new MediaPlayer for the tick sound, released when it ends.
                MediaPlayer tock = MediaPlayer.create(fragment.getActivity(), R.raw.tock);
                tock.setOnCompletionListener(MediaPlayer::release);
                tock.start();

                return;
            case 1:
                // The database is opened as soon as the dialog is built, before the user has
                // answered either way.
                fragment.dbHelper.openDatabase();

                alertDialogBuilder = new DialogBuilder(fragment.getActivity());

                /* Alert dialog params set here */
                alertDialogAB = alertDialogBuilder.params;


                // The language setting picks the message, button labels and typeface: 0 is English
                // with Roboto, 1 Urdu with the jn font, 2 German, and any other value Albanian.
                // Each branch gives its listeners a distinct mode, but every ConfirmDialogListener
                // mode runs the same removal.
                if(AppSettings.languageMode == 0) {
                    bFace = FontLoader.getFont(fragment.getActivity(), R.font.roboto);
                    alertDialogAB.message = "Are You Sure!" + "\n\n" + "You want to remove this Dua from Bookmarks?";
                    alertDialogAB.cancelable = false;

                    alertDialogBuilder.setNegativeButton("No",
                            new CancelDialogListener(8));

                    alertDialogBuilder.setPositiveButton("Yes",
                            new ConfirmDialogListener(fragment, 0));
                } else if(AppSettings.languageMode == 1) {
                    bFace = FontLoader.getFont(fragment.getActivity(), R.font.jn);
                    alertDialogAB.message = "کیا آپ کو یقین ہے!" + "\n\n" + "آپ اس دعا کو بک مارکس سے ختم کرنا چاہتے ہیں؟";
                    alertDialogAB.cancelable = false;

                    alertDialogBuilder.setNegativeButton("نہیں",
                            new CancelDialogListener(9));

                    alertDialogBuilder.setPositiveButton("ہاں",
                            new ConfirmDialogListener(fragment, 1));
                } else if(AppSettings.languageMode == 2) {
                    bFace = FontLoader.getFont(fragment.getActivity(), R.font.roboto);
                    alertDialogAB.message = "Sind Sie sicher!" + "\n\n" + "Dieses Dua aus Ihren Lesezeichen entfernen?";
                    alertDialogAB.cancelable = false;

                    alertDialogBuilder.setNegativeButton("Nein",
                            new CancelDialogListener(10));

                    alertDialogBuilder.setPositiveButton("Ja",
                            new ConfirmDialogListener(fragment, 2));
                } else {
                    bFace = FontLoader.getFont(fragment.getActivity(), R.font.roboto);
                    alertDialogAB.message = "A jeni të sigurt!" + "\n\n" + "Të hiqet kjo dua nga faqeshënuesi?";
                    alertDialogAB.cancelable = false;

                    alertDialogBuilder.setNegativeButton("Jo",
                            new CancelDialogListener(11));

                    alertDialogBuilder.setPositiveButton("Po",
                            new ConfirmDialogListener(fragment, 3));
                }

                // The dialog background comes from the white colour resource rather than the theme
                // default.
                white = new ColorDrawable(ColorHelper.getColor(fragment.getActivity(), R.color.white));

                // The dialog is shown first, and only then are its window, message view and
                // buttons looked up and styled below.
                dialog = alertDialogBuilder.create();
                dialog.show();

                dialog.getWindow().setBackgroundDrawable(white);

                // The message and both buttons share the typeface picked for the language, so the
                // Urdu text and labels render in the jn font.
                TextView text = dialog.findViewById(android.R.id.message);
                text.setTypeface(bFace);

                TextView btn2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                TextView btn1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                text.setTextColor(Color.BLACK);

                btn2.setTextColor(Color.BLUE);
                btn1.setTextColor(Color.BLUE);

                btn2.setTypeface(bFace);
                btn1.setTypeface(bFace);

                return;
            case 2:
                DuaFragment.openNextBookmarkDua(fragment);

                return;
            case 3:
                // The share intent is started from the fragment, with no chooser, so the system
                // resolves which app receives the text.
                Fragment share = fragment;

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);

                // The shared text is the dua details, its text and its translation from
                // AppSettings, separated by blank lines, followed by a signature line.
                String duaText = AppSettings.duaDetails + "\n\n" +
                        AppSettings.duaText + "\n\n" +
                        AppSettings.duaTranslation + "\n\n" +
                        "Al-Dua by Example Apps";

                shareIntent.putExtra(Intent.EXTRA_TEXT, duaText);
                shareIntent.setType("text/plain");

                share.startActivity(shareIntent);
                return;
            default:

                // The product id is queued before the client is built, and the billing callbacks
                // later query details for every queued id.
                fragment.pendingProducts.add(fragment.productId);

                Context applicationContext = fragment.getActivity().getApplicationContext();

                // A null application context stops here with IllegalArgumentException, after the
                // id has already been queued.
                if (applicationContext == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }

                // Each tap builds a new BillingClient that replaces any earlier one on the
                // fragment; DonationBillingListener2 receives the connection result and carries on
                // the purchase.
                fragment.purchaseManager = new BillingClient(applicationContext, fragment);
                fragment.purchaseManager.startConnection(new DonationBillingListener2(fragment));
                return;
        }
    }
}
