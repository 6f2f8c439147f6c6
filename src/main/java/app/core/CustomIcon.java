package app.core;

/**
 * One row of the CustomIcon table: the icon chosen for an item (item_id and item_type, kept as an
 * {@link IconSize}), where it comes from and the icon pack of the launcher it was chosen under.
 */
public final class CustomIcon {
    public final long id;
    public final IconSize item;
    public final String iconResourceName;
    public final String iconPackageName;
    public final String iconClassName;
    public final String sourceIppn;
    public final String launcherIppn;
    public final int flags;
    public final long timestamp;

    public CustomIcon(long id, IconSize item, String iconResourceName, String iconPackageName, String iconClassName,
            String sourceIppn, String launcherIppn, int flags, long timestamp) {
        this.id = id;
        this.item = item;
        this.iconResourceName = iconResourceName;
        this.iconPackageName = iconPackageName;
        this.iconClassName = iconClassName;
        this.sourceIppn = sourceIppn;
        this.launcherIppn = launcherIppn;
        this.flags = flags;
        this.timestamp = timestamp;
    }
}
