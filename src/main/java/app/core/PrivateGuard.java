/*
 * Holds, as public final fields set once in the constructor, the six collaborators the private
 * space's guard works with; it has no behaviour of its own, so callers read the fields directly.
 */
package app.core;

import android.content.SharedPreferences;

/** The private space's guard (the module's definition), with the services it works with. */
public final class PrivateGuard {
    public final WidgetHost2 lifecycle;
    public final UserCompat users;
    public final Callback callback;
    public final PackageCatalog packages;
    public final BitmapCache icons;
    public final SharedPreferences preferences;

    public PrivateGuard(WidgetHost2 lifecycle, UserCompat users, Callback callback, PackageCatalog packages,
            BitmapCache icons, SharedPreferences preferences) {
        // Each argument is stored as given, with no null check.
        this.lifecycle = lifecycle;
        this.users = users;
        this.callback = callback;
        this.packages = packages;
        this.icons = icons;
        this.preferences = preferences;
    }
}
