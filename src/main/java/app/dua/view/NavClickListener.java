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
                android.support.v4.app.c0_2 fm = df.e().e();
                android.support.v4.app.e_2 ft = ViewUtils.beginAnimatedTransaction(fm, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                ft.h(new AboutPageFragment(2));
                ft.c();
                break;

            default:
                DualistFragment dFL_navMenuIV = owner;
                dFL_navMenuIV.dbHelper.loadLanguageMode();
                AppSettings.menuState = 1;
                dFL_navMenuIV.o();
                android.support.v4.app.c0_2 fm_dropDownMenu = dFL_navMenuIV.e().e();
                android.support.v4.app.e_2 dropDownFt = ViewUtils.beginAnimatedTransaction(fm_dropDownMenu, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                dropDownFt.h(new DualistFragment(1));
                dropDownFt.c();
                break;
        }
    }
}
