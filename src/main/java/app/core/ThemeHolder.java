package app.core;

import android.content.res.Resources;

/** The resources of the launcher's current theme, as the dependency module hands them out. */
public final class ThemeHolder {
    public final Resources resources;

    public ThemeHolder(Resources resources) {
        this.resources = resources;
    }
}
