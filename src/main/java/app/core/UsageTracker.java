/*
 * Keeps a random usage id in shared preferences together with the time it was made. The
 * constructor reuses a stored id whose age is not negative and which parses. Otherwise it makes
 * and saves a new one. Equality and hashing use only the id, and toString hides it.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.UUID;

public final class UsageTracker {
    public static final UsageTrackerCompanion Companion = new UsageTrackerCompanion();
    public final SharedPreferences preferences;
    public UUID usageId;

    public UsageTracker(SharedPreferences preferences) {
        this.preferences = preferences;
        String string = preferences.getString("dralalio.launcher.key.USAGE_ID", null);
        UUID uuid = null;
        if (string != null) {
            long age = System.currentTimeMillis()
                    - preferences.getLong("dralalio.launcher.key.USAGE_ID_GENERATION_TIME", 0L);
            // For a long, age is never above Long.MAX_VALUE, so only a generation time later than
            // now fails this test.
            if (0L <= age && age <= Long.MAX_VALUE) {
                try {
                    uuid = UUID.fromString(string);
                } catch (IllegalArgumentException e) {
                    // a malformed stored id is replaced below
                }
            }
        }
        // A new id is made when none is stored, its age is negative or it fails to parse.
        if (uuid == null) {
            uuid = UUID.randomUUID();
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putString("dralalio.launcher.key.USAGE_ID", uuid.toString());
            editor.putLong("dralalio.launcher.key.USAGE_ID_GENERATION_TIME", currentTimeMillis);
            // apply saves the id and its time in the background instead of blocking the
            // constructor.
            editor.apply();
        }
        usageId = uuid;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UsageTracker)) {
            return false;
        }
        if (!Equality.areEqual(usageId, ((UsageTracker) o).usageId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return usageId.hashCode();
    }

    @Override
    public final String toString() {
        usageId.toString();
        // the id itself is masked
        return "Uid(u=***)";
    }
}
