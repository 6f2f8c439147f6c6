package app.core;

import androidx.lifecycle.LiveData;

/** The backup and restore state as the injector hands it out to the screens that show it. */
public interface BackupStore {

    /** Whether the list shows app icons; the search toolbar's button image follows it. */
    LiveData<Boolean> getIconsEnabled();

    /** Told that the screen node is now on top (its onActivated, after its selection is published). */
    void activate(NodeScopeListener node);
}
