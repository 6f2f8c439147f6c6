package app.core;

/**
 * The weather store as registered in the dependency module; users resolve it by this type and keep
 * it. The item model ({@link LauncherModel2}) makes its shortcut items with it.
 */
public interface WeatherStore {

    /** The launcher item of a row of the Shortcut table (an {@link ItemLink}). */
    BaseIconLoader create(ShortcutEntity shortcut);
}
