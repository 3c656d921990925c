package app.dua.view;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {

    public final int type;
    public final Fragment fragment;

    public BackKeyListener(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    // Consumes the back key (code 4) and acts on its key-down event (action 0)
    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        boolean bp;
        switch (this.type) {
            case 0:
                if (i != 4) {
                    bp = false;
                } else {
                    if (i == 4 && keyEvent.getAction() == 0) {
                        ((AboutPageFragment) this.fragment).getActivity().finish();
                    }
                    bp = true;
                }
                return bp;
            case 1:
                if (i != 4) {
                    bp = false;
                } else {
                    if (i == 4 && keyEvent.getAction() == 0) {
                        ((AboutPageFragment) this.fragment).getActivity().finish();
                    }
                    bp = true;
                }
                return bp;
            case 2:
                if (i != 4) {
                    bp = false;
                } else {
                    if (i == 4 && keyEvent.getAction() == 0) {
                        ((ContentFragment) this.fragment).getActivity().finish();
                    }
                    bp = true;
                }
                return bp;
            case 3:
                if (i != 4) {
                    bp = false;
                } else {
                    if (i == 4 && keyEvent.getAction() == 0) {
                        ((ZikrFragment) this.fragment).getActivity().finish();
                    }
                    bp = true;
                }
                return bp;
            case 4:
                if (i != 4) {
                    bp = false;
                } else {
                    if (i == 4 && keyEvent.getAction() == 0) {
                        DualistFragment.clearSearchAndOpen((DualistFragment) this.fragment);
                    }
                    bp = true;
                }
                return bp;
            case 5:
                if (i != 4) {
                    bp = false;
                } else {
                    if (i == 4 && keyEvent.getAction() == 0) {
                        AboutPageFragment.navigateForward((AboutPageFragment) this.fragment);
                    }
                    bp = true;
                }
                return bp;
            case 6:
                if (i != 4) {
                    bp = false;
                } else {
                    if (i == 4 && keyEvent.getAction() == 0) {
                        ((DualistFragment) this.fragment).getActivity().finish();
                    }
                    bp = true;
                }
                return bp;
            case 7:
                if (i != 4) {
                    bp = false;
                } else {
                    if (i == 4 && keyEvent.getAction() == 0) {
                        ((ContentFragment) this.fragment).getActivity().finish();
                    }
                    bp = true;
                }
                return bp;
            case 8:
                if (i != 4) {
                    bp = false;
                } else {
                    if (i == 4 && keyEvent.getAction() == 0) {
                        PrivacyFragment.openWithSlide((PrivacyFragment) this.fragment);
                    }
                    bp = true;
                }
                return bp;
            default:
                if (i != 4) {
                    bp = false;
                } else {
                    if (i == 4 && keyEvent.getAction() == 0) {
                        AboutPageFragment.navigateBackward((AboutPageFragment) this.fragment);
                    }
                    bp = true;
                }
                return bp;
        }
    }
}
