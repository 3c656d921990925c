package app.dua.view;

import android.content.DialogInterface;

public final class DuaDialogClickListener implements DialogInterface.OnClickListener {
    public final int exifInterface;
    public final ContentFragment renderEffect;

    public DuaDialogClickListener(ContentFragment contentFragment, int i) {
        this.exifInterface = i;
        this.renderEffect = contentFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.exifInterface) {
            case 0:
                ContentFragment.resetBookmarks(this.renderEffect);
                return;
            case 1:
                ContentFragment.resetBookmarks(this.renderEffect);
                return;
            case 2:
                ContentFragment.resetBookmarks(this.renderEffect);
                return;
            default:
                ContentFragment.resetBookmarks(this.renderEffect);
                return;
        }
    }
}
