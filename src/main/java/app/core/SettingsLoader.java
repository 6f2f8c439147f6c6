/*
 * Reads settings JSON from a cached source, parses it with a parser picked by its version, and
 * returns the result only if it has not expired, or null on any failure. getCachedSettings instead
 * returns what settingsRef currently holds. The fields are untyped Objects cast at use:
 * getCachedSettings throws ClassCastException unless settingsRef holds an AtomicReference, while
 * loadSettings catches its cast failures and returns null.
 */
package app.core;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class SettingsLoader {
    public Object settingsFactory;
    public Object settingsSource;
    public Object fallbackSettings;
    public Object fetchedSettings;
    public Object settingsRef;
    public Object logger;
    public Object clock;
    public Object pendingLoad;
    public Object settingsCache;

    public SettingsData2 getCachedSettings() {
        return (SettingsData2) ((AtomicReference) this.settingsRef).get();
    }

    /**
     * Returns null at once when ArrayFactory.check(2, flags) holds. JSONObject.getInt throws when
     * settings_version is missing or not a number, and the first catch turns that into null.
     */
    public SettingsData2 loadSettings(int flags) {
        SettingsData2 parsedSettings;
        try {
            if (ArrayFactory.check(2, flags)) {
                return null;
            }
            JSONObject settingsJson = ((CachedSettingsFile) this.settingsSource).getSettingsJson();
            if (settingsJson == null) {
                Log.isLoggable("FirebaseCrashlytics", 3);
                return null;
            }
            BillingWrapper wrapper = (BillingWrapper) this.settingsFactory;
            // getClass() throws NullPointerException when settingsFactory is null, which the catch
            // also turns into null.
            wrapper.getClass();
            // Version 3 settings use their own parser; every other version uses the default one.
            parsedSettings = (settingsJson.getInt("settings_version") != 3
                    ? new Log2()
                    : new SettingsKind(25))
                    .parseSettings((Logger2) wrapper.payload, settingsJson);
            settingsJson.toString();
            Log.isLoggable("FirebaseCrashlytics", 3);
            ((Logger2) this.clock).getClass();
            // Example: with expiresAt 1000 and the clock at 2000, the settings are expired and
            // null is returned.
            long j = System.currentTimeMillis();
            // Expired settings are rejected unless flag 3 allows them.
            if (!ArrayFactory.check(3, flags) && parsedSettings.expiresAt < j) {
                Log.isLoggable("FirebaseCrashlytics", 2);
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        // Both branches return parsedSettings, so once parsing and the expiry check pass, the
        // result is always handed back.
        try {
            Log.isLoggable("FirebaseCrashlytics", 2);
            return parsedSettings;
        } catch (Exception e) {
            return parsedSettings;
        }
    }
}
