package app.core;

/** The launcher settings the shortcut lists read. */
public interface LauncherSettings {

    ShortcutState getShortcutState();

    /** Whether shortcuts of the Sesame integration are shown. */
    final class ShortcutState {
        public final boolean enabled;

        public ShortcutState(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
