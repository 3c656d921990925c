/*
 * Handles taps on DualistFragment's navigation controls by replacing the container with an
 * animated fragment transaction. The action code given at construction picks the target screen.
 */
package app.dua.view;

import android.view.View;

import com.app.cobweb.aldua.R;

import util.ViewUtils;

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
            // Code 0 replaces the owner with AboutPageFragment(2), using the same animation set as
            // the other branch.
            case 0:
                android.support.v4.app.FragmentManager fm = owner.getActivity().getSupportFragmentManager();
                android.support.v4.app.FragmentTransaction ft = ViewUtils.beginAnimatedTransaction(fm, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                ft.replace(R.id.container, new AboutPageFragment(2));
                ft.commit();
                break;

            // Any other code reloads the language mode, sets AppSettings.menuState to 1 and calls
            // the owner's onResume directly, so the owner refreshes with that state before a new
            // DualistFragment(1) replaces it.
            default:
                owner.dbHelper.loadLanguageMode();
                AppSettings.menuState = 1;
                owner.onResume();
                android.support.v4.app.FragmentManager fragmentManager = owner.getActivity().getSupportFragmentManager();
                android.support.v4.app.FragmentTransaction transaction = ViewUtils.beginAnimatedTransaction(fragmentManager, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                transaction.replace(R.id.container, new DualistFragment(1));
                transaction.commit();
                break;
        }
    }
}
