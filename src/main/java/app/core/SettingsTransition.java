package app.core;

import android.view.View;

/** A page of the settings screen coming in: its view, whose animation {@link #cancel} stops. */
public final class SettingsTransition {
    public final View view;

    public SettingsTransition(View view) {
        this.view = view;
    }

    /** Ends the page's running animation where it is. */
    public void cancel() {
        view.animate().cancel();
    }
}
