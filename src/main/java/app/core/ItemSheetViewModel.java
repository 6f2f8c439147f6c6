package app.core;

/**
 * The item options sheet's model: the item store its actions write through, and the shortcuts of
 * the apps it lists.
 */
public final class ItemSheetViewModel implements ColorScheme {
    public final LauncherItemRef items;
    public final LauncherAppsHelperImpl launcherApps;

    public ItemSheetViewModel(LauncherItemRef items, LauncherAppsHelperImpl launcherApps) {
        this.items = items;
        this.launcherApps = launcherApps;
    }
}
