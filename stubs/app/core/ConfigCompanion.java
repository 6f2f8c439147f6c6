// Stand-in for the verdict of the app's outside signature check (MainListSpinner, served by no registry), which DeepLinkHandler reads before it follows any deep link.
package app.core;

import android.content.SharedPreferences;

/**
 * ConfigCompanion.Companion as DeepLinkHandler calls it. The outside check that would record its
 * verdict is not available, so no pass is ever recorded: every copy counts as restricted and the
 * deep links answer with the generic error.
 */
public final class ConfigCompanion {

    public static final ConfigCompanion Companion = new ConfigCompanion();

    private ConfigCompanion() {
    }

    /** True unless the outside check recorded a pass; without that check this is never false. */
    public boolean isRestricted(SharedPreferences preferences) {
        return true;
    }
}
