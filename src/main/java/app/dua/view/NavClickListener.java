package app.dua.view;

import android.view.View;

import com.app.cobweb.aldua.R;

import util.ViewUtils;

/**
 * Action 0 opens the about page. Any other value reloads the language, sets AppSettings.menuState
 * to 1 and opens DualistFragment(1). Both slide in from the right, as a step forward.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final DualistFragment owner;

    public NavClickListener(DualistFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                DualistFragment df = owner;
                android.support.v4.app.FragmentManager fm = df.getActivity().getSupportFragmentManager();
                android.support.v4.app.FragmentTransaction ft = ViewUtils.beginAnimatedTransaction(fm, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                ft.replace(R.id.container, new AboutPageFragment(2));
                ft.commit();
                break;

            default:
                DualistFragment dFL_navMenuIV = owner;
                dFL_navMenuIV.dbHelper.loadLanguageMode();
                AppSettings.menuState = 1;
                dFL_navMenuIV.onResume();
                android.support.v4.app.FragmentManager fm_dropDownMenu = dFL_navMenuIV.getActivity().getSupportFragmentManager();
                android.support.v4.app.FragmentTransaction dropDownFt = ViewUtils.beginAnimatedTransaction(fm_dropDownMenu, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                dropDownFt.replace(R.id.container, new DualistFragment(1));
                dropDownFt.commit();
                break;
        }
    }
}
