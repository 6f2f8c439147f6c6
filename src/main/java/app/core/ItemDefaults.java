package app.core;

/** Fixed values of the launcher's items. */
public final class ItemDefaults {
    private ItemDefaults() {}

    /** The launcher's own package: its app is not listed among the apps it shows. */
    public static final String hiddenPackage = "dralalio.launcher";
}
