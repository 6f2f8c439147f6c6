package app.core;

import java.util.List;

/**
 * The stored items the item model ({@link LauncherModel2}) is loaded with: the rows of the App
 * table ({@link #size} is the highest app id), the Shortcut table and the Widget table.
 */
public final class DatabaseResult {
    public final int size;
    public final List<AppInfo3> appInfos;
    public final List<ShortcutEntity> shortcuts;
    public final List<WidgetRecord> widgetRecords;

    public DatabaseResult(int size, List<AppInfo3> appInfos, List<ShortcutEntity> shortcuts, List<WidgetRecord> widgetRecords) {
        this.size = size;
        this.appInfos = appInfos;
        this.shortcuts = shortcuts;
        this.widgetRecords = widgetRecords;
    }
}
