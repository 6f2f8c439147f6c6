package app.core;

import android.content.pm.ShortcutInfo;

import java.util.Map;
import java.util.Set;

/**
 * What a shortcut load found (DispatcherSet.load): the shortcuts now, by key, and the keys of
 * those disabled, added or changed in content, changed in their info only, and gone.
 */
public final class ShortcutLoad {
    public final Map<String, ShortcutInfo> repository;
    public final Set<String> disabledSet;
    public final Set<String> upsertSet;
    public final Set<String> infoSet;
    public final Set<String> removeSet;

    public ShortcutLoad(Map<String, ShortcutInfo> repository, Set<String> disabledSet, Set<String> upsertSet,
            Set<String> infoSet, Set<String> removeSet) {
        this.repository = repository;
        this.disabledSet = disabledSet;
        this.upsertSet = upsertSet;
        this.infoSet = infoSet;
        this.removeSet = removeSet;
    }
}
