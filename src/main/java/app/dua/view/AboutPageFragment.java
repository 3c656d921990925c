/*
 * Builds one of four screens from a single fragment class, chosen by the pageType passed to the
 * constructor: two variants of an about page, an essentials text page, and, for every other value,
 * a zikr counter page. onCreateView swaps the host's custom action-bar layout and inflates the
 * page body. onActivityCreated then wires back-key and click listeners, makes sure the bundled
 * database file exists at the app's database path, and fills titles, backgrounds and text for the
 * language mode held in AppSettings. The counter page also reads the selected zikr's row from the
 * ZIKR table into the shared AppSettings fields counter, buzzer and zikrText, and prepares a
 * hidden number picker of preset values. Three static helpers act on a given instance: two replace
 * the container's fragment with an animated transaction, and resetZikrCount zeroes the stored
 * count, plays a sound and greys out the reset button.
 */
package app.dua.view;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.dua2.DuaDatabase;
import base.ActionClickListener;
import base.HostActivity;
import util.FontLoader;
import app.dua.ui.TextSizeTouchListener;
import util.ViewUtils;
import com.app.cobweb.aldua.HomeActivity;
import com.app.cobweb.aldua.R;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A final support-library Fragment whose behaviour branches entirely on pageType. Values 0, 1 and
 * 2 pick fixed pages, and every other int, negative ones included, falls to the default counter
 * case in both lifecycle methods. The static helpers near the end take an instance as a parameter
 * instead of being instance methods, and reach its activity, view and db field through that
 * parameter.
 */
public final class AboutPageFragment extends android.support.v4.app.Fragment {
    /**
     * Equals 0, the pageType handled by the first case in onCreateView and onActivityCreated.
     */
    public static final int DEFAULT_PAGE = 0;

    /**
     * Replaced with a new DuaDatabase on every pass through onActivityCreated (twice in the
     * default case) and again by resetZikrCount. It therefore refers only to the most recently
     * created instance, and nothing in this class keeps an older one. It is public, so the static
     * helpers can reach it through the fragment they are given.
     */
    public DuaDatabase db;

    /**
     * Fixed at construction. Both onCreateView and onActivityCreated switch on it, so the layout
     * that onCreateView inflates and the wiring that onActivityCreated performs always belong to
     * the same page.
     */
    public final int pageType;

    /**
     * Stores the page selector, which fixes the layout and the wiring the fragment gets for its
     * whole life. Any int is accepted, and values outside 0 to 2 select the default counter page
     * in both onCreateView and onActivityCreated.
     */
    public AboutPageFragment(final int pageType) {
        super();
        this.pageType = pageType;
    }

    /**
     * Returns the page root, after first swapping the host's custom action-bar layout for every
     * page, so the action-bar views that onActivityCreated searches already exist when it runs.
     * Pages 0 and 1 inflate the same fragment_aboutus body and differ only in the action-bar
     * layout, abs_layout_aboutusmore versus abs_layout_aboutus. That is why onActivityCreated
     * looks for aboutusMoreTitle on page 0 and aboutusTitle on page 1.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // For example, new AboutPageFragment(2) lands in case 2 and inflates fragment_essentials,
        // while new AboutPageFragment(7) or new AboutPageFragment(-1) falls through to default and
        // builds the zikr controller layout.
        switch (pageType) {
            case 0: {
                ((HostActivity) getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
                ((HostActivity) getActivity()).getActionBarHelper().setCustomView(R.layout.abs_layout_aboutusmore);
                // Inflated without a parent, so the view is not attached here. The fragment
                // manager adds the returned root to the container itself.
                return inflater.inflate(R.layout.fragment_aboutus, null);
            }
            case 1: {
                ((HostActivity) getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
                ((HostActivity) getActivity()).getActionBarHelper().setCustomView(R.layout.abs_layout_aboutus);
                // Same body layout as page 0. Only the action-bar layout set just above tells the
                // two pages apart.
                return inflater.inflate(R.layout.fragment_aboutus, null);
            }
            case 2: {
                ((HostActivity) getActivity()).getActionBarHelper().setDisplayShowCustomEnabled(true);
                ((HostActivity) getActivity()).getActionBarHelper().setCustomView(R.layout.abs_layout_essentials);
                // The essentials body supplies the editText view that onActivityCreated fills with
                // the long text for the current language.
                return inflater.inflate(R.layout.fragment_essentials, null);
            }
            // Default page for every pageType other than 0, 1 and 2. Inflating against container
            // with attachToRoot false lets the root's layout parameters come from the container,
            // while attachment is still left to the fragment manager.
            default: {
                ((HomeActivity) getActivity()).getActionBarHelper();
                ((HostActivity) getActivity()).getActionBarHelper().setCustomView(R.layout.abs_layout_zikr);
                View zikrView = inflater.inflate(R.layout.fragment_zikrcontroller, container, false);

                // The touch listener covers the whole counter root and is given this fragment
                // together with the value 2. What a touch does is decided inside
                // TextSizeTouchListener.
                zikrView.setOnTouchListener(new TextSizeTouchListener(2, this));
                return zikrView;
            }

        }

    }

    /**
     * Runs after onCreateView, so getView() returns the root built there and the custom action-bar
     * view is already in place. Each branch calls super first, registers a key listener on the
     * action-bar view, prepares the database and then applies language-specific titles. The
     * numbers given to BackKeyListener (0, 1, 5, 9), ActionClickListener (4, 8) and
     * SettingsClickListener (0, 1, 2) differ per page and button, and are passed on as given.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        switch (pageType) {
            case 0: {
                super.onActivityCreated(savedInstanceState);
                // Looked up through the host activity rather than through getView(), so the back
                // button must be reachable from the host's view hierarchy at this point. It gets
                // an ActionClickListener built with 4 and this fragment.
                ImageButton aboutusBackBtn = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.aboutusBackBtn);
                aboutusBackBtn.setOnClickListener(new ActionClickListener(4, this));
                // The flag true is passed to ViewUtils as given. The returned view receives this
                // page's back-key listener, and it is also the parent searched for the title view
                // further down.
                View actionBarView = ViewUtils.getActionBarView((HostActivity) getActivity(), true);
                actionBarView.setOnKeyListener(new BackKeyListener(0, this));

                // Created before the existence check, so the same instance can run
                // getReadableDatabase when the file is missing and can later run loadLanguageMode.
                db = new DuaDatabase(getActivity());
                // Copy the bundled database out of the assets on first run
                if (!(getActivity().getApplicationContext()
                        .getDatabasePath("aldua4.0.db")).exists()) {
                    // When no file exists at the database path, getReadableDatabase and close run
                    // first. The copy below then opens that same path with FileOutputStream, which
                    // truncates whatever is there and writes the asset bytes from the start.
                    db.getReadableDatabase();
                    db.close();
                    Context context = getActivity();
                    try {
                        InputStream myInput = context.getAssets().open("aldua4.0.db");
                        OutputStream myOutput = new FileOutputStream(context.getDatabasePath("aldua4.0.db"));
                        byte[] buffer = new byte[1024];
                        int length;
                        // Copies in 1024-byte chunks and writes only the bytes each read returned.
                        // For example, a 2500-byte asset is written as 1024, 1024 and 452 bytes,
                        // then read returns -1 and the loop ends. The greater-than-zero test also
                        // stops the loop on a zero-length read.
                        while((length = myInput.read(buffer)) > 0) {
                            myOutput.write(buffer, 0, length);
                        }
                        // Flushing and closing the output finishes the file on disk before
                        // anything opens it as a database.
                        myOutput.flush();
                        myOutput.close();
                        myInput.close();
                        Log.v("MainActivity", "DB copied");
                    } catch(Exception e) {
                        e.printStackTrace();
                        // Any failure while opening, reading or writing lands here. The possibly
                        // partial file is deleted, so the exists() check fails again on the next
                        // visit and the copy is retried. The method then returns at once, so on
                        // this visit the background image and titles set below are not applied.
                        // Listeners set before the check stay in place.
                        getActivity().getDatabasePath("aldua4.0.db").delete();
                        return;
                    }
                }
                // Called just before AppSettings.languageMode is read by the branch below, and
                // only after the database file is known to exist.
                db.loadLanguageMode();
                // The title is searched for under the action-bar view, while the background image
                // on the next line comes from the fragment's own root.
                TextView aboutusMoreTitle = (TextView) actionBarView.findViewById(R.id.aboutusMoreTitle);
                ImageView aboutusBackgroundView = (ImageView) getView().findViewById(R.id.aboutusBackgroundView);
                // Mode 0 shows English text, mode 1 a Unicode-escaped title, and mode 2 German.
                // Any other value, such as 3 or -1, falls to the last branch with its Albanian
                // text. Every branch sets the same three things: the background drawable, the
                // action-bar helper title, and the custom title view with its font and size.
                if(AppSettings.languageMode == 0) {
                    aboutusBackgroundView.setImageResource(R.drawable.aboutusbackgroundenglish);
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("About Us");
                    aboutusMoreTitle.setText("About Us");
                    // applyFont receives the font resource, the view, the unit and the size. Here
                    // that is 20 in COMPLEX_UNIT_SP, so the title also scales with the user's
                    // font-size setting.
                    ViewUtils.applyFont(getActivity(), R.font.roboto, aboutusMoreTitle, TypedValue.COMPLEX_UNIT_SP, 20);
                }
                else if(AppSettings.languageMode == 1) {
                    aboutusBackgroundView.setImageResource(R.drawable.aboutusbackgroundurdu);
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("\u06c1\u0645\u0627\u0631\u06d2 \u0645\u062a\u0639\u0644\u0642");
                    aboutusMoreTitle.setText("\u06c1\u0645\u0627\u0631\u06d2 \u0645\u062a\u0639\u0644\u0642");
                    // Mode 1 is the only branch that uses the jnk font and a 30sp title. The other
                    // three use roboto at 20sp.
                    ViewUtils.applyFont(getActivity(), R.font.jnk, aboutusMoreTitle, TypedValue.COMPLEX_UNIT_SP, 30);
                }
                else if(AppSettings.languageMode == 2) {
                    aboutusBackgroundView.setImageResource(R.drawable.aboutusbackgroundgerman);
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("\u00dcber uns");
                    aboutusMoreTitle.setText("\u00dcber uns");
                    ViewUtils.applyFont(getActivity(), R.font.roboto, aboutusMoreTitle, TypedValue.COMPLEX_UNIT_SP, 20);
                }
                else {
                    aboutusBackgroundView.setImageResource(R.drawable.aboutusbackgroundalbanian);
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("Rreth nesh");
                    aboutusMoreTitle.setText("Rreth nesh");
                    ViewUtils.applyFont(getActivity(), R.font.roboto, aboutusMoreTitle, TypedValue.COMPLEX_UNIT_SP, 20);
                }
                break;

            }
            // Page 1 wires no back button, only the back-key listener. It otherwise repeats page
            // 0's database preparation and language branch, writing to aboutusTitle instead of
            // aboutusMoreTitle.
            case 1: {
                super.onActivityCreated(savedInstanceState);
                View actionBarView = ViewUtils.getActionBarView((HostActivity) getActivity(), true);
                // Built with 1, where page 0 uses 0. Both sit on the same kind of action-bar view
                // returned by getActionBarView.
                actionBarView.setOnKeyListener(new BackKeyListener(1, this));

                // Each page runs its own copy of the existence check, so whichever of these pages
                // opens first on a device without the file performs the copy.
                db = new DuaDatabase(getActivity());
                // Copy the bundled database out of the assets on first run
                if (!(getActivity().getApplicationContext()
                        .getDatabasePath("aldua4.0.db")).exists()) {
                    db.getReadableDatabase();
                    db.close();
                    Context context = getActivity();
                    try {
                        InputStream myInput = context.getAssets().open("aldua4.0.db");
                        OutputStream myOutput = new FileOutputStream(context.getDatabasePath("aldua4.0.db"));
                        byte[] buffer = new byte[1024];
                        int length;
                        while((length = myInput.read(buffer)) > 0) {
                            myOutput.write(buffer, 0, length);
                        }
                        myOutput.flush();
                        myOutput.close();
                        myInput.close();
                        Log.v("MainActivity", "DB copied");
                    } catch(Exception e) {
                        e.printStackTrace();
                        getActivity().getDatabasePath("aldua4.0.db").delete();
                        // Same early return as page 0. Page 1's background and titles then stay as
                        // the layout defines them.
                        return;
                    }
                }
                db.loadLanguageMode();
                TextView aboutusTitle = (TextView) actionBarView.findViewById(R.id.aboutusTitle);
                ImageView aboutusBackgroundView = (ImageView) getView().findViewById(R.id.aboutusBackgroundView);
                // Same four-way language split as page 0, with the same drawables, strings, fonts
                // and sizes. Only the target title view differs.
                if(AppSettings.languageMode == 0) {
                    aboutusBackgroundView.setImageResource(R.drawable.aboutusbackgroundenglish);
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("About Us");
                    aboutusTitle.setText("About Us");
                    ViewUtils.applyFont(getActivity(), R.font.roboto, aboutusTitle, TypedValue.COMPLEX_UNIT_SP, 20);
                }
                else if(AppSettings.languageMode == 1) {
                    aboutusBackgroundView.setImageResource(R.drawable.aboutusbackgroundurdu);
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("\u06c1\u0645\u0627\u0631\u06d2 \u0645\u062a\u0639\u0644\u0642");
                    aboutusTitle.setText("\u06c1\u0645\u0627\u0631\u06d2 \u0645\u062a\u0639\u0644\u0642");
                    ViewUtils.applyFont(getActivity(), R.font.jnk, aboutusTitle, TypedValue.COMPLEX_UNIT_SP, 30);
                }
                else if(AppSettings.languageMode == 2) {
                    aboutusBackgroundView.setImageResource(R.drawable.aboutusbackgroundgerman);
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("\u00dcber uns");
                    aboutusTitle.setText("\u00dcber uns");
                    ViewUtils.applyFont(getActivity(), R.font.roboto, aboutusTitle, TypedValue.COMPLEX_UNIT_SP, 20);
                }
                else {
                    aboutusBackgroundView.setImageResource(R.drawable.aboutusbackgroundalbanian);
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("Rreth nesh");
                    aboutusTitle.setText("Rreth nesh");
                    ViewUtils.applyFont(getActivity(), R.font.roboto, aboutusTitle, TypedValue.COMPLEX_UNIT_SP, 20);
                }
                break;

            }
            // Essentials page: wires a back button found through the host and a back-key listener,
            // prepares the database, and then fills an EditText with a long fixed text in the
            // current language.
            case 2: {
                super.onActivityCreated(savedInstanceState);
                // Found through the host like page 0's back button, and given an
                // ActionClickListener built with 8 and this fragment.
                ImageButton essnetialBackBtn = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.essentialBackBtn);
                essnetialBackBtn.setOnClickListener(new ActionClickListener(8, this));

                View actionBarView = ViewUtils.getActionBarView((HostActivity) getActivity(), true);
                // Built with 5 for this page. The same action-bar view later supplies
                // essentialText.
                actionBarView.setOnKeyListener(new BackKeyListener(5, this));

                db = new DuaDatabase(getActivity());
                // Copy the bundled database out of the assets on first run
                if (!(getActivity().getApplicationContext()
                        .getDatabasePath("aldua4.0.db")).exists()) {
                    db.getReadableDatabase();
                    db.close();
                    Context context = getActivity();
                    try {
                        InputStream myInput = context.getAssets().open("aldua4.0.db");
                        OutputStream myOutput = new FileOutputStream(context.getDatabasePath("aldua4.0.db"));
                        byte[] buffer = new byte[1024];
                        int length;
                        while((length = myInput.read(buffer)) > 0) {
                            myOutput.write(buffer, 0, length);
                        }
                        myOutput.flush();
                        myOutput.close();
                        myInput.close();
                        Log.v("MainActivity", "DB copied");
                    } catch(Exception e) {
                        e.printStackTrace();
                        getActivity().getDatabasePath("aldua4.0.db").delete();
                        return;
                    }
                }
                db.loadLanguageMode();
                // The body goes into an EditText taken from the fragment root, and the title goes
                // into essentialText under the action-bar view.
                EditText editText = (EditText) getView().findViewById(R.id.editText);
                TextView essentialText = (TextView) actionBarView.findViewById(R.id.essentialText);

                // Each mode's body is one concatenated string literal, with paragraphs separated
                // by the double newlines and list items starting with the same escaped prefix
                // character. Modes other than 0, 1 and 2 fall to the last branch.
                if(AppSettings.languageMode == 0) {
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("Essentials");
                    essentialText.setText("Essentials");
                    // Mode 0 leaves the typeface and size of both views as the layout defines
                    // them. Only mode 1 changes them further down.
                    editText.setText("THE MERITS AND IMPORTANCE OF DUA\n\n" +
                                        "The purpose of man's creation is to worship Allah (Subhanahu Wa Ta'ala).\n\n" +
                                        "Allah says:\n\n" +
                                        "\u0648\u064e\u0645\u064e\u0627 \u062e\u064e\u0644\u064e\u0642\u0652\u062a\u064f \u0671\u0644\u0652\u062c\u0650\u0646\u0651\u064e \u0648\u064e\u0671\u0644\u0652\u0625\u0650\u0646\u0633\u064e \u0625\u0650\u0644\u0651\u064e\u0627 \u0644\u0650\u064a\u064e\u0639\u0652\u0628\u064f\u062f\u064f\u0648\u0646\u0650\n\n" +
                                        "(\u0627\u0644\u0632\u0627\u0631\u064a\u0627\u062a : \u0665\u0666)\n\n" +
                                        "\u201c I have not created jinn and men except that they may worship me.\u201d\n\n" +
                                        "(Az Zariyat: 56)\n\n" +
                                        "To invoke Allah (Subhanahu Wa Ta'ala) is also worship. As the Prophet (Sallallahu 'alaihi wasallam) stated:\n\n" +
                                        "\u0627\u0644\u062f\u0651\u064f\u0639\u064e\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0621\u064f\u0645\u064f\u062e\u0651\u064f \u0627\u0644\u0652\u0639\u0650\u0628\u064e\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u062f\u064e\u0629\u0650 \n\n" +
                                        "(\u0627\u0644\u062a\u0640\u0640\u0640\u0640\u0640\u0631\u0645\u0630\u064a)\n\n" +
                                        "\u201cDua is the essence of worship.\u201d\n\n" +
                                        "(Al-Tirmidhi)\n\n" +
                                        "Allah says:\n\n" +
                                        "\u0648\u064e\u0625\u0650\u0630\u064e\u0627 \u0633\u064e\u0640\u0640\u0640\u0640\u0623\u064e\u0644\u064e\u0643\u064e \u0639\u0650\u0628\u064e\u0627\u062f\u0650\u0649 \u0639\u064e\u0646\u0651\u0650\u0640\u0640\u0640\u0640\u0640\u0649 \u0641\u064e\u0625\u0650\u0646\u0651\u0650\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0649\n\n" +
                                        "\u0642\u064e\u0631\u0650\u064a\u0628\u064c \u06d6 \u0623\u064f\u062c\u0650\u064a\u0628\u064f  \u062f\u064e\u0639\u0652\u0640\u0648\u064e\u0629\u064e \u0671\u0644\u062f\u0651\u064e\u0627\u0639\u0650 \u0625\u0650\u0630\u064e\u0627 \u062f\u064e\u0639\u064e\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0646\u0650\n\n" +
                                        "(\u0627\u0644\u0628\u0642\u0631\u0629:\u0661\u0668\u0666)\n\n" +
                                        "\u201c O Mohammad (Sallallahu 'alaihi wasallam)  when my slaves ask you concerning Me, (then) say indeed I am near, I respond to the Duas of the supplicant when he calls on Me.\u201d\n\n" +
                                        "ETIQUETTES OF DUA\n\n" +
                                        "\u25c9 Sincere intention.\n\n" +
                                        "\u25c9  To begin with praise and glorification of Allah and to send blessings on the Prophet (Sallallahu 'alaihi wasallam) and to end the dua in the same manner.\n\n" +
                                        "\u25c9  To invoke with the certainty that it will be accepted.\n\n" +
                                        "\u25c9  Do not ask from anyone other than Allah.\n\n" +
                                        "\u25c9  Invoke for oneself first and then for others.\n\n" +
                                        "\u25c9  Seek Forgiveness from Allah\n\n" +
                                        " while acknowledging ones sins.\n\n" +
                                        "\u25c9  Acknowledge the blessings of Allah upon oneself and to show gratitude.\n\n" +
                                        "\u25c9  To make dua with full concentration as Allah does not accept a dua of a heedless heart.\n\n" +
                                        "THE TIMES OF ACCEPTANCE OF DUA\n\n" +
                                        "\u25c9 At the end of obligaratory (Farz) prayer.\n\n" +
                                        "\u25c9 Between the Azan and the Iqamat.\n\n" +
                                        "\u25c9 At the time of Tahajud.\n\n" +
                                        "\u25c9 In prostration.\n\n" +
                                        "\u25c9 When it is raining.\n\n" +
                                        "\u25c9 Traveling on a journey.\n\n" +
                                        "\u25c9 A specific time during Friday.\n\n" +
                                        "\u25c9 In the battlefield.\n\n" +
                                        "\u25c9 At the time of pre-dawn meal (sehri).\n\n" +
                                        "\u25c9 When fasting.\n\n" +
                                        "\u25c9 When opening the fast.\n\n" +
                                        "\u25c9 The night of power and destiny.\n\n" +
                                        "\u25c9 When drinking Zamzam.\n\n" +
                                        "\u25c9 On the day of Arafat and while standing in the plain of Arafat.\n\n" +
                                        "\u25c9 After recitation of the Quran.\n\n" +
                                        "It is proved from Ahadith that Allah (Subhanahu Wa Ta'ala) accepts the Dua at these times.\n\n" +
                                        "WHY DUA IS NOT ACCEPTED?\n\n" +
                                        "Once Ibrahim bin Adham was asked, we invoke Allah but our duas are not answered. What is the reason for this? So he replied:\n\n" +
                                        "\u25c9 You recognized Allah but did not give His right.\n\n" +
                                        "\u25c9 You read the Quran but did not act upon it.\n\n" +
                                        "\u25c9 You claimed to love the Prophet (Sallallahu Alayhi Wasallam) but did not act upon his sunnah.\n\n" +
                                        "\u25c9 You desired Paradise but did not do those deeds in order to enter it.\n\n" +
                                        "\u25c9 You claimed to have enmity for shaytaan but did not oppose him.\n\n" +
                                        "\u25c9 You acknowledged the reality of death but did not prepare for it.\n\n"
                    );
                }
                else if(AppSettings.languageMode == 1) {
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("\u0644\u0648\u0627\u0632\u0645");
                    // The mode 1 title and body are Unicode-escaped literals. Their font is
                    // applied only after the text has been set, further down in this branch.
                    essentialText.setText("\u0644\u0648\u0627\u0632\u0645");
                    editText.setText("\u062f\u0639\u0627 \u06a9\u06cc \u0641\u0636\u06cc\u0644\u062a \u0627\u0648\u0631 \u0627\u06c1\u0645\u06cc\u062a\n\n" +
                                        "\u0627\u0646\u0633\u0627\u0646 \u06a9\u06cc \u062a\u062e\u0644\u06cc\u0642 \u06a9\u0627 \u0645\u0642\u0635\u062f \u0627\u0644\u0644\u06c1 \u06a9\u06cc \u0639\u0628\u0627\u062f\u062a \u06a9\u0631\u0646\u0627 \u06c1\u06d2\u06d4\n\n" +
                                        "\u0627\u0644\u0644\u06c1 (\u0633\u0628\u062d\u0627\u0646\u06c1 \u0648\u062a\u0639\u0627\u0644\u06cc) \u0641\u0631\u0645\u0627\u062a\u0627 \u06c1\u06d2:\n\n" +
                                        "\u0648\u064e\u0645\u064e\u0627 \u062e\u064e\u0644\u064e\u0642\u0652\u062a\u064f \u0671\u0644\u0652\u062c\u0650\u0646\u0651\u064e \u0648\u064e\u0671\u0644\u0652\u0625\u0650\u0646\u0633\u064e \u0625\u0650\u0644\u0651\u064e\u0627 \u0644\u0650\u064a\u064e\u0639\u0652\u0628\u064f\u062f\u064f\u0648\u0646\u0650\n\n" +
                                        "(\u0627\u0644\u0632\u0627\u0631\u064a\u0627\u062a : \u0665\u0666)\n\n" +
                                        "\u2019\u2019\u0627\u0648\u0631 \u0646\u06c1\u06cc\u06ba \u067e\u06cc\u062f\u0627 \u06a9\u06cc\u0627 \u06c1\u06d2  \u0645\u06cc\u06ba \u0646\u06d2 \u062c\u0646 \u0648\u0627\u0646\u0633 \u06a9\u0648 \u0645\u06af\u0631 \u0645\u062d\u0636 \u0627\u0633 \u063a\u0631\u0636 \u0633\u06d2 \u06a9\u06c1 \u0645\u06cc\u0631\u06cc \u0639\u0628\u0627\u062f\u062a \u06a9\u0631\u06cc\u06ba\u06d4\u2018\u2018\n\n" +
                                        "(\u0627\u0644\u0632\u0627\u0631\u064a\u0627\u062a : \u0665\u0666)\n\n" +
                                        "\u0627\u0644\u0644\u06c1 (\u0633\u0628\u062d\u0627\u0646\u06c1 \u0648\u062a\u0639\u0627\u0644\u06cc) \u06a9\u0648 \u067e\u06a9\u0627\u0631\u0646\u0627 \u0628\u06be\u06cc \u0639\u0628\u0627\u062f\u062a \u06c1\u06d2\u06d4 \u062c\u06cc\u0633\u0627 \u06a9\u06c1 \u0631\u0633\u0648\u0644 \u0627\u0644\u0644\u06c1 \u0635\u0644\u06cc \u0627\u0644\u0644\u06c1 \u0639\u0644\u06cc\u06c1 \u0648\u0633\u0644\u0645 \u0646\u06d2 \u0641\u0631\u0645\u0627\u06cc\u0627:\n\n" +
                                        "\u0627\u0644\u062f\u0651\u064f\u0639\u064e\u0627\u0621\u064f\u0645\u064f\u062e\u0651\u064f \u0627\u0644\u0652\u0639\u0650\u0628\u064e\u0627\u062f\u064e\u0629\u0650 \n\n" +
                                        "\u2019\u2019\u062f\u0639\u0627 \u0639\u0628\u0627\u062f\u062a \u06a9\u06cc \u0631\u0648\u062d \u06c1\u06d2\u06d4\u2018\u2018\n\n" +
                                        "(\u0627\u0644\u062a\u0631\u0645\u0630\u06cc)\n\n" +
                                        "\u0627\u0644\u0644\u06c1 \u0641\u0631\u0645\u0627\u062a\u0627 \u06c1\u06d2:\n\n" +
                                        "\u0648\u064e\u0625\u0650\u0630\u064e\u0627 \u0633\u064e\u0640\u0640\u0623\u064e\u0644\u064e\u0643\u064e \u0639\u0650\u0628\u064e\u0627\u062f\u0650\u0649 \u0639\u064e\u0646\u0651\u0650\u0640\u0649 \u0641\u064e\u0625\u0650\u0646\u0651\u0650\u0640\u0640\u0649 \u0642\u064e\u0631\u0650\u064a\u0628\u064c \u06d6 \u0623\u064f\u062c\u0650\u064a\u0628\u064f  \u062f\u064e\u0639\u0652\u0640\u0648\u064e\u0629\u064e \u0671\u0644\u062f\u0651\u064e\u0627\u0639\u0650 \u0625\u0650\u0630\u064e\u0627 \u062f\u064e\u0639\u064e\u0640\u0627\u0646\u0650\n\n" +
                                        "(\u0627\u0644\u0628\u0642\u0631\u0629:\u0661\u0668\u0666)\n\n" +
                                        "\u2019\u2019\u0627\u06d2 \u0645\u062d\u0645\u062f (\u0635\u0644\u06cc \u0627\u0644\u0644\u06c1 \u0639\u0644\u06cc\u06c1 \u0648\u0622\u0644\u06c1 \u0648\u0633\u0644\u0645) \u062c\u0628 \u0645\u06cc\u0631\u06d2 \u0628\u0646\u062f\u06d2 \u0622\u067e \u0633\u06d2 \u0645\u06cc\u0631\u06d2 \u0628\u0627\u0631\u06d2 \u0645\u06cc\u06ba \u0633\u0648\u0627\u0644 \u06a9\u0631\u06cc\u06ba (\u062a\u0648) \u06a9\u06c1\u06c1 \u062f\u06cc\u06ba \u06a9\u06c1 \u0645\u06cc\u06ba \u0642\u0631\u06cc\u0628 \u06c1\u0648\u06ba\u060c \u0645\u06cc\u06ba \u062f\u0639\u0627 \u06a9\u0631\u0646\u06d2 \u0648\u0627\u0644\u06d2 \u06a9\u06cc \u062f\u0639\u0627 \u0642\u0628\u0648\u0644 \u06a9\u0631\u062a\u0627 \u06c1\u0648\u06ba \u062c\u0628 \u0648\u06c1 \u0645\u062c\u06be\u06d2 \u067e\u06a9\u0627\u0631\u062a\u0627 \u06c1\u06d2\u06d4\u2018\u2018\n\n" +
                                        "\u062f\u0639\u0627 \u06a9\u06d2 \u0622\u062f\u0627\u0628\n\n" +
                                        "\u25c9 \u062e\u0644\u0648\u0635 \u0646\u06cc\u062a\u06d4\n\n" +
                                        "\u25c9 \u0627\u0644\u0644\u06c1 \u06a9\u06cc \u062d\u0645\u062f \u0648 \u062b\u0646\u0627\u0621 \u0633\u06d2 \u0634\u0631\u0648\u0639 \u06a9\u0631\u0646\u0627 \u0627\u0648\u0631 \u0631\u0633\u0648\u0644 \u0627\u0644\u0644\u06c1 \u0635\u0644\u06cc \u0627\u0644\u0644\u06c1 \u0639\u0644\u06cc\u06c1 \u0648\u0633\u0644\u0645 \u067e\u0631 \u062f\u0631\u0648\u062f \u0628\u06be\u06cc\u062c\u0646\u0627 \u0627\u0648\u0631 \u0627\u0633\u06cc \u0637\u0631\u062d \u062f\u0639\u0627 \u06a9\u0627 \u0627\u062e\u062a\u062a\u0627\u0645 \u06a9\u0631\u0646\u0627\u06d4\n\n" +
                                        "\u25c9 \u0627\u0633 \u06cc\u0642\u06cc\u0646 \u06a9\u06d2 \u0633\u0627\u062a\u06be \u062f\u0639\u0627 \u06a9\u0631\u0646\u0627 \u06a9\u06c1 \u0627\u0633\u06d2 \u0642\u0628\u0648\u0644 \u06a9\u06cc\u0627 \u062c\u0627\u0626\u06d2 \u06af\u0627\u06d4\n\n" +
                                        "\u25c9 \u0627\u0644\u0644\u06c1 \u06a9\u06d2 \u0633\u0648\u0627 \u06a9\u0633\u06cc \u0633\u06d2 \u0646\u06c1 \u0645\u0627\u0646\u06af\u0648\u06d4\n\n" +
                                        "\u25c9 \u067e\u06c1\u0644\u06d2 \u0627\u067e\u0646\u06d2 \u0644\u06cc\u06d2 \u0627\u0648\u0631 \u067e\u06be\u0631 \u062f\u0648\u0633\u0631\u0648\u06ba \u06a9\u06d2 \u0644\u06cc\u06d2 \u062f\u0639\u0627 \u06a9\u0631\u06cc\u06ba\u06d4\n\n" +
                                        "\u25c9 \u0627\u067e\u0646\u06d2 \u06af\u0646\u0627\u06c1\u0648\u06ba \u06a9\u0627 \u0627\u0639\u062a\u0631\u0627\u0641 \u06a9\u0631\u062a\u06d2 \u06c1\u0648\u0626\u06d2 \u0627\u0644\u0644\u06c1 \u0633\u06d2 \u0645\u0639\u0627\u0641\u06cc \u0645\u0627\u0646\u06af\u06cc\u06ba\u06d4\n\n" +
                                        "\u25c9 \u0627\u067e\u0646\u06d2 \u0627\u0648\u067e\u0631 \u0627\u0644\u0644\u06c1 \u06a9\u06cc \u0646\u0639\u0645\u062a\u0648\u06ba \u06a9\u0627 \u0627\u0639\u062a\u0631\u0627\u0641 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0634\u06a9\u0631 \u0627\u062f\u0627 \u06a9\u0631\u06cc\u06ba\u06d4\n\n" +
                                        "\u25c9 \u067e\u0648\u0631\u06cc \u062a\u0648\u062c\u06c1 \u06a9\u06d2 \u0633\u0627\u062a\u06be \u062f\u0639\u0627 \u06a9\u0631\u0646\u0627 \u06a9\u06cc\u0648\u0646\u06a9\u06c1 \u0627\u0644\u0644\u06c1 \u062a\u0639\u0627\u0644\u06cc\u0670 \u063a\u0627\u0641\u0644 \u062f\u0644 \u06a9\u06cc \u062f\u0639\u0627 \u0642\u0628\u0648\u0644 \u0646\u06c1\u06cc\u06ba \u06a9\u0631\u062a\u0627\u06d4\n\n" +
                                        "\u062f\u0639\u0627 \u06a9\u06cc \u0642\u0628\u0648\u0644\u06cc\u062a \u06a9\u06d2 \u0627\u0648\u0642\u0627\u062a\n\n" +
                                        "\u25c9 \u0641\u0631\u0636 \u0646\u0645\u0627\u0632 \u06a9\u06d2 \u0627\u062e\u062a\u062a\u0627\u0645 \u067e\u0631\u06d4\n\n" +
                                        "\u25c9 \u0627\u0630\u0627\u0646 \u0627\u0648\u0631 \u0627\u0642\u0627\u0645\u062a \u06a9\u06d2 \u062f\u0631\u0645\u06cc\u0627\u0646\u06d4\n\n" +
                                        "\u25c9 \u062a\u06c1\u062c\u062f \u06a9\u06d2 \u0648\u0642\u062a\u06d4\n\n" +
                                        "\u25c9 \u0633\u062c\u062f\u06d2 \u0645\u06cc\u06ba\u06d4\n\n" +
                                        "\u25c9 \u062c\u0628 \u0628\u0627\u0631\u0634 \u06c1\u0648 \u0631\u06c1\u06cc \u06c1\u0648\u06d4\n\n" +
                                        "\u25c9 \u0633\u0641\u0631 \u06a9\u06d2 \u062f\u0648\u0631\u0627\u0646\u06d4\n\n" +
                                        "\u25c9 \u062c\u0645\u0639\u06c1 \u06a9\u0627 \u0627\u06cc\u06a9 \u0645\u062e\u0635\u0648\u0635 \u0648\u0642\u062a\u06d4\n\n" +
                                        "\u25c9 \u0645\u06cc\u062f\u0627\u0646 \u062c\u0646\u06af \u0645\u06cc\u06ba\u06d4\n\n" +
                                        "\u25c9 \u0641\u062c\u0631 \u0633\u06d2 \u067e\u06c1\u0644\u06d2 \u06a9\u06d2 \u06a9\u06be\u0627\u0646\u06d2 (\u0633\u062d\u0631\u06cc) \u06a9\u06d2 \u0648\u0642\u062a\u06d4\n\n" +
                                        "\u25c9 \u062c\u0628 \u0631\u0648\u0632\u06c1 \u06c1\u0648\u06d4\n\n" +
                                        "\u25c9 \u0631\u0648\u0632\u06c1 \u06a9\u06be\u0648\u0644\u062a\u06d2 \u0648\u0642\u062a\u06d4\n\n" +
                                        "\u25c9 \u0642\u062f\u0631\u062a \u0627\u0648\u0631 \u062a\u0642\u062f\u06cc\u0631 \u06a9\u06cc \u0631\u0627\u062a\u06d4\n\n" +
                                        "\u25c9 \u0632\u0645\u0632\u0645 \u067e\u06cc\u062a\u06d2 \u0648\u0642\u062a\u06d4\n\n" +
                                        "\u25c9 \u0639\u0631\u0641\u0627\u062a \u06a9\u06d2 \u062f\u0646 \u0627\u0648\u0631 \u0645\u06cc\u062f\u0627\u0646 \u0639\u0631\u0641\u0627\u062a \u0645\u06cc\u06ba \u06a9\u06be\u0691\u06d2 \u06c1\u0648\u0646\u06d2 \u06a9\u06cc \u062d\u0627\u0644\u062a \u0645\u06cc\u06ba\u06d4\n\n" +
                                        "\u25c9 \u062a\u0644\u0627\u0648\u062a \u0642\u0631\u0622\u0646 \u06a9\u06d2 \u0628\u0639\u062f\u06d4\n\n" +
                                        "\u0627\u062d\u0627\u062f\u06cc\u062b \u0633\u06d2 \u062b\u0627\u0628\u062a \u06c1\u06d2 \u06a9\u06c1 \u0627\u0644\u0644\u06c1 \u062a\u0639\u0627\u0644\u06cc\u0670 \u0627\u0646 \u0627\u0648\u0642\u0627\u062a \u0645\u06cc\u06ba \u062f\u0639\u0627 \u0642\u0628\u0648\u0644 \u06a9\u0631\u062a\u0627 \u06c1\u06d2\u06d4\n\n" +
                                        "\u062f\u0639\u0627 \u06a9\u06cc\u0648\u06ba \u0642\u0628\u0648\u0644 \u0646\u06c1\u06cc\u06ba \u06c1\u0648\u062a\u06cc\u061f\n\n" +
                                        "\u0627\u06cc\u06a9 \u0645\u0631\u062a\u0628\u06c1 \u0627\u0628\u0631\u0627\u06c1\u06cc\u0645 \u0628\u0646 \u0627\u062f\u06be\u0645 \u0633\u06d2 \u067e\u0648\u0686\u06be\u0627 \u06af\u06cc\u0627 \u06a9\u06c1 \u06c1\u0645 \u0627\u0644\u0644\u06c1 \u06a9\u0648 \u067e\u06a9\u0627\u0631\u062a\u06d2 \u06c1\u06cc\u06ba \u0644\u06cc\u06a9\u0646 \u06c1\u0645\u0627\u0631\u06cc \u062f\u0639\u0627\u0626\u06cc\u06ba \u0642\u0628\u0648\u0644 \u0646\u06c1\u06cc\u06ba \u06c1\u0648\u062a\u06cc\u06ba\u06d4 \u0627\u0633 \u06a9\u06cc \u0648\u062c\u06c1 \u06a9\u06cc\u0627 \u06c1\u06d2\u061f \u062a\u0648 \u0627\u0646\u06be\u0648\u06ba \u0646\u06d2 \u062c\u0648\u0627\u0628 \u062f\u06cc\u0627:\n\n" +
                                        "\u25c9 \u062a\u0645 \u0646\u06d2 \u0627\u0644\u0644\u06c1 \u06a9\u0648 \u067e\u06c1\u0686\u0627\u0646\u0627 \u0644\u06cc\u06a9\u0646 \u0627\u0633 \u06a9\u0627 \u062d\u0642 \u0646\u06c1\u06cc\u06ba \u062f\u06cc\u0627\u06d4\n\n" +
                                        "\u25c9 \u062a\u0645 \u0646\u06d2 \u0642\u0631\u0622\u0646 \u067e\u0691\u06be\u0627 \u0644\u06cc\u06a9\u0646 \u0627\u0633 \u067e\u0631 \u0639\u0645\u0644 \u0646\u06c1\u06cc\u06ba \u06a9\u06cc\u0627\u06d4\n\n" +
                                        "\u25c9 \u062a\u0645 \u0646\u06d2 \u0631\u0633\u0648\u0644 \u0627\u0644\u0644\u06c1 \u0635\u0644\u06cc \u0627\u0644\u0644\u06c1 \u0639\u0644\u06cc\u06c1 \u0648\u0633\u0644\u0645 \u0633\u06d2 \u0645\u062d\u0628\u062a \u06a9\u0627 \u062f\u0639\u0648\u06cc\u0670 \u06a9\u06cc\u0627 \u0644\u06cc\u06a9\u0646 \u0622\u067e \u06a9\u06cc \u0633\u0646\u062a \u067e\u0631 \u0639\u0645\u0644 \u0646\u06c1\u06cc\u06ba \u06a9\u06cc\u0627\u06d4\n\n" +
                                        "\u25c9 \u062a\u0645 \u0646\u06d2 \u062c\u0646\u062a \u06a9\u06cc \u062e\u0648\u0627\u06c1\u0634 \u06a9\u06cc \u0644\u06cc\u06a9\u0646 \u0627\u0633 \u0645\u06cc\u06ba \u062f\u0627\u062e\u0644 \u06c1\u0648\u0646\u06d2 \u06a9\u06d2 \u0644\u06cc\u06d2 \u0648\u06c1 \u0627\u0639\u0645\u0627\u0644 \u0646\u06c1\u06cc\u06ba \u06a9\u0626\u06d2\u06d4\n\n" +
                                        "\u25c9 \u062a\u0645 \u0646\u06d2 \u0634\u06cc\u0637\u0627\u0646 \u0633\u06d2 \u062f\u0634\u0645\u0646\u06cc \u06a9\u0627 \u062f\u0639\u0648\u06cc\u0670 \u06a9\u06cc\u0627 \u0644\u06cc\u06a9\u0646 \u0627\u0633 \u06a9\u06cc \u0645\u062e\u0627\u0644\u0641\u062a \u0646\u06c1\u06cc\u06ba \u06a9\u06cc\u06d4\n\n" +
                                        "\u25c9 \u062a\u0645 \u0646\u06d2 \u0645\u0648\u062a \u06a9\u06cc \u062d\u0642\u06cc\u0642\u062a \u06a9\u0648 \u062a\u0633\u0644\u06cc\u0645 \u06a9\u06cc\u0627 \u0644\u06cc\u06a9\u0646 \u0627\u0633 \u06a9\u06d2 \u0644\u06cc\u06d2 \u062a\u06cc\u0627\u0631\u06cc \u0646\u06c1\u06cc\u06ba \u06a9\u06cc\u06d4"
                    );
                    // Only mode 1 replaces the typefaces: jnk at 30sp for the action-bar title,
                    // and a different resource, jn, at 20sp for the body. The title here goes
                    // through FontLoader and setTextSize directly rather than through
                    // ViewUtils.applyFont as on the other pages.
                    essentialText.setTypeface(FontLoader.getFont(getActivity(), R.font.jnk));
                    essentialText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                    editText.setTypeface(FontLoader.getFont(getActivity(), R.font.jn));
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                }
                else if(AppSettings.languageMode == 2) {
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("Grundlagen");
                    // Mode 2 sets the German title and body and keeps the layout's fonts, as mode
                    // 0 and the final branch also do.
                    essentialText.setText("Grundlagen");
                    editText.setText("DIE VERDIENSTE UND DIE BEDEUTUNG DES DUA\n\n" +
                            "Der Zweck der Sch\u00f6pfung des Menschen ist die Anbetung Allahs (Subhanahu Wa Taala).\n\n" +
                            "Allah sagt:\n\n" +
                            "\u0648\u064e\u0645\u064e\u0627 \u062e\u064e\u0644\u064e\u0642\u0652\u062a\u064f \u0671\u0644\u0652\u062c\u0650\u0646\u0651\u064e \u0648\u064e\u0671\u0644\u0652\u0625\u0650\u0646\u0633\u064e \u0625\u0650\u0644\u0651\u064e\u0627 \u0644\u0650\u064a\u064e\u0639\u0652\u0628\u064f\u062f\u064f\u0648\u0646\u0650\n\n" +
                            "(\u0627\u0644\u0632\u0627\u0631\u064a\u0627\u062a : \u0665\u0666)\n\n" +
                            "\u201dICH erschuf die Dschinn und die Menschen nur, damit sie MICH anbeten.\u201d\n\n" +
                            "(Adh-dhaariyaat: 56)\n\n" +
                            "Die Anrufung Allahs (Subhanahu Wa Ta ala) ist ebenfalls Anbetung. Wie der Prophet (Sallallahu alaihi wasallam) sagte:\n\n" +
                            "\u0627\u0644\u062f\u0651\u064f\u0639\u064e\u0627\u0621\u064f\u0645\u064f\u062e\u0651\u064f \u0627\u0644\u0652\u0639\u0650\u0628\u064e\u0640\u0627\u062f\u064e\u0629\u0650 \n\n" +
                            "(\u0627\u0644\u062a\u0631\u0645\u0630\u064a)\n\n" +
                            "\u201dDua ist die Essenz der Anbetung.\u201d\n\n" +
                            "(Al-Tirmidhi)\n\n" +
                            "Allah sagt:\n\n" +
                            "\u0648\u064e\u0625\u0650\u0630\u064e\u0627 \u0633\u064e\u0640\u0623\u064e\u0644\u064e\u0643\u064e \u0639\u0650\u0628\u064e\u0627\u062f\u0650\u0649 \u0639\u064e\u0646\u0651\u0650\u0649 \u0641\u064e\u0625\u0650\u0646\u0651\u0649\n\n" +
                            "\u0642\u064e\u0631\u0650\u064a\u0628\u064c \u06d6 \u0623\u064f\u062c\u0650\u064a\u0628\u064f  \u062f\u064e\u0639\u0652\u0640\u0648\u064e\u0629\u064e \u0671\u0644\u062f\u0651\u064e\u0627\u0639\u0650 \u0625\u0650\u0630\u064e\u0627 \u062f\u064e\u0639\u064e\u0627\u0646\u0650\n\n" +
                            "(\u0627\u0644\u0628\u0642\u0631\u0629:\u0661\u0668\u0666)\n\n" +
                            "\u201dSollten dich MEINE Anbeter nach MIR fragen: ICH bin nahe, erh\u00f6re das Bittgebet des Bittenden, wenn er an MICH Bittgebete richtet.\u201d\n\n" +
                            "ETIKETTE DES DUA\n\n" +
                            "\u25c9 Aufrichtige Absicht.\n\n" +
                            "\u25c9 Mit dem Lobpreis und der Verherrlichung Allahs zu beginnen und dem Propheten (Sallallahu alaihi wasallam) Segensw\u00fcnsche zukommen zu lassen und das Dua auf dieselbe Weise zu beenden.\n\n" +
                            "\u25c9 Gewissheit haben, dass das Bittgebet akzeptiert wird.\n\n" +
                            "\u25c9 Bittgebet an niemand anderes au\u00dfer Allah.\n\n" +
                            "\u25c9 Bittgebet zuerst f\u00fcr sich selbst und dann f\u00fcr andere.\n\n" +
                            "\u25c9 Allah um Vergebung bitten und seine S\u00fcnden zugeben.\n\n" +
                            "\u25c9 Die Segnungen Allahs auf sich selbst anerkennen und Dankbarkeit zeigen.\n\n" +
                            "\u25c9 Das Dua mit voller Konzentration zu verrichten, da Allah ein Dua eines unachtsamen Herzens nicht annimmt.\n\n" +
                            "DIE ZEITEN DER ANNAHME VON DUA\n\n" +
                            "\u25c9 Am Ende des Pflichtgebets (Fardh).\n\n" +
                            "\u25c9 Zwischen Adhan und Iqamat.\n\n" +
                            "\u25c9 Zum Zeitpunkt des Tahajud.\n\n" +
                            "\u25c9 In der Niederwerfung.\n\n" +
                            "\u25c9 Wenn es regnet.\n\n" +
                            "\u25c9 Auf einer Reise.\n\n" +
                            "\u25c9 Eine bestimmte Zeit am Freitag.\n\n" +
                            "\u25c9 Auf dem Schlachtfeld.\n\n" +
                            "\u25c9 Zur Zeit der Mahlzeit vor der Morgend\u00e4mmerung (Suhur).\n\n" +
                            "\u25c9 Beim Fasten.\n\n" +
                            "\u25c9 Beim Fastenbrechen.\n\n" +
                            "\u25c9 In der Nacht der Bestimmung (Lailat-ul-Qadr).\n\n" +
                            "\u25c9 Beim Trinken von Zamzam-Wasser.\n\n" +
                            "\u25c9 Am Tag von Arafat und w\u00e4hrend man in der Ebene von Arafat steht.\n\n" +
                            "\u25c9 Nach der Rezitation des Quran.\n\n" +
                            "Es ist durch Ahadith bewiesen, dass Allah (Subhanahu Wa Ta ala) das Dua zu diesen Zeiten annimmt.\n\n" +
                            "WARUM WIRD DAS DUA NICHT ANGENOMMEN?\n\n" +
                            "Ibrahim bin Adham wurde einmal gefragt: Wir rufen Allah an, aber unsere Duas werden nicht erh\u00f6rt. Was ist der Grund daf\u00fcr? Da antwortete er:\n\n" +
                            "\u25c9 Ihr habt Allah erkannt, aber nicht Sein Recht gegeben.\n\n" +
                            "\u25c9 Ihr habt den Quran gelesen, aber nicht nach ihm gehandelt.\n\n" +
                            "\u25c9 Ihr habt behauptet, den Propheten (Sallallahu Alayhi Wasallam) zu lieben, habt aber nicht nach seiner Sunna gehandelt.\n\n" +
                            "\u25c9 Ihr wolltet das Paradies, habt aber nicht die Taten vollbracht, um es zu betreten.\n\n" +
                            "\u25c9 Ihr habt behauptet, Feindschaft f\u00fcr Shaytaan zu hegen, habt euch ihm aber nicht widersetzt.\n\n" +
                            "\u25c9 Ihr habt die Realit\u00e4t des Todes anerkannt, euch aber nicht darauf vorbereitet."
                    );
                }
                else {
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("Bazat");
                    // Any mode other than 0, 1 or 2 ends here and gets the Albanian title and body
                    // with the layout's fonts.
                    essentialText.setText("Bazat");
                    editText.setText("MERITAT DHE R\u00cbND\u00cbSIA E DUAS\n\n" +
                            "Q\u00ebllimi i krijimit t\u00eb njeriut \u00ebsht\u00eb adhurimi i Allahut (Subhanehu ue teala).\n\n" +
                            "Allahu thot\u00eb:\n\n" +
                            "\u0648\u064e\u0645\u064e\u0627 \u062e\u064e\u0644\u064e\u0642\u0652\u062a\u064f \u0671\u0644\u0652\u062c\u0650\u0646\u0651\u064e \u0648\u064e\u0671\u0644\u0652\u0625\u0650\u0646\u0633\u064e \u0625\u0650\u0644\u0651\u064e\u0627 \u0644\u0650\u064a\u064e\u0639\u0652\u0628\u064f\u062f\u064f\u0648\u0646\u0650\n\n" +
                            "(\u0627\u0644\u0632\u0627\u0631\u064a\u0627\u062a : \u0665\u0666)\n\n" +
                            "\u201dUn\u00eb nuk i krijova xhin\u00ebt dhe njer\u00ebzit p\u00ebr tjet\u00ebr pos q\u00eb t\u00eb m\u00eb adhurojn\u00eb\u201d\n\n" +
                            "(Edh Dhariajt\u00eb: 56)\n\n" +
                            "Lutja e Allahut (Subhanehu ue teala) \u00ebsht\u00eb gjithashtu adhurim. Si\u00e7 ka th\u00ebn\u00eb Pejgamberi (salallahu alejhi ue selem):\n\n" +
                            "\u0627\u0644\u062f\u0651\u064f\u0639\u064e\u0627\u0621\u064f\u0645\u064f\u062e\u0651\u064f \u0627\u0644\u0652\u0639\u0650\u0628\u064e\u0640\u0627\u062f\u064e\u0629\u0650 \n\n" +
                            "(\u0627\u0644\u062a\u0631\u0645\u0630\u064a)\n\n" +
                            "\u201cDuaja \u00ebsht\u00eb esenca e adhurimit\u201d.\n\n" +
                            "(Tirmidhiu)\n\n" +
                            "Allahu thot\u00eb\n\n" +
                            "\u0648\u064e\u0625\u0650\u0630\u064e\u0627 \u0633\u064e\u0640\u0640\u0640\u0640\u0623\u064e\u0644\u064e\u0643\u064e \u0639\u0650\u0628\u064e\u0627\u062f\u0650\u0649 \u0639\u064e\u0646\u0651\u0650\u0640\u0640\u0640\u0640\u0640\u0649 \u0641\u064e\u0625\u0650\u0646\u0651\u0650\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0649\n\n" +
                            "\u0642\u064e\u0631\u0650\u064a\u0628\u064c \u06d6 \u0623\u064f\u062c\u0650\u064a\u0628\u064f  \u062f\u064e\u0639\u0652\u0640\u0648\u064e\u0629\u064e \u0671\u0644\u062f\u0651\u064e\u0627\u0639\u0650 \u0625\u0650\u0630\u064e\u0627 \u062f\u064e\u0639\u064e\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0627\u0646\u0650\n\n" +
                            "(\u0627\u0644\u0628\u0642\u0631\u0629:\u0661\u0668\u0666)\n\n" +
                            "\u201dE kur rob\u00ebt e Mi t\u00eb pyesin ty p\u00ebr Mua, Un\u00eb jam af\u00ebr, i p\u00ebrgjigjem lutjes kur lut\u00ebsi m\u00eb lutet,\u201d\n\n" +
                            "ETIKETAT E LUTJEVE\n\n" +
                            "\u25c9 Q\u00ebllim i sinqert\u00eb.\n\n" +
                            "\u25c9 Duke filluar me lavd\u00ebrimin dhe madh\u00ebrimin e Allahut dhe d\u00ebrgimin e bekimeve p\u00ebr Profetin (salallahu alejhi ue selam) dhe duke e p\u00ebrfunduar duan\u00eb n\u00eb t\u00eb nj\u00ebjt\u00ebn m\u00ebnyr\u00eb.\n\n" +
                            "\u25c9 T\u00eb jeni t\u00eb sigurt se lutja do t\u00eb pranohet.\n\n" +
                            "\u25c9 Lutje p\u00ebr ask\u00ebnd tjet\u00ebr pos Allahut.\n\n" +
                            "\u25c9 Lutje fillimisht p\u00ebr veten tuaj dhe m\u00eb pas p\u00ebr t\u00eb tjer\u00ebt.\n\n" +
                            "\u25c9 K\u00ebrkoni falje Allahut dhe pranoni m\u00ebkatet tuaja.\n\n" +
                            "\u25c9 Pranimi i bekimeve t\u00eb Allahut ndaj vetes dhe shfaqja e mir\u00ebnjohjes.\n\n" +
                            "\u25c9 Kryerja e duas\u00eb me p\u00ebrqendrim t\u00eb plot\u00eb, pasi Allahu nuk e pranon duan\u00eb nga zemra e shkujdesur.\n\n" +
                            "KOH\u00cbT E PRANIMIT T\u00cb DUAS\n\n" +
                            "\u25c9 N\u00eb fund t\u00eb namazit farz.\n\n" +
                            "\u25c9 Mes ezanit dhe ikametit.\n\n" +
                            "\u25c9 N\u00eb Tahaxhud.\n\n" +
                            "\u25c9 N\u00eb sexhde.\n\n" +
                            "\u25c9 Kur bie shi.\n\n" +
                            "\u25c9 N\u00eb nj\u00eb udh\u00ebtim.\n\n" +
                            "\u25c9 Nj\u00eb or\u00eb specifike t\u00eb premten.\n\n" +
                            "\u25c9 N\u00eb fush\u00ebn e betej\u00ebs.\n\n" +
                            "\u25c9 N\u00eb koh\u00ebn e ushqimit para agimit (Syfyr).\n\n" +
                            "\u25c9 Kur agj\u00ebron.\n\n" +
                            "\u25c9 Gjat\u00eb prishjes s\u00eb agj\u00ebrimit.\n\n" +
                            "\u25c9 N\u00eb Nat\u00ebn e Kadrit.\n\n" +
                            "\u25c9 Duke pir\u00eb uj\u00eb Zemzem.\n\n" +
                            "\u25c9 N\u00eb dit\u00ebn e Arafatit dhe duke q\u00ebndruar n\u00eb fush\u00ebn e Arafatit.\n\n" +
                            "\u25c9 Pas leximit t\u00eb Kuranit.\n\n" +
                            "\u00cbsht\u00eb v\u00ebrtetuar nga hadithet se Allahu (Subhanehu ue teala) e pranon duan\u00eb n\u00eb k\u00ebto koh\u00eb.\n\n" +
                            "PSE NUK PRANOHET DUAJA?\n\n" +
                            "Ibrahim bin Adham u pyet nj\u00eb her\u00eb: \u201dNe e lusim Allahun por duat\u00eb tona nuk marrin p\u00ebrgjigje. Cila \u00ebsht\u00eb arsyeja p\u00ebr k\u00ebt\u00eb?\u201d Ai u p\u00ebrgjigj:\n\n" +
                            "\u25c9 Ju e keni njohur Allahun, por nuk ja keni dh\u00ebn\u00eb drejt\u00ebsin\u00eb e Tij.\n\n" +
                            "\u25c9 Ju e keni lexuar Kuranin por nuk keni vepruar sipas tij.\n\n" +
                            "\u25c9 Ju keni pretenduar se e doni Pejgamberin (salallahu alejhi ue selem) por nuk keni vepruar sipas Sunetit t\u00eb tij.\n\n" +
                            "\u25c9 Ju e doni xhenetin por nuk i b\u00ebni veprat p\u00ebr t\u00eb hyr\u00eb n\u00eb t\u00eb.\n\n" +
                            "\u25c9 Ju keni pretenduar se keni armiq\u00ebsi p\u00ebr shejtanin, por nuk e keni kund\u00ebrshtuar at\u00eb.\n\n" +
                            "\u25c9 Ju e keni pranuar realitetin e vdekjes, por nuk jeni p\u00ebrgatitur p\u00ebr t\u00eb."
                    );
                }

                break;

            }
            // Counter page. The selected zikr's row is read twice: once to decide whether reset is
            // available, and once to fill the counter, buzzer and text views. After that the
            // number picker, back-key listener and title are set up.
            default: {
                super.onActivityCreated(savedInstanceState);
                // A shared static value, written before any view work, so it already holds 1 even
                // when a later step returns early.
                AppSettings.currentScreen = 1;
                // These buttons are looked up through the host, so they must already be in the
                // host's view hierarchy when onActivityCreated runs.
                ImageButton backZikrButton = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.zikrBackBtn);
                // The three SettingsClickListener instances share this fragment and differ only in
                // the number passed: 0 for the back button, 1 for reset and 2 for settings.
                backZikrButton.setOnClickListener(new SettingsClickListener(this, 0));
                ImageButton zikrResetBtn = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.resetBtn);
                zikrResetBtn.setOnClickListener(new SettingsClickListener(this, 1));
                ImageButton settingBtn = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.settingBtn);
                settingBtn.setOnClickListener(new SettingsClickListener(this, 2));
                // openDatabase and closeDatabase bracket this first query. The field is replaced
                // by a new instance at the copy check below.
                db = new DuaDatabase(getActivity());
                db.openDatabase();

                // The zikr number is turned into its decimal string and quoted into the WHERE
                // clause. For zikrNumber 12 the condition becomes raqam_al_zikr='12'. Only
                // addad_al_awal is selected.
                Cursor cursor = db.database.rawQuery("SELECT addad_al_awal FROM ZIKR  WHERE raqam_al_zikr='" + Integer.valueOf(AppSettings.zikrNumber).toString() + "'", null);
                int addad_al_awal = 0;
                // Walks every matching row and keeps the last one's value. With no match,
                // addad_al_awal stays 0, so a missing row is treated the same as a zero count.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    addad_al_awal = cursor.getInt(0);
                    cursor.moveToNext();
                }

                cursor.close();
                db.closeDatabase();
                // A zero count shows the grey icon and disables the button. Any other count,
                // negative values included, shows the white icon and enables it. resetZikrCount
                // later puts the button back into the grey state after zeroing the row.
                if (addad_al_awal == 0) {
                    ImageButton zikrResetBtnGray = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.resetBtn);
                    zikrResetBtnGray.setImageResource(R.drawable.resetgrey);
                    zikrResetBtnGray.setEnabled(false);
                } else {
                    ImageButton zikrResetBtnWhite = (ImageButton) ViewUtils.findView((HostActivity) getActivity(), R.id.resetBtn);
                    zikrResetBtnWhite.setImageResource(R.drawable.resetwhite);
                    zikrResetBtnWhite.setEnabled(true);
                }

                // A fresh instance for the first-run copy check and the second query. If the copy
                // fails, the method returns before the counter views, font, picker, back-key
                // listener and title are set.
                db = new DuaDatabase(getActivity());
                // Copy the bundled database out of the assets on first run
                if (!(getActivity().getApplicationContext()
                        .getDatabasePath("aldua4.0.db")).exists()) {
                    db.getReadableDatabase();
                    db.close();
                    Context context = getActivity();
                    try {
                        InputStream myInput = context.getAssets().open("aldua4.0.db");
                        OutputStream myOutput = new FileOutputStream(context.getDatabasePath("aldua4.0.db"));
                        byte[] buffer = new byte[1024];
                        int length;
                        while((length = myInput.read(buffer)) > 0) {
                            myOutput.write(buffer, 0, length);
                        }
                        myOutput.flush();
                        myOutput.close();
                        myInput.close();
                        Log.v("MainActivity", "DB copied");
                    } catch(Exception e) {
                        e.printStackTrace();
                        getActivity().getDatabasePath("aldua4.0.db").delete();
                        return;
                    }
                }
                // Reopened for the full row read. It is closed again right after the cursor,
                // before any view is touched.
                db.openDatabase();
                // Reads five columns of the same row, matched by the same quoted zikr number as
                // the count query above.
                Cursor cur = db.database.rawQuery("SELECT Matn_Al_Zikr,addad_al_awal,Raqam_al_ihtizaz,Matn_Al_Zikr_PakData,Matn_Al_Zikr_Naskh from ZIKR WHERE raqam_al_zikr='" + Integer.valueOf(AppSettings.zikrNumber).toString() + "'", null);

                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    // Column indexes follow the SELECT list: 1 is addad_al_awal, 2 is
                    // Raqam_al_ihtizaz, 3 is Matn_Al_Zikr_PakData and 4 is Matn_Al_Zikr_Naskh.
                    // Column 0 is selected but never read. fontId 0 picks the Naskh text and
                    // any other value picks PakData.
                    if(AppSettings.fontId == 0)
                        AppSettings.zikrText = cur.getString(4);
                    else
                        AppSettings.zikrText = cur.getString(3);
                    // Stored in static AppSettings fields rather than in locals, so resetZikrCount
                    // and any other reader of AppSettings share them. With no matching row the
                    // loop body never runs, and these fields keep whatever they held before.
                    AppSettings.counter = cur.getInt(1);
                    AppSettings.buzzer = cur.getInt(2);
                    cur.moveToNext();
                }
                cur.close();
                db.closeDatabase();

                // These views come from the fragment root, unlike the buttons above, which were
                // found through the host.
                TextView counterView = (TextView) getView().findViewById(R.id.counterView);
                TextView buzzerView = (TextView) getView().findViewById(R.id.buzzerView);
                TextView zikrTextView = (TextView) getView().findViewById(R.id.zikrTextView);
                // String.valueOf turns the ints into their decimal text, so a stored buzzer of 33
                // appears as 33.
                counterView.setText(String.valueOf(AppSettings.counter));
                buzzerView.setText(String.valueOf(AppSettings.buzzer));
                zikrTextView.setText(String.valueOf(AppSettings.zikrText));

                // loadFontSelection runs right before AppSettings.fontPath is used as an asset
                // path for createFromAsset, so the zikr text uses the font path in effect after
                // that call.
                db.loadFontSelection();
                Typeface tf = Typeface.createFromAsset(getActivity().getBaseContext().getAssets(), AppSettings.fontPath);
                zikrTextView.setTypeface(tf);
                // setTextSize without a unit uses scaled pixels, so this is 26sp.
                zikrTextView.setTextSize(26);

                //Buzzer Picker
                NumberPicker picker = (NumberPicker) getView().findViewById(R.id.numberPicker);
                // fadeAnimation receives 0, 0 and 1000 as given. The returned animation starts 50
                // ms late, and with fillAfter false its transformation is not kept once it ends.
                // The picker is then set GONE and unclickable, so it begins hidden.
                Animation fadeOut = ViewUtils.fadeAnimation(0, 0, 1000);
                fadeOut.setStartOffset(50);
                fadeOut.setFillAfter(false);
                picker.startAnimation(fadeOut);
                picker.setVisibility(View.GONE);
                picker.setClickable(false);

                //Buzzer Picker Text View
                TextView buzzerTextView = (TextView) getView().findViewById(R.id.buzzerTextView);
                // Same fade, offset and hiding as the picker, using a freshly built animation for
                // this text view.
                fadeOut = ViewUtils.fadeAnimation(0, 0, 1000);
                fadeOut.setStartOffset(50);
                fadeOut.setFillAfter(false);
                buzzerTextView.startAnimation(fadeOut);
                buzzerTextView.setVisibility(View.GONE);
                buzzerTextView.setClickable(false);

                //Setting data to number picker
                final String[] displayedValues = new String[] {
                        "0",
                        "10",
                        "33",
                        "50",
                        "100",
                        "1000"
                };
                // The picker value is an index into displayedValues, not the number shown. Min 0
                // and max 5 give six positions for the six labels, so value 2 displays 33 and
                // value 5 displays 1000. setDisplayedValues rejects an array shorter than that
                // range, so the array and the maximum must change together.
                picker.setMinValue(0);
                picker.setMaxValue(5);
                picker.setDisplayedValues(displayedValues);
                // With wrapping on, scrolling past the 1000 entry returns to 0, and scrolling
                // below 0 goes to 1000.
                picker.setWrapSelectorWheel(true);
                // The listener is built with this fragment, the same labels array and the
                // buzzerView that shows the stored buzzer value.
                picker.setOnValueChangedListener(new DelayedValueChangeListener(this, displayedValues, buzzerView));
                View actionBarView = ViewUtils.getActionBarView((HostActivity) getActivity(), true);
                // Built with 9 for this page, and set only after the picker is ready.
                actionBarView.setOnKeyListener(new BackKeyListener(9, this));

                // Called just before AppSettings.languageMode is read. The title follows the same
                // four-way split as the other pages, with any mode other than 0, 1 or 2 getting
                // Tespih.
                db.loadLanguageMode();
                TextView tasbeehTitle = (TextView) actionBarView.findViewById(R.id.tasbeehTitle);
                if(AppSettings.languageMode == 0) {
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("Tasbeeh");
                    tasbeehTitle.setText("Tasbeeh");
                    ViewUtils.applyFont(getActivity(), R.font.roboto, tasbeehTitle, TypedValue.COMPLEX_UNIT_SP, 20);
                }
                else if(AppSettings.languageMode == 1) {
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("\u062a\u0633\u0628\u06cc\u062d");
                    tasbeehTitle.setText("\u062a\u0633\u0628\u06cc\u062d");
                    // As on the other pages, mode 1 alone uses jnk at 30sp. The rest use roboto at
                    // 20sp.
                    ViewUtils.applyFont(getActivity(), R.font.jnk, tasbeehTitle, TypedValue.COMPLEX_UNIT_SP, 30);
                }
                else if(AppSettings.languageMode == 2) {
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("Tasbih");
                    tasbeehTitle.setText("Tasbih");
                    ViewUtils.applyFont(getActivity(), R.font.roboto, tasbeehTitle, TypedValue.COMPLEX_UNIT_SP, 20);
                }
                else {
                    ((HomeActivity) getActivity()).getActionBarHelper().setTitle("Tespih");
                    tasbeehTitle.setText("Tespih");
                    ViewUtils.applyFont(getActivity(), R.font.roboto, tasbeehTitle, TypedValue.COMPLEX_UNIT_SP, 20);
                }

                break;

            }

        }

    }

    /**
     * Both navigation helpers build the same slide transaction with the same four animations. They
     * differ only in the fragment handed to replace, which is DualistFragment here.
     */
    public static void navigateForward(final AboutPageFragment fragment) {

        // Uses the activity of the given fragment, so the fragment must still be attached when
        // this is called, since getActivity() returns null once it is detached.
        android.support.v4.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        // The four animation resources are handed to ViewUtils in this order. navigateBackward
        // passes the identical set in the same order.
        android.support.v4.app.FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_left,
                R.anim.exit_to_right, R.anim.enter_from_right,
                R.anim.exit_to_left);
        // replace removes the fragments currently in R.id.container, this one included if it lives
        // there, and adds the new DualistFragment.
        transaction.replace(R.id.container, new DualistFragment());
        // commit schedules the transaction to run on the main thread later, rather than at once.
        transaction.commit();

    }

    /**
     * Same animated transaction as navigateForward, except that the container receives a new
     * ZikrFragment built with 0.
     */
    public static void navigateBackward(final AboutPageFragment fragment) {

        android.support.v4.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_left,
                R.anim.exit_to_right, R.anim.enter_from_right,
                R.anim.exit_to_left);
        transaction.replace(R.id.container, new ZikrFragment(0));
        transaction.commit();

    }

    /**
     * Zeroes the selected zikr's stored count and shows the result on screen. The steps run in
     * this order: play the sound, grey out and disable the button, update the database row, zero
     * AppSettings.counter, refresh the counter view. The fragment must be attached and must still
     * have its view, because both getActivity() and getView() are used.
     */
    public static void resetZikrCount(final AboutPageFragment fragment) {

        // create returns a player that is already prepared, so start can follow directly. The
        // completion listener releases it once the sound ends, and nothing else keeps a reference
        // to it.
        MediaPlayer player = MediaPlayer.create(fragment.getActivity(), R.raw.stickykeyslock);
        player.setOnCompletionListener(MediaPlayer::release);

        player.start();
        // Found through the host, the same way onActivityCreated finds resetBtn.
        ImageButton zikrResetBtn = (ImageButton) ViewUtils.findView((HostActivity) fragment.getActivity(), R.id.resetBtn);
        // Puts the reset button into the same grey, disabled state that onActivityCreated uses for
        // a zero count.
        zikrResetBtn.setImageResource(R.drawable.resetgrey);
        zikrResetBtn.setEnabled(false);

        // A fresh DuaDatabase replaces the fragment's db field, and openDatabase and closeDatabase
        // bracket the update.
        fragment.db = new DuaDatabase(fragment.getActivity());
        fragment.db.openDatabase();
        // Sets addad_al_awal to 0 on the row whose raqam_al_zikr equals the quoted zikr number,
        // which is the same row onActivityCreated reads. For zikrNumber 4 the clause is
        // raqam_al_zikr='4'.
        Cursor cursor = fragment.db.database.rawQuery("UPDATE ZIKR SET addad_al_awal= 0  WHERE raqam_al_zikr='" + Integer.valueOf(AppSettings.zikrNumber).toString() + "'", null);
        // The statement is issued through rawQuery, so stepping the returned cursor is what drives
        // it. The loop reads no column.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cursor.moveToNext();
        }
        cursor.close();
        fragment.db.closeDatabase();
        // Brings the shared counter into line with the stored value, so AppSettings.counter and
        // the counter view both read 0 afterwards.
        AppSettings.counter = 0;
        TextView counterView = (TextView) fragment.getView().findViewById(R.id.counterView);
        counterView.setText(String.valueOf(AppSettings.counter));

    }

}
