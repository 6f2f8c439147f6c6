package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The session settings that the app's manifest gives as meta-data ({@code
 * firebase_sessions_*} keys); {@link #extras} is empty when the manifest gives none.
 */
public final class IndexTable {
    public final Bundle extras;

    public IndexTable(Context context) {
        Bundle metaData = null;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // This app's own package is always found; no meta-data then.
        }
        this.extras = metaData != null ? metaData : Bundle.EMPTY;
    }
}
