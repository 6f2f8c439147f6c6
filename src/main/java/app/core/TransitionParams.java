/*
 * Holds the nine services a transition screen is built from, each set once in the constructor.
 * TransitionScreen's public constructor takes the same nine services, in another order, plus the
 * moving item's provider and loader.
 */
package app.core;

import dralalio.launcher.theming.WallpaperThemeManager;

/** What the navigator builds a transition screen with; bound once in the dependency module. */
public final class TransitionParams {
    public final IconCache iconCache;
    public final WallpaperThemeManager themeManager;
    public final BackgroundLoader backgroundLoader;
    public final ScreenRepository repository;
    public final ActivityHost activityHost;
    public final LabelFormatter labelFormatter;
    public final ItemSorter itemSorter;
    public final FolderStore folderStore;
    public final ActionHost actionHost;

    /**
     * Each argument is stored as given, with no null checks. The fields are final, so a different
     * set of services needs a new instance.
     */
    public TransitionParams(IconCache iconCache, WallpaperThemeManager themeManager, BackgroundLoader backgroundLoader, ScreenRepository repository, ActivityHost activityHost, LabelFormatter labelFormatter, ItemSorter itemSorter, FolderStore folderStore, ActionHost actionHost) {
        this.iconCache = iconCache;
        this.themeManager = themeManager;
        this.backgroundLoader = backgroundLoader;
        this.repository = repository;
        this.activityHost = activityHost;
        this.labelFormatter = labelFormatter;
        this.itemSorter = itemSorter;
        this.folderStore = folderStore;
        this.actionHost = actionHost;
    }
}
