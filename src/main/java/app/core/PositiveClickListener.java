package app.core;

import android.view.View;

/**
 * The positive button of a dialog; the kind tells which. Kind 2: the first-start dialog's "accept"
 * button accepts the terms and completes the setup, whose next step offers this app as the
 * default home app when its manifest declares a home activity (else the dialog just ends).
 */
public final class PositiveClickListener implements View.OnClickListener {
    public final AndroidManifestParser manifest;
    public final int kind;
    public final Object owner;

    public PositiveClickListener(AndroidManifestParser manifest, int kind, Object owner) {
        this.manifest = manifest;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (kind != 2) {
            throw new IllegalStateException("Unknown positive button " + kind);
        }
        FirstStartDialog dialog = (FirstStartDialog) owner;
        ((TermsState) view.getTag()).accept();
        if (manifest.declaresHomeActivity(view.getContext())) {
            dialog.completeSetup();
        } else {
            dialog.finish();
        }
    }
}
