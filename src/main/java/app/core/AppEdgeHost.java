/*
 * Links the launcher to the Sesame frontend library: it decides when to initialize or disconnect
 * that link, records the connection reported by Sesame's callbacks, and turns Sesame shortcuts
 * into cached shortcut items. updateConnection compares the wanted state with sesameRequested, so
 * SesameFrontend.init and disconnect run only when that state flips. onConnect and onDisconnect
 * keep the connected flag, which only isSesameReady and canConnect read. Changes to two preference
 * keys clear the shortcut cache. The constructor registers this object with the lifecycle and the
 * preferences, so callbacks can arrive as soon as it returns.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LruCache;

import dralalio.launcher.savesystem.Database;

import java.util.concurrent.atomic.AtomicInteger;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

public final class AppEdgeHost implements
        SesameInitOnComplete,
        SesameIntegration,
        SettingStateObserver,
        SharedPreferences.OnSharedPreferenceChangeListener,
        ShortcutHost {
    public static final AppEdgeHostCompanion Companion = new AppEdgeHostCompanion();

    public final Context context;
    public final SharedPreferences preferences;
    public final IconConfig iconConfig;
    public final Analytics prefsProvider;
    public final IconSourceProvider iconSource;
    public final LauncherComponent owner;
    public final Database database;
    public final StateView stateView;
    public final MutableStateHolder shortcutState;
    public final StateStore state;
    public final ActionHost databaseHelper;
    public final PackageTarget lifecycleObserver;
    public final LazyProvider shortcutCache;
    public final AtomicInteger idCounter;

    /**
     * Both delegates are boolean preferences that read as false until written;
     * permissionPromptSeen is one of the three conditions in updateConnection.
     */
    public final PreferenceDelegate promotionDismissed;
    public final PreferenceDelegate permissionPromptSeen;

    /** The state of the Sesame integration's switch, as the settings show it. */
    public final MutableStateHolder toggle = new MutableStateHolder(false);

    /**
     * The last decision passed to SesameFrontend: true after init, false after disconnect;
     * updateConnection compares against it to skip repeated calls.
     */
    public boolean sesameRequested;
    /**
     * Written only by the onConnect and onDisconnect callbacks, so it stays false until Sesame
     * reports a connection.
     */
    public boolean connected;

    public AppEdgeHost(
            WidgetHost2 lifecycle,
            LauncherComponent owner,
            ActionHost databaseHelper,
            Database database,
            StateStore state,
            Context context,
            Analytics prefsProvider,
            IconSourceProvider iconSource,
            SharedPreferences preferences,
            IconConfig iconConfig
    ) {
        this.owner = owner;
        this.databaseHelper = databaseHelper;
        this.database = database;
        this.state = state;
        this.context = context;
        this.prefsProvider = prefsProvider;
        this.iconSource = iconSource;
        this.preferences = preferences;
        this.iconConfig = iconConfig;

        this.promotionDismissed = new PreferenceDelegate(preferences, "dralalio.launcher.key.SESAME_PROMOTION_DISMISSED", false);
        this.permissionPromptSeen = new PreferenceDelegate(preferences, "dralalio.launcher.key.SESAME_PERMISSION_SEEN", false);

        this.shortcutState = StateHolders.create(1);
        this.stateView = new StateView(shortcutState);
        this.lifecycleObserver = new PackageTarget(this);
        // Its value is read as an LruCache keyed by shortcut id; getShortcut fills it and
        // onSharedPreferenceChanged empties it.
        this.shortcutCache = new LazyProvider(new IndexedSupplier(18));
        // Starts at 0 and is read with incrementAndGet, so the first shortcut item gets id 1.
        this.idCounter = new AtomicInteger(0);

        // All fields are assigned before these registrations, so callbacks that arrive through
        // them see a fully built object.
        BitmapLoader.register(prefsProvider, this);
        lifecycle.registerObserver(lifecycleObserver);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Connecting needs three conditions: the observer's handled flag, the enabled setting, and the
     * permission prompt having been seen. For example, with all three true and sesameRequested
     * false, init runs and a second call returns early; if one condition later becomes false,
     * disconnect runs once.
     */
    public final void updateConnection() {
        boolean shouldConnect = lifecycleObserver.handled
                && ((DefaultAnalytics) prefsProvider).get().enabled
                && (Boolean) permissionPromptSeen.get();
        if (shouldConnect == sesameRequested) return;

        sesameRequested = shouldConnect;
        if (sesameRequested) {
            SesameFrontend.init(context, this);
        } else {
            SesameFrontend.disconnect(context);
        }
    }
    /**
     * Unlike isFullyConnected, this also needs the connected flag from onConnect.
     */
    public final boolean isSesameReady() {
        return canConnect() && SesameFrontend.getIntegrationState(context);
    }

    public final boolean canConnect() { return sesameRequested && connected && ((DefaultAnalytics) prefsProvider).get().enabled; }


    /**
     * A shortcut without an id yields null. A cache hit returns the same item, so its numeric id
     * stays stable. After an eviction, the next request builds a new item with a fresh id from
     * idCounter.
     */
    public final SesameShortcutItem getShortcut(SesameShortcut shortcut) {
        if (shortcut.id == null) return null;
        LruCache cache = (LruCache) shortcutCache.getValue();
        SesameShortcutItem resolved = (SesameShortcutItem) cache.get(shortcut.id);
        if (resolved != null) return resolved;

        resolved = new SesameShortcutItem(
                shortcut,
                idCounter.incrementAndGet(),
                this,
                iconConfig.iconLoader,
                iconConfig.iconRenderer
        );
        cache.put(shortcut.id, resolved);
        return resolved;
    }

    /**
     * Only writes the preference; this method doesn't call updateConnection itself.
     */
    public final void setPermissionPromptSeen(boolean seen) {
        Boolean value = seen;
        permissionPromptSeen.set(value);
    }

    @Override
    public final void onStateChanged(ChangeEvent event) {updateConnection();}

    @Override
    public final void onConnect() {DebugLog.logger.log("onConnect"); connected = true;}

    @Override
    public final void onDisconnect() {DebugLog.logger.log("onDisconnect"); connected = false;}

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changing either of these two keys drops every cached shortcut item, so later getShortcut
        // calls build new items from the current iconLoader and iconRenderer.
        if (Objects2.equals(key, "dralalio.launcher.key.SYSTEM_STATE") ||
                Objects2.equals(key, "dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH")) {
            ((LruCache) shortcutCache.getValue()).evictAll();
        }
    }

    /**
     * It checks the request, the enabled setting and the integration state, but not the connected
     * flag.
     */
    public final boolean isFullyConnected() {
        return sesameRequested && ((DefaultAnalytics) prefsProvider).get().enabled
                && SesameFrontend.getIntegrationState(context);
    }

    /** Sesame is usable once requested, connected and integrated (isSesameReady). */
    @Override
    public final boolean isAvailable() {
        return isSesameReady();
    }

    /** Sesame's recent shortcuts are read while the link is requested, enabled and integrated. */
    @Override
    public final boolean isRecentsEnabled() {
        return isFullyConnected();
    }

    @Override
    public final Object toShortcutItem(SesameShortcut shortcut) {
        return getShortcut(shortcut);
    }
}
