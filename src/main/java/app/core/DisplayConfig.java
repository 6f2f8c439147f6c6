package app.core;

import android.content.Context;

import dralalio.launcher.R;

/** What the app drawer's list opens with: the "All apps" header and the section it opens. */
public final class DisplayConfig {
    /** The section of the header row; its label is the header's text. */
    public final DrawerSection headerKey;

    public DisplayConfig(Context context) {
        this.headerKey = new DrawerSection(0, context.getString(R.string.nav_all_apps_header), IdCounter.counter.getAndIncrement(), 0);
    }
}
