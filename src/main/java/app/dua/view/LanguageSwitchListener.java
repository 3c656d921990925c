/*
 * Responds to the setting buttons of the zikr screen, with kind choosing the effect: 0 slides to a
 * ContentFragment, 1 and 2 pick the font of the Arabic text, and 3, 4, 5 and any other value pick
 * the interface language. The font and language branches share a pattern: restyle their button
 * group so the chosen button is gray with white text and the rest white with gray text, store the
 * choice in AppSettings, write it through owner.database, then refresh the visible text.
 */
package app.dua.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.cobweb.aldua.R;
import util.ViewUtils;

public final class LanguageSwitchListener implements View.OnClickListener {
    public final int kind;
    public final ZikrFragment owner;

    public LanguageSwitchListener(ZikrFragment fragment, int mode) {
        kind = mode;
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        Button arabicBtn;
        TextView txtView;
        Typeface myTypeFce;
        Button urBtn;
        Button enBtn;
        Button inBtn;
        switch (kind) {
            case 0:
                android.support.v4.app.FragmentManager fragmentManager = owner.getActivity().getSupportFragmentManager();
                // Slides in from the right; PrivacyFragment.openWithSlide passes the same four
                // animations in the mirrored order.
                android.support.v4.app.FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(fragmentManager,
                        R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right);
                // The transaction is committed right away, with ContentFragment built from
                // argument 1 as in PrivacyFragment.
                transaction.replace(R.id.container, new ContentFragment(1));
                transaction.commit();
                break;

            case 1:
                arabicBtn = (Button) owner.getView().findViewById(R.id.setArabicButton);
                // Gray background with white text marks the chosen font button; the other button
                // gets the opposite pair.
                arabicBtn.setBackgroundColor(Color.GRAY);
                arabicBtn.setTextColor(Color.WHITE);

                urBtn = (Button) owner.getView().findViewById(R.id.setUrduButton);
                urBtn.setBackgroundColor(Color.WHITE);
                urBtn.setTextColor(Color.GRAY);

                // Order kept: reset, set fontId, mark, load. fontPath is read only after all
                // four have run.
                owner.database.resetFontSelection();
                // Font id 0 goes with the Arabic button here, and id 1 with the Urdu button in the
                // kind 2 case.
                AppSettings.fontId = 0;
                owner.database.setFontSelected();
                owner.database.loadFontSelection();

                txtView = (TextView)owner.getView().findViewById(R.id.arabicTextView);
                // The typeface is built from the app's assets on each tap and applied only to the
                // Arabic text view.
                myTypeFce = Typeface.createFromAsset(owner.getActivity().getBaseContext().getAssets(), AppSettings.fontPath);
                txtView.setTypeface(myTypeFce);
                break;

            case 2:
                arabicBtn = (Button)owner.getView().findViewById(R.id.setArabicButton);
                arabicBtn.setBackgroundColor(Color.WHITE);
                arabicBtn.setTextColor(Color.GRAY);

                urBtn = (Button)owner.getView().findViewById(R.id.setUrduButton);
                urBtn.setBackgroundColor(Color.GRAY);
                urBtn.setTextColor(Color.WHITE);

                owner.database.resetFontSelection();
                // Same steps as kind 1, with font id 1 and the two button color pairs swapped.
                AppSettings.fontId = 1;
                owner.database.setFontSelected();
                owner.database.loadFontSelection();

                txtView = (TextView)owner.getView().findViewById(R.id.arabicTextView);
                myTypeFce = Typeface.createFromAsset(owner.getActivity().getBaseContext().getAssets(), AppSettings.fontPath);
                txtView.setTypeface(myTypeFce);
                break;

            case 3:
                // All four language buttons are restyled on every tap, so whichever was chosen
                // before loses its highlight.
                enBtn = (Button)owner.getView().findViewById(R.id.setEnglishLangButton);
                enBtn.setBackgroundColor(Color.GRAY);
                enBtn.setTextColor(Color.WHITE);

                urBtn = (Button)owner.getView().findViewById(R.id.setUrduLangButton);
                urBtn.setBackgroundColor(Color.WHITE);
                urBtn.setTextColor(Color.GRAY);

                inBtn = (Button)owner.getView().findViewById(R.id.setGermanLangButton);
                inBtn.setBackgroundColor(Color.WHITE);
                inBtn.setTextColor(Color.GRAY);

                // alBtn is declared here and reused by the later cases, which compiles because all
                // cases share one scope; it is assigned again before each use, so moving or
                // removing this case needs the declaration moved too.
                Button alBtn = (Button)owner.getView().findViewById(R.id.setAlbanianLangButton);
                alBtn.setBackgroundColor(Color.WHITE);
                alBtn.setTextColor(Color.GRAY);

                // The language index is set before setLanguageMode and updateTexts are called;
                // indices 0 to 3 follow the buttons English, Urdu, German and Albanian.
                AppSettings.selectedLanguage = 0;
                owner.database.setLanguageMode();
                owner.updateTexts();
                break;

            case 4:
                enBtn = (Button) owner.getView().findViewById(R.id.setEnglishLangButton);
                enBtn.setBackgroundColor(Color.WHITE);
                enBtn.setTextColor(Color.GRAY);

                urBtn = (Button) owner.getView().findViewById(R.id.setUrduLangButton);
                urBtn.setBackgroundColor(Color.GRAY);
                urBtn.setTextColor(Color.WHITE);

                inBtn = (Button) owner.getView().findViewById(R.id.setGermanLangButton);
                inBtn.setBackgroundColor(Color.WHITE);
                inBtn.setTextColor(Color.GRAY);

                alBtn = (Button)owner.getView().findViewById(R.id.setAlbanianLangButton);
                alBtn.setBackgroundColor(Color.WHITE);
                alBtn.setTextColor(Color.GRAY);

                // Kind 4 highlights the Urdu button and selects language index 1.
                AppSettings.selectedLanguage = 1;
                owner.database.setLanguageMode();
                owner.updateTexts();
                break;

            case 5:
                enBtn = (Button)owner.getView().findViewById(R.id.setEnglishLangButton);
                enBtn.setBackgroundColor(Color.WHITE);
                enBtn.setTextColor(Color.GRAY);

                urBtn = (Button)owner.getView().findViewById(R.id.setUrduLangButton);
                urBtn.setBackgroundColor(Color.WHITE);
                urBtn.setTextColor(Color.GRAY);

                inBtn = (Button)owner.getView().findViewById(R.id.setGermanLangButton);
                inBtn.setBackgroundColor(Color.GRAY);
                inBtn.setTextColor(Color.WHITE);

                alBtn = (Button)owner.getView().findViewById(R.id.setAlbanianLangButton);
                alBtn.setBackgroundColor(Color.WHITE);
                alBtn.setTextColor(Color.GRAY);

                // Kind 5 highlights the German button and selects language index 2.
                AppSettings.selectedLanguage = 2;
                owner.database.setLanguageMode();
                owner.updateTexts();
                break;

            default:
                enBtn = (Button)owner.getView().findViewById(R.id.setEnglishLangButton);
                enBtn.setBackgroundColor(Color.WHITE);
                enBtn.setTextColor(Color.GRAY);

                urBtn = (Button)owner.getView().findViewById(R.id.setUrduLangButton);
                urBtn.setBackgroundColor(Color.WHITE);
                urBtn.setTextColor(Color.GRAY);

                inBtn = (Button)owner.getView().findViewById(R.id.setGermanLangButton);
                inBtn.setBackgroundColor(Color.WHITE);
                inBtn.setTextColor(Color.GRAY);

                alBtn = (Button)owner.getView().findViewById(R.id.setAlbanianLangButton);
                alBtn.setBackgroundColor(Color.GRAY);
                alBtn.setTextColor(Color.WHITE);

                // Any kind not matched above ends here, selecting Albanian as language index 3.
                AppSettings.selectedLanguage = 3;
                owner.database.setLanguageMode();
                owner.updateTexts();
        }
    }
}
