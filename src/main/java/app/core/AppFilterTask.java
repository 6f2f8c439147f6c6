/*
 * Bundles one filtering of the app list: the set of apps to keep, plus the executor, coroutine
 * scope, content resolver, database, package manager and preferences its work reads them through,
 * all fixed at construction.
 */
package app.core;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.Set;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineScope;

/** A filtering of the app list down to the given set of apps, with what it reads them through. */
public final class AppFilterTask {
    /**
     * A raw set, held as passed rather than copied.
     */
    public final Set apps;
    public final Executor pool;
    public final CoroutineScope scope;
    public final ContentResolver resolver;
    public final Database2 database;
    /**
     * Typed as Object, so users must cast these three.
     */
    public final Object profiles;
    public final Object calendarStore;
    public final Object fontLoader;
    public final PackageManager packageManager;
    public final SharedPreferences preferences;

    /**
     * Three Object parameters sit side by side, so swapped arguments still compile.
     */
    public AppFilterTask(Set apps, Executor pool, CoroutineScope scope, ContentResolver resolver,
            Database2 database, Object profiles, Object calendarStore, Object fontLoader,
            PackageManager packageManager, SharedPreferences preferences) {
        this.apps = apps;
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
