/*
 * Holds a Context and SharedPreferences and offers load and save operations; each runs a
 * PreferenceReader or PreferenceWriter on the DispatcherSet.io dispatcher through
 * Assertions.withContext.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsStore {
    public final Context context;
    public final SharedPreferences preferences;

    public SettingsStore(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public final Object loadPreferences(ContinuationBase completion) {
        // The caller's completion is passed straight to withContext, and withContext's return
        // value is returned unchanged.
        return Assertions.withContext(DispatcherSet.io, new PreferenceReader(this, null), completion);
    }

    public final Object savePreferences(ContinuationBase completion) {
        return Assertions.withContext(DispatcherSet.io, new PreferenceWriter(this, null), completion);
    }
}
