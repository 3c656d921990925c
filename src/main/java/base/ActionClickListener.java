/*
 * Handles a bar-button click according to its kind. Some kinds replace the container's screen in
 * an animated transaction. Two kinds build a localized confirmation dialog that the back key
 * cannot close, and the rest call a static navigation step on the owning screen. The fragment
 * field is cast to the screen type each kind expects, so a listener built with the wrong pairing
 * of kind and screen throws ClassCastException on click. Dialog texts are chosen by
 * AppSettings.languageMode, and any value outside 0 to 2 uses the last entry of each table.
 */
package base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.app.cobweb.aldua.R;

import alert.AlertDialogWrapper;
import alert.AlertParams;
import alert.DialogBuilder;
import app.dua.view.AboutPageFragment;
import app.dua.view.AppSettings;
import app.dua.view.CancelDialogListener;
import app.dua.view.ContentFragment;
import app.dua.view.DialogClickListener;
import app.dua.view.DuaDialogClickListener;
import app.dua.view.DualistFragment;
import app.dua.view.PrivacyFragment;
import app.dua.view.ZikrFragment;
import content.ColorHelper;
import util.FontLoader;
import util.ViewUtils;

/**
 * Click handler for the bar buttons of several screens, chosen by kind: 4 and 9 slide back to the
 * More-settings list and to the Settings screen, 5 and 6 ask before resetting all bookmarks or all
 * zikr counts, and 7, 8, 10 and 11 go back the same way as the screen's back key.
 */
public final class ActionClickListener implements View.OnClickListener {

    // English, Urdu, German, Albanian (languageMode 0, 1, 2, anything else)
    private static final String[] YES = {"Yes", "ہاں", "Ja", "Po"};
    private static final String[] NO = {"No", "نہیں", "Nein", "Jo"};
    /**
     * Each table is indexed 0 to 3 by the language that onClick computes, so every table must keep
     * four entries in the same language order as YES and NO.
     */
    private static final String[] RESET_BOOKMARKS = {
            "Are You Sure!" + "\n\n" + "You want to remove all Duas from Bookmarks?",
            "کیا آپ کو یقین ہے!" + "\n\n" + "آپ تمام دعاؤں کو بک مارکس سے ختم کرنا چاہتے ہیں؟",
            "Sind Sie sicher!" + "\n\n" + "Alle Duas aus Ihren Lesezeichen entfernen?",
            "A jeni të sigurt!" + "\n\n" + "Të hiqen të gjitha duatë nga faqeshënuesi?"};
    private static final String[] RESET_ZIKR = {
            "Are You Sure!" + "\n\n" + "You want to reset all counters?",
            "کیا آپ کو یقین ہے!" + "\n\n" + "آپ تمام کاؤنٹرز کو دوبارہ ترتیب دینا چاہتے ہیں؟",
            "Sind Sie sicher!" + "\n\n" + "Alle Zähler zurücksetzen?",
            "A jeni të sigurt!" + "\n\n" + "Të rivendosen të gjithë numëruesit?"};

    /**
     * Selects the branch in onClick: 4 and 9 replace the screen, 5 and 6 open a dialog, and 7, 8
     * and 10 have their own branches; 11 and any other value reach the default.
     */
    public final int kind;
    /**
     * Cast per kind to ContentFragment, ZikrFragment, DualistFragment, AboutPageFragment or
     * PrivacyFragment; kinds 4 and 9 need only a Fragment attached to an activity.
     */
    public final Object fragment;

    public ActionClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
            case 9: {
                // 4: About Us back to the More-settings list; 9: More-settings back to Settings
                FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(((Fragment) fragment).getActivity().getSupportFragmentManager(),
                        R.anim.enter_from_left, R.anim.exit_to_right,
                        R.anim.enter_from_right, R.anim.exit_to_left);
                // The target screen is built fresh on page 1, and the transaction is not added to
                // the back stack, so the screen being left is discarded.
                transaction.replace(R.id.container, kind == 4 ? new ContentFragment(1) : new ZikrFragment(1));
                transaction.commit();
                return;
            }
            case 5:
            case 6: {
                // Example: languageMode 2 gives 2 (German), while -1 or 7 give 3, the Albanian
                // entries.
                int language = AppSettings.languageMode < 0 || AppSettings.languageMode > 2 ? 3 : AppSettings.languageMode;
                FragmentActivity activity = ((Fragment) fragment).getActivity();
                // Urdu (language 1) uses the jn font and every other language uses roboto; the
                // face is loaded once and then set on the message and both buttons.
                Typeface face = FontLoader.getFont(activity, language == 1 ? R.font.jn : R.font.roboto);
                DialogBuilder builder = new DialogBuilder(activity);
                AlertParams params = builder.params;
                // cancelable is false, so only the two buttons close the dialog
                params.cancelable = false;
                if (kind == 5) {
                    params.message = RESET_BOOKMARKS[language];
                    // The negative listener gets 0 to 3 here and 4 to 7 in the zikr branch, so the
                    // same listener class receives distinct values for the two dialogs.
                    builder.setNegativeButton(NO[language], new CancelDialogListener(language));
                    // The positive listener is handed the screen itself, so kind 5 must be built
                    // with a ContentFragment and kind 6 with a ZikrFragment.
                    builder.setPositiveButton(YES[language], new DuaDialogClickListener((ContentFragment) fragment, language));
                } else {
                    params.message = RESET_ZIKR[language];
                    builder.setNegativeButton(NO[language], new CancelDialogListener(4 + language));
                    builder.setPositiveButton(YES[language], new DialogClickListener((ZikrFragment) fragment, language));
                }
                // Styling comes after show(), because the window, the message view and the buttons
                // are read from the shown dialog.
                AlertDialogWrapper dialog = builder.create();
                dialog.show();
                // The dialog's background is replaced by the app's white colour resource.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ColorHelper.getColor(activity, R.color.white)));
                TextView text = dialog.findViewById(android.R.id.message);
                TextView no = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                TextView yes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                text.setTypeface(face);
                // Only the message is resized, to 20sp; the buttons keep their theme size but take
                // the same face, in blue.
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                text.setTextColor(Color.BLACK);
                no.setTextColor(Color.BLUE);
                yes.setTextColor(Color.BLUE);
                no.setTypeface(face);
                yes.setTypeface(face);
                return;
            }
            case 7:
                // Kinds 7, 8 and 10 hand over to a static step on their own screen class, and each
                // one needs that exact screen type.
                DualistFragment.openNextScreen((DualistFragment) fragment);
                return;
            case 8:
                AboutPageFragment.navigateForward((AboutPageFragment) fragment);
                return;
            case 10:
                PrivacyFragment.openWithSlide((PrivacyFragment) fragment);
                return;
            default:
                // Kind 11 and any kind not listed end here, so they need a ContentFragment.
                ContentFragment.pushFragment((ContentFragment) fragment);
                return;
        }
    }
}
