package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The column converters the App table reader keeps beside its database (one per reader, built
 * with its converter kind). The label text itself is turned back into a label by
 * {@link LabelConverter}.
 */
public final class AppConfig {
    public final int kind;

    public AppConfig(int kind) {
        this.kind = kind;
    }

    /**
     * Resets the digital wellbeing initiative's participation (its opt-in) of the profile, or of
     * every profile when allProfiles is set, so that the join prompt is asked anew. The launcher's
     * own profile keeps it under the plain key, another profile under the key and its type.
     */
    public static void resetWellbeingInitiativeParticipation(SharedPreferences preferences, Context context,
            Analytics2 logger, boolean allProfiles, ProfileType profile) {
        SharedPreferences.Editor editor = preferences.edit();
        for (ProfileType type : allProfiles ? ProfileType.values() : new ProfileType[]{profile}) {
            editor.remove(type == ProfileType.PRIMARY ? OPT_IN_VERSION : OPT_IN_VERSION + "_" + type.name());
        }
        editor.apply();
        logger.logEvent(context, "wellbeing_initiative_reset");
    }

    private static final String OPT_IN_VERSION = "dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION";
}
