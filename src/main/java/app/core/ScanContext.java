/*
 * Gathers what an app scan works with into one holder. Every field is final and set only by the
 * constructor, so a scan sees the same services for its whole run.
 */
package app.core;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineScope;

/** What a scan of the installed apps works with: its threads, scope, stores and system services. */
public final class ScanContext {
    /**
     * The executor for plain tasks, next to the coroutine scope below.
     */
    public final Executor pool;
    public final CoroutineScope scope;
    public final ContentResolver resolver;
    public final Database2 database;
    /**
     * These three are typed as Object, so a reader must cast each one to use it.
     */
    public final Object profiles;
    public final Object calendarStore;
    public final Object fontLoader;
    public final PackageManager packageManager;
    public final SharedPreferences preferences;

    public ScanContext(Executor pool, CoroutineScope scope, ContentResolver resolver, Database2 database,
            Object profiles, Object calendarStore, Object fontLoader, PackageManager packageManager,
            SharedPreferences preferences) {
        this.pool = pool;
        this.scope = scope;
        this.resolver = resolver;
        this.database = database;
        this.profiles = profiles;
        this.calendarStore = calendarStore;
        this.fontLoader = fontLoader;
        this.packageManager = packageManager;
        this.preferences = preferences;
    }
}
