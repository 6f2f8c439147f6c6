package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The dispatchers that work is moved to: io for blocking input and output (kotlinx's
 * Dispatchers.IO), background for CPU work (Dispatchers.Default), ui for work on views
 * (Dispatchers.Main). An instance is one shortcut load (load) of a ShortcutRepo.
 */
public final class DispatcherSet {
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final CoroutineDispatcher background = Dispatchers.getDefault();
    public static final CoroutineDispatcher ui = Dispatchers.getMain();

    public final ShortcutRepo repo;
    public final Context context;
    public final SharedPreferences preferences;
    public final LauncherApps cacheManager;
    public final UserManager userManager;

    /**
     * A shared flow (kotlinx's MutableSharedFlow) keeping replay values for new collectors and
     * extraBufferCapacity more; when full, overflow 1 suspends the emitter, 2 drops the oldest value
     * and 3 the newest.
     */
    public static MutableSharedFlow<Object> create(int replay, int extraBufferCapacity, int overflow) {
        return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, BufferOverflow.values()[overflow - 1]);
    }

    private DispatcherSet() {
        this(null, null, null, null, null);
    }

    /** A shortcut load of repo's shortcuts, from the system's shortcut service for each profile. */
    public DispatcherSet(ShortcutRepo repo, Context context, SharedPreferences preferences, LauncherApps cacheManager,
            UserManager userManager) {
        this.repo = repo;
        this.context = context;
        this.preferences = preferences;
        this.cacheManager = cacheManager;
        this.userManager = userManager;
    }

    /**
     * Loads the dynamic, pinned and manifest shortcuts of every profile and compares them with
     * repo's: a shortcut disabled now, one new or whose content changed, one whose info alone
     * changed, and one gone each land in their set. Without the launcher's shortcut permission
     * the repository stays as it is; a profile that can't be read (locked) keeps its shortcuts.
     * The first load marks N_SHORTCUTS_INITIALIZED.
     */
    public ShortcutLoad load() {
        Map<String, ShortcutInfo> old = repo.repository;
        Set<String> disabled = new LinkedHashSet<>();
        Set<String> upsert = new LinkedHashSet<>();
        Set<String> info = new LinkedHashSet<>();
        Set<String> removed = new LinkedHashSet<>();
        if (!cacheManager.hasShortcutHostPermission()) {
            return new ShortcutLoad(old, disabled, upsert, info, removed);
        }
        Map<String, ShortcutInfo> now = new LinkedHashMap<>();
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery().setQueryFlags(
                LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
        for (UserHandle user : userManager.getUserProfiles()) {
            String prefix = userManager.getSerialNumberForUser(user) + "/";
            List<ShortcutInfo> shortcuts;
            try {
                shortcuts = cacheManager.getShortcuts(query, user);
            } catch (SecurityException | IllegalStateException e) {
                shortcuts = null;
            }
            if (shortcuts == null) {
                for (Map.Entry<String, ShortcutInfo> entry : old.entrySet()) {
                    if (entry.getKey().startsWith(prefix)) {
                        now.put(entry.getKey(), entry.getValue());
                    }
                }
                continue;
            }
            for (ShortcutInfo shortcut : shortcuts) {
                now.put(prefix + shortcut.getPackage() + "/" + shortcut.getId(), shortcut);
            }
        }
        for (Map.Entry<String, ShortcutInfo> entry : now.entrySet()) {
            ShortcutInfo shortcut = entry.getValue();
            ShortcutInfo before = old.get(entry.getKey());
            if (!shortcut.isEnabled()) {
                if (before == null || before.isEnabled()) {
                    disabled.add(entry.getKey());
                }
            } else if (before == null || !before.isEnabled()
                    || !Objects.equals(before.getShortLabel(), shortcut.getShortLabel())
                    || !Objects.equals(before.getIntent() == null ? null : before.getIntent().toUri(0),
                            shortcut.getIntent() == null ? null : shortcut.getIntent().toUri(0))) {
                upsert.add(entry.getKey());
            } else if (before.getLastChangedTimestamp() != shortcut.getLastChangedTimestamp()) {
                info.add(entry.getKey());
            }
        }
        for (String key : old.keySet()) {
            if (!now.containsKey(key)) {
                removed.add(key);
            }
        }
        preferences.edit().putBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", true).apply();
        return new ShortcutLoad(now, disabled, upsert, info, removed);
    }

    /** A suspend call: runs task on the main dispatcher (onMain) or on io, and gives what it gives. */
    public Object execute(boolean onMain, kotlin.jvm.functions.Function2 task, app.core.Continuation2 continuation) {
        return CoroutineLauncher.withContext(onMain ? ui : io, task, continuation);
    }
}
