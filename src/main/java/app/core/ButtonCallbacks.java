package app.core;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

/**
 * The services every item loader (BaseIconLoader) is built with: the app context, the shared icon
 * caches, the database, the icon filter, the usage statistics and the profile lookup. One instance
 * is shared by all loaders.
 */
public final class ButtonCallbacks {
    public final Context appContext;
    public final MemoryCache memoryCache;
    public final Database database;
    public final IconFilter iconFilter;
    public final IconCache iconCache;
    public final StatsReader statsReader;
    public final ProfileResolver profileResolver;

    public ButtonCallbacks(Context appContext, MemoryCache memoryCache, Database database, IconFilter iconFilter, IconCache iconCache, StatsReader statsReader, ProfileResolver profileResolver) {
        this.appContext = appContext;
        this.memoryCache = memoryCache;
        this.database = database;
        this.iconFilter = iconFilter;
        this.iconCache = iconCache;
        this.statsReader = statsReader;
        this.profileResolver = profileResolver;
    }
}
