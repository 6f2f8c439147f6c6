package app.core;

/** One row of the App table, read in its column order, and the changeable info it gives. */
public final class AppInfo3 {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final int flags;
    public final int iconColor;
    public final long versionCode;
    public final long installDate;
    public final long addedToDbDate;
    public final long lastUpdatedDate;
    public final int usage;
    public final int storeCat;
    public final long categories;
    public final String label;
    public final CategoryType category;
    public final String sectionLabel;
    public final Long customIconId;
    /** The name the user gave the app; null: its label. */
    public String title;

    public AppInfo3(int id, String packageName, String className, long user, int flags, int iconColor,
            long versionCode, long installDate, long addedToDbDate, long lastUpdatedDate, int usage, int storeCat,
            long categories, String label, CategoryType category, String sectionLabel, Long customIconId) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.flags = flags;
        this.iconColor = iconColor;
        this.versionCode = versionCode;
        this.installDate = installDate;
        this.addedToDbDate = addedToDbDate;
        this.lastUpdatedDate = lastUpdatedDate;
        this.usage = usage;
        this.storeCat = storeCat;
        this.categories = categories;
        this.label = label;
        this.category = category;
        this.sectionLabel = sectionLabel;
        this.customIconId = customIconId;
    }

    /** A fresh copy of the row's changeable info: its flags, and its usage as the vote value. */
    public ComponentType getInfo() {
        return new ComponentType(flags, usage);
    }
}
