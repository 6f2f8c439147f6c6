package app.core;

import android.content.DialogInterface;

import dralalio.launcher.util.SwitchCaseException;

/**
 * Cancel listener of a dialog; id picks what a cancel does with captured. 4: the hide-apps
 * dialog of an ApplicationState was dismissed, so its tip counts as shown (flag 8), as with the
 * dialog's negative button.
 */
public final class CaseLambda implements DialogInterface.OnCancelListener {
    public final int id;
    public final Object captured;

    public CaseLambda(int id, Object captured) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (id) {
            case 4:
                ((ApplicationState) captured).writer.updateFlag(true, 8L);
                break;
            default:
                throw new SwitchCaseException(id);
        }
    }
}
