/*
 * Handles taps on the counter page, with kind choosing the action: 0 navigates backward, 1 shows a
 * reset confirmation dialog in the current language, and any other kind fades in the number picker
 * and buzzer text while fading out the zikr text. The dialog branch ties its buttons to
 * CancelDialogListener and ResetDialogListener, and the latter resets the count on the owning
 * AboutPageFragment.
 */
package app.dua.view;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.app.cobweb.aldua.R;
import content.ColorHelper;
import util.FontLoader;
import alert.AlertDialogWrapper;
import alert.AlertParams;
import alert.DialogBuilder;
import base.HostActivity;
import util.ViewUtils;

public final class SettingsClickListener implements View.OnClickListener {

    public final int kind;
    public final AboutPageFragment owner;

    public SettingsClickListener(AboutPageFragment fragment, int mode) {
        kind = mode;
        owner = fragment;
    }


    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                AboutPageFragment.navigateBackward(owner);
                break;
            case 1:
                // Both are assigned in every branch of the language check below, so the nulls are
                // never used.
                ColorDrawable dialogColor = null;
                Typeface myTypeFce = null;
                // Loaded first so languageMode is current for the branch below.
                owner.db.loadLanguageMode();
                DialogBuilder builder = new DialogBuilder(owner.getActivity());
                AlertParams params = builder.params;
                //configure AlertDialog
                if (AppSettings.languageMode == 0) {
                    myTypeFce = FontLoader.getFont(owner.getActivity(), R.font.roboto);
                    params.message = "Are You Sure!\n\nYou want to reset this counter?";
                    dialogColor = new ColorDrawable(ColorHelper.getColor(owner.getActivity(), R.color.white));
                    // Cancelable is switched off in each branch, leaving the two buttons as the
                    // way to close the dialog.
                    params.cancelable = false;
                    builder.setNegativeButton("No", new CancelDialogListener(15));
                    // The positive listener's kind differs per language (3, 0, 1, 2), but every
                    // kind of ResetDialogListener performs the same reset.
                    builder.setPositiveButton("Yes", new ResetDialogListener(owner, 3));
                } else if (AppSettings.languageMode == 1) {
                    myTypeFce = FontLoader.getFont(owner.getActivity(), R.font.jn);
                    params.message = "\u06a9\u06cc\u0627 \u0622\u067e \u06a9\u0648 \u06cc\u0642\u06cc\u0646 \u06c1\u06d2!\n\n\u0622\u067e \u0627\u0633 \u06a9\u0627\u0648\u0646\u0679\u0631 \u06a9\u0648 \u062f\u0648\u0628\u0627\u0631\u06c1 \u062a\u0631\u062a\u06cc\u0628 \u062f\u06cc\u0646\u0627 \u0686\u0627\u06c1\u062a\u06d2 \u06c1\u06cc\u06ba\u061f";
                    dialogColor = new ColorDrawable(ColorHelper.getColor(owner.getActivity(), R.color.white));
                    params.cancelable = false;
                    builder.setNegativeButton("\u0646\u06c1\u06cc\u06ba", new CancelDialogListener(16));
                    builder.setPositiveButton("\u06c1\u0627\u06ba", new ResetDialogListener(owner, 0));
                } else if (AppSettings.languageMode == 2) {
                    myTypeFce = FontLoader.getFont(owner.getActivity(), R.font.roboto);
                    params.message = "Sind Sie sicher!\n\nDiesen Z\u00e4hler zur\u00fccksetzen?";
                    dialogColor = new ColorDrawable(ColorHelper.getColor(owner.getActivity(), R.color.white));
                    params.cancelable = false;
                    builder.setNegativeButton("Nein", new CancelDialogListener(13));
                    builder.setPositiveButton("Ja", new ResetDialogListener(owner, 1));
                } else {
                    myTypeFce = FontLoader.getFont(owner.getActivity(), R.font.roboto);
                    params.message = "A jeni t\u00eb sigurt!\n\nT\u00eb rivendoset ky num\u00ebrues?";
                    dialogColor = new ColorDrawable(ColorHelper.getColor(owner.getActivity(), R.color.white));
                    params.cancelable = false;
                    builder.setNegativeButton("Jo", new CancelDialogListener(14));
                    builder.setPositiveButton("Po", new ResetDialogListener(owner, 2));
                }

                // Styling follows show(): the window background, message view and buttons are
                // looked up on the shown dialog.
                AlertDialogWrapper dialog = builder.create();
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(dialogColor);

                //style the dialog message
                TextView txtView = (TextView) dialog.findViewById(android.R.id.message);
                txtView.setTypeface(myTypeFce);

                TextView negativeBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                TextView positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

                //configure AlertDialog buttons
                txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                txtView.setTextColor(Color.BLACK);
                negativeBtn.setTextColor(Color.BLUE);
                positiveBtn.setTextColor(Color.BLUE);
                negativeBtn.setTypeface(myTypeFce);
                positiveBtn.setTypeface(myTypeFce);
                break;
            default:
                // The picker is made visible before its fade starts, running from alpha 0 to 1
                // over 1000 ms after a 50 ms offset, and fillAfter keeps it opaque once done.
                NumberPicker numPicker = owner.getView().findViewById(R.id.numberPicker);
                numPicker.setVisibility(View.VISIBLE);
                Animation alphaAnim = new AlphaAnimation(0, 1);
                alphaAnim.setDuration(1000);
                alphaAnim.setStartOffset(50);
                alphaAnim.setFillAfter(true);
                numPicker.startAnimation(alphaAnim);

                //Set settings image
                ((ImageButton) ViewUtils.findView((HostActivity)owner.getActivity(), R.id.settingBtn)).setImageResource(R.drawable.settingcounterpressed);

                // Brought to the front and made clickable so it is drawn above its siblings and
                // accepts taps.
                numPicker.bringToFront();
                numPicker.setClickable(true);
                TextView buzzerView = (TextView)owner.getView().findViewById(R.id.buzzerTextView);
                // The buzzer text fades in on the same timing, built with ViewUtils.fadeAnimation
                // instead of a direct AlphaAnimation.
                alphaAnim = ViewUtils.fadeAnimation(0, 1, 1000);
                alphaAnim.setStartOffset(50);
                alphaAnim.setFillAfter(true);
                buzzerView.startAnimation(alphaAnim);
                buzzerView.setVisibility(View.VISIBLE);

                TextView zikrView = (TextView)owner.getView().findViewById(R.id.zikrTextView);
                // The zikr text fades from 1 to 0 without fillAfter, and is set GONE and
                // unclickable at once, so it leaves the layout and stops taking taps.
                alphaAnim = ViewUtils.fadeAnimation(1, 0, 1000);
                alphaAnim.setStartOffset(50);
                alphaAnim.setFillAfter(false);
                zikrView.startAnimation(alphaAnim);
                zikrView.setVisibility(View.GONE);
                zikrView.setClickable(false);
        }
    }
}
