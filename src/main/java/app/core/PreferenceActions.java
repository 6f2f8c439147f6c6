package app.core;

/** What settings pages do with their entries. */
public final class PreferenceActions {
    private PreferenceActions() {
    }

    /** Marks the entry with the key as the one last handled on the page; a missing key is ignored. */
    public static void handleKey(PreferenceGroup screen, String key) {
        if (screen.find(key) != null) {
            screen.lastKey = key;
        }
    }
}
