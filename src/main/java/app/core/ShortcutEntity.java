/*
 * Holds one Shortcut row as ShortcutDao.readRow builds it: twenty-two final fields fixed by the
 * constructor, plus four mutable icon and colour fields filled afterwards.
 */
package app.core;

/**
 * One row of the Shortcut table. The icons and their colours are filled in after construction,
 * as they are read or drawn.
 */
public final class ShortcutEntity {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final String shortcutId;
    public final String launchIntents;
    public final String categories;
    public final String label;
    public final String originalLabel;
    /**
     * Parsed from the normalized_label column by CategoryParser.parse.
     */
    public final NormalizedLabel labelInfo;
    public final String sectionLabel;
    public final int flags;
    /**
     * Null when the original_icon column is NULL; likewise className, originalLabel, iconRes and
     * longLabel for their columns.
     */
    public final byte[] originalIcon;
    public final long timeStamp;
    public final int type;
    public final int fallbackAppId;
    public final int appId;
    public final int usage;
    public final String iconRes;
    public final String longLabel;
    public final int rank;
    /**
     * Boxed so that a NULL custom_icon_id stays null rather than becoming a number.
     */
    public final Long customIconId;
    /**
     * Set by readRow after construction; null when the icon column is NULL, as is iconNotBadged.
     */
    public byte[] icon;
    public byte[] iconNotBadged;
    public int originalIconColor;
    public int iconColor;

    /**
     * Stores each argument as given; arrays are kept by reference, not copied, so later changes to
     * them show in the entity.
     */
    public ShortcutEntity(int id, String packageName, String className, long user, String shortcutId, String launchIntents, String categories, String label, String originalLabel, NormalizedLabel labelInfo, String sectionLabel, int flags, byte[] originalIcon, long timeStamp, int type, int fallbackAppId, int appId, int usage, String iconRes, String longLabel, int rank, Long customIconId) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.shortcutId = shortcutId;
        this.launchIntents = launchIntents;
        this.categories = categories;
        this.label = label;
        this.originalLabel = originalLabel;
        this.labelInfo = labelInfo;
        this.sectionLabel = sectionLabel;
        this.flags = flags;
        this.originalIcon = originalIcon;
        this.timeStamp = timeStamp;
        this.type = type;
        this.fallbackAppId = fallbackAppId;
        this.appId = appId;
        this.usage = usage;
        this.iconRes = iconRes;
        this.longLabel = longLabel;
        this.rank = rank;
        this.customIconId = customIconId;
    }
}
