package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.LocaleList;

/**
 * The host a PackageTarget runs for a Kustom package (modes 0 and 1): once its lifecycle starts it
 * takes the open database, whether an access key is set, and the locales of its context.
 */
public final class KustomHost {
    public final Context context;
    public final KustomDatabase databaseHelper;
    public final KustomSettings settings;
    public SQLiteDatabase database;
    public boolean hasKey;
    public LocaleList locales;

    public KustomHost(Context context, KustomDatabase databaseHelper, KustomSettings settings) {
        this.context = context;
        this.databaseHelper = databaseHelper;
        this.settings = settings;
    }

    public final void setDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public final void setHasKey(boolean hasKey) {
        this.hasKey = hasKey;
    }

    public final void setLocales(LocaleList locales) {
        this.locales = locales;
    }
}
