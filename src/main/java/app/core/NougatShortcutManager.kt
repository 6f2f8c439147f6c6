/*
 * Keeps the launcher's shortcut items in step with the platform shortcut service. The init block
 * registers this manager as a listener for item changes, layout changes, shortcut permission and
 * broadcasts. It reacts by pinning or unpinning shortcuts, or by storing legacy install requests.
 * Each creation path (default, Sesame, URI, pin request, config activity) ends in shortcutStore,
 * mostly run through databaseQueue.execute. A persisted flag makes the first full Nougat shortcut
 * update run at startup or on permission grant, until that flag is set. Pin changes for type 0
 * shortcuts go through LauncherAppsHelper and then rebuild a NougatShortcutUpdater for that
 * package and user.
 */
package app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcelable
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.shortcut.NougatShortcutOpException
import dralalio.launcher.shortcut.ShortcutCreationException
import dralalio.launcher.shortcut.UserCanceledShortcutCreationException
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import ninja.sesame.lib.bridge.v1.SesameFrontend
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction
import org.koin.core.component.KoinComponent

/** Manager for Nougat-specific logic. */

/* ktlint-disable parameter-list-wrapping */
class NougatShortcutManager (
        private val scope: CoroutineScope,
        preferences: SharedPreferences,
        private val itemRepository: ItemRepository,
        private val databaseQueue: DatabaseQueue,
        private val iconLoader: IconLoader,
        private val activityProvider: ActivityProvider,
        broadcastDispatcher: BroadcastDispatcher,
        private val userManager: LauncherUserManager,
        private val launcherAppsHelper: LauncherAppsHelper,
        private val sesameHelper: SesameHelper,
        private val labelProvider: LabelProvider,
        private val appRepository: AppRepository,
        private val homeScreenModel: HomeScreenModel,
        private val folderManager: FolderManager,
        private val actionResources: SesameActionResources,
        private val searchIndex: SearchIndex,
        private val badgeManager: BadgeManager,
        private val updaterDependencies: ShortcutUpdaterDependencies,
        private val shortcutStore: ShortcutStore,
        private val placementFinder: PlacementFinder,
        private val itemPlacer: ItemPlacer,
        private val settingsStore: SettingsStore,
        layoutManager: LayoutManager,
        callbackRegistry: CallbackRegistry
) : ItemChangeListener,
    ShortcutPermissionListener,
    BroadcastListener,
    LayoutChangeListener,
    KoinComponent {

    companion object {
        /**
         * The same code is passed to both start paths and to awaitActivityResult, so the awaited
         * result matches the config activity that was started.
         */
        private const val REQUEST_CODE_CREATE_SHORTCUT = 5402
    }

    /**
     * Stored in preferences, so the first full update is not repeated after a restart. It is read
     * in init and in onShortcutPermissionChanged, and set to true only after updateNougatShortcuts
     * returns.
     */
    private var areAppShortcutsInitialized: Boolean by booleanPreference(
            preferences, "dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false)

    /**
     * Registered once at construction; the lambda hands back this manager.
     */
    private val callbackDelegate: CallbackDelegate =
            callbackRegistry.registerCallbackDelegate { this }

    /** The LauncherApps helper, for the pin steps that run as tasks of their own. */
    @JvmField val launcherHost: LauncherAppsHelper = launcherAppsHelper

    /**
     * These casts require the concrete Impl classes; any other implementation would make
     * construction throw ClassCastException.
     */
    init {
        (itemRepository as ItemRepositoryImpl).addListener(this)
        (layoutManager as LayoutManagerImpl).changeListeners.addListener(this)
        (launcherAppsHelper as LauncherAppsHelperImpl).permissionListener = this
        (broadcastDispatcher as BroadcastDispatcherImpl).listeners.addListener(this)

        /* initialize app shortcuts if necessary */
        if (Sdk.atLeastNMr1)
            // Runs asynchronously on the injected scope. The shortcut query APIs exist only from
            // Android 7.1, so the check above guards this step.
            scope.launch {
                if (!areAppShortcutsInitialized) {
                    // An empty set passes no previously known shortcut keys to the updater.
                    updateNougatShortcuts(emptySet())
                    areAppShortcutsInitialized = true
                }
            }
    }

    /**
     * Returns null only when the store yields no item. An existing default shortcut is returned
     * untouched; only a newly created one is placed.
     */
    suspend fun addDefaultShortcut(): ShortcutItemInfo? {
        val (shortcutItemInfo, isNew) = (databaseQueue as DatabaseQueueImpl).execute(12) {
            shortcutStore.getOrCreateDefaultShortcut()
        }
        if (shortcutItemInfo == null) return null
        if (!isNew) return shortcutItemInfo

        // a newly created shortcut is put on the first free placement, if there is one
        val placement = (placementFinder as PlacementFinderImpl).findPlacements(shortcutItemInfo).firstOrNull()
                ?: return shortcutItemInfo
        (itemPlacer as ItemPlacerImpl).place(shortcutItemInfo, placement, true)
        // Hops through the main dispatcher and returns the same instance unchanged.
        return withContext(Dispatchers.Main) { shortcutItemInfo }
    }

    /**
     * Prefers the system ShortcutInfo that SesameFrontend can resolve on 7.1+. When there is none,
     * or on older releases, it falls back to a Sesame-backed item. The action argument is only
     * passed on that fallback path.
     */
    suspend fun getShortcutItem(shortcut: SesameShortcut, action: ShortcutAction? = null): ShortcutItemInfo {
        val helper = sesameHelper as SesameHelperImpl
        val nougatShortcut = if (Sdk.atLeastNMr1) {
            SesameFrontend.getShortcutInfo(helper.context, shortcut)
                    ?.let { NougatShortcut(helper.iconProvider, launcherAppsHelper, it) }
        } else {
            null
        }

        if (nougatShortcut == null) {
            return (databaseQueue as DatabaseQueueImpl).execute(13) {
                shortcutStore.getOrCreateSesameShortcut(shortcut, action)
            }
        }
        // The Nougat path writes on the IO dispatcher directly instead of through databaseQueue.
        return withContext(Dispatchers.IO) { shortcutStore.getOrCreateNougatShortcut(nougatShortcut) }
    }

    /**
     * Rejects requests that are no longer valid, or whose type is not a shortcut. Widget pin
     * requests, for example, throw before anything is stored.
     */
    suspend fun addPinnedShortcut(request: LauncherApps.PinItemRequest): ShortcutItemInfo {
        val requestType = request.requestType
        val isValid = request.isValid
        if (!isValid || requestType != LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) {
            throw ShortcutCreationException("Invalid pin item request: Type: $requestType, isValid: $isValid")
        }
        val shortcutInfo = request.shortcutInfo
                ?: throw ShortcutCreationException("Pin item request doesn't have shortcut")
        val packageUser = PackageUser(shortcutInfo.`package`, shortcutInfo.userHandle)

        // withTimeoutOrNull yields null if the store has not finished within 10000 ms, and that
        // null becomes a "timeout" ShortcutCreationException.
        return withTimeoutOrNull(10000L) {
            shortcutStore.addPinnedShortcut(request, shortcutInfo, packageUser)
        } ?: throw ShortcutCreationException("timeout")
    }

    suspend fun getShortcutsForItem(item: ItemInfo): Collection<ItemInfo> {
        when (item) {
            is AppItemInfo -> {
                // Bit 0x1000 in the flags suppresses the app's own shortcuts. For example, flags
                // 0x1001 masked with 0x1000 gives 0x1000, so the list is empty; flags 0x0001 gives
                // 0, so they are loaded.
                val appShortcuts: List<ItemInfo> =
                        if ((item.flags and 0x1000) == 0x1000) emptyList()
                        else loadShortcuts(item)
                // Shortcuts stored for the item come first, then the app's own. A null stored
                // result counts as empty.
                return (item.loadShortcuts(itemRepository) ?: emptyList()) + appShortcuts
            }
            is ShortcutItemInfo, is GroupItemInfo ->
                return item.loadShortcuts(itemRepository) ?: emptyList()
            is SesameShortcutItemInfo ->
                return item.shortcut.actions
                        .filter { it.category == "sms" || it.category == "email" || it.category == "call" }
                        .map {
                            // Only actions in the sms, email and call categories become entries;
                            // every other category is dropped.
                            SesameActionItemInfo(item.shortcut, it, actionResources.icons, actionResources.labels)
                        }
            else -> return emptyList()
        }
    }

    /** The app's own (dynamic and manifest) shortcuts, queried off the main thread. */
    suspend fun loadShortcuts(item: AppItemInfo): List<ItemInfo> =
            withContext(Dispatchers.IO) { launcherAppsHelper.loadShortcuts(item) }

    /** The icon of a system shortcut at the display density of the context, loaded off the main thread. */
    suspend fun loadShortcutIcon(shortcutInfo: ShortcutInfo, context: Context): Drawable? =
            withContext(Dispatchers.IO) {
                (launcherAppsHelper as LauncherAppsHelperImpl).launcherApps.getShortcutIconDrawable(
                        shortcutInfo, context.resources.displayMetrics.densityDpi)
            }

    /**
     * A permission grant triggers the same first-time update as init. The changed flag is not
     * consulted, and a revoke does nothing.
     */
    override fun onShortcutPermissionChanged(granted: Boolean, changed: Boolean) {
        if (granted && Sdk.atLeastNMr1) {
            scope.launch {
                if (!areAppShortcutsInitialized) {
                    updateNougatShortcuts(emptySet())
                    areAppShortcutsInitialized = true
                }
            }
        }
    }

    /**
     * Only the changed set is inspected. A shortcut in use but not yet pinned gets pinned in its
     * own coroutine, so this callback never blocks.
     */
    override fun onItemsChanged(added: Set<ItemInfo>, changed: Set<ItemInfo>, removed: Set<ItemInfo>) {
        for (item in changed) {
            if (item is ShortcutItemInfo && item.isInUse() && !item.isPinned()) {
                scope.launch { changeShortcutPinnedState(item, true) }
            }
        }
    }

    override fun onBroadcastReceived(intent: Intent, action: String) {
        // Only the legacy install broadcast is handled; every other action returns at once.
        if (action != "com.android.launcher.action.INSTALL_SHORTCUT") {
            return
        }

        // The write is queued on the database queue from a coroutine, so the broadcast callback
        // returns immediately.
        scope.launch {
            (databaseQueue as DatabaseQueueImpl).execute(11) { shortcutStore.addLegacyShortcut(intent) }
        }
    }

    suspend fun getUriShortcutItem(packageName: String, shortcutId: Uri): ShortcutItemInfo =
            (databaseQueue as DatabaseQueueImpl).execute(24) {
                shortcutStore.getOrCreateUriShortcut(packageName, shortcutId)
            }

    /**
     * Converts any shortcut-like item into a stored ShortcutItemInfo. An existing ShortcutItemInfo
     * is returned as is. Any other item type throws SwitchCaseException.
     */
    suspend fun toShortcutItem(item: ItemInfo, transaction: ItemTransaction?): ShortcutItemInfo {
        val shortcutItemInfo = when (item) {
            is ShortcutItemInfo -> item
            is SesameShortcutItemInfo -> getShortcutItem(item.shortcut)
            is SesameActionItemInfo -> getShortcutItem(item.shortcut, item.action)
            is ShortcutActivityItemInfo -> createShortcutFromActivity(item)
            else -> throw SwitchCaseException(item.toString())
        }
        // The item joins the transaction only when one is given; otherwise it is returned without
        // being added.
        transaction?.add(shortcutItemInfo)
        return shortcutItemInfo
    }

    override fun onLayoutReset() {}

    /**
     * Returns early when the state already matches, so repeated calls do not queue a write. The
     * same instance is returned either way.
     */
    suspend fun changeShortcutUsedState(shortcutItemInfo: ShortcutItemInfo, inUse: Boolean): ShortcutItemInfo {
        if (shortcutItemInfo.isInUse() == inUse) {
            return shortcutItemInfo
        }
        (databaseQueue as DatabaseQueueImpl).execute(14) { shortcutStore.setInUse(shortcutItemInfo, inUse) }
        return withContext(Dispatchers.Main) { shortcutItemInfo }
    }

    /**
     * Only constructs a NougatShortcutUpdater from updaterDependencies and the given old keys; the
     * instance is not kept.
     */
    fun updateNougatShortcuts(oldShortcutIds: Set<PackageUserKey>) {
        Logger.d("updating nougat shortcuts: $oldShortcutIds")
        val dependencies = updaterDependencies
        NougatShortcutUpdater(
                true,
                false,
                oldShortcutIds,
                dependencies.database,
                dependencies.scope,
                dependencies.shortcutStore,
                dependencies.launcherAppsHelper,
                dependencies.userManager,
                dependencies.databaseQueue)
    }

    /**
     * The steps run in order: wait for an activity, start the config activity, then wait for the
     * result under the same request code. The result is then turned into a pinned or legacy
     * shortcut.
     */
    suspend fun createShortcutFromActivity(item: ShortcutActivityItemInfo): ShortcutItemInfo {
        val activity = (activityProvider as ActivityProviderImpl).awaitActivity().get()
                ?: throw ShortcutCreationException("no activity found")
        try {
            startShortcutConfigActivity(activity, item)
        } catch (e: NougatShortcutOpException) {
            throw ShortcutCreationException("config failed", e)
        }

        val result = (activityProvider as ActivityProviderImpl).awaitActivityResult(REQUEST_CODE_CREATE_SHORTCUT)
                ?: throw ShortcutCreationException("no result found")
        // A non-OK result code, or OK with no data, falls through to the cancel exception below.
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                if (Sdk.atLeastO) {
                    // From Android 13 the typed getParcelableExtra overload is used. Earlier
                    // releases use the untyped one and cast, which yields null when the extra is
                    // absent.
                    val request = (if (Sdk.atLeastT)
                        intent.getParcelableExtra("android.content.pm.extra.PIN_ITEM_REQUEST",
                                LauncherApps.PinItemRequest::class.java)
                    else
                        intent.getParcelableExtra<Parcelable>("android.content.pm.extra.PIN_ITEM_REQUEST"))
                            as LauncherApps.PinItemRequest?
                    if (request != null) {
                        // On Android 8+ a pin request in the result takes precedence over the
                        // legacy intent.
                        return addPinnedShortcut(request)
                    }
                }
                // Used when there is no pin request, either before Android 8 or when the extra is
                // missing. The result intent is then treated as a legacy install intent.
                return (databaseQueue as DatabaseQueueImpl).execute(11) { shortcutStore.addLegacyShortcut(intent) }
            }
        }
        throw UserCanceledShortcutCreationException(0)
    }

    /**
     * On Android 8+, a config activity in another user's profile is started through a LauncherApps
     * IntentSender. Failures there show a toast instead of throwing. All other cases send an
     * explicit CREATE_SHORTCUT intent, and a failure there is rethrown as
     * NougatShortcutOpException with code 1.
     */
    fun startShortcutConfigActivity(activity: LauncherActivity, item: ShortcutActivityItemInfo) {
        if (Sdk.atLeastO
                && item.packageUser.user != userManager.myUser
                && item is LauncherShortcutActivityItemInfo) {
            val info = item.activityInfo
            val helper = launcherAppsHelper as LauncherAppsHelperImpl
            var sender: IntentSender? = null
            try {
                // A SecurityException here is swallowed, leaving the sender null.
                sender = helper.launcherApps.getShortcutConfigActivityIntent(info)
            } catch (e: SecurityException) {
                // the sender stays null
            }
            try {
                // A null sender (refused above) fails like a sender that can't be sent: the toast shows.
                activity.startIntentSenderForResult(sender ?: throw IntentSender.SendIntentException(),
                        REQUEST_CODE_CREATE_SHORTCUT, null, 0, 0, 0)
            } catch (e: IntentSender.SendIntentException) {
                Toast.makeText(activity, activity.getString(R.string.error_app_not_available), Toast.LENGTH_SHORT)
                        .show()
            }
            return
        }

        val intent = Intent("android.intent.action.CREATE_SHORTCUT")
                .setComponent(item.activity.componentName)
        try {
            // The result arrives through the activity under REQUEST_CODE_CREATE_SHORTCUT, and that
            // is what createShortcutFromActivity waits for.
            activity.startActivityForResult(intent, REQUEST_CODE_CREATE_SHORTCUT)
        } catch (e: ActivityNotFoundException) {
            throw NougatShortcutOpException(1, e)
        } catch (e: SecurityException) {
            throw NougatShortcutOpException(1, e)
        }
    }

    /**
     * Ignored while the layout is loading, so items restored from storage trigger no pin calls.
     */
    override fun onLayoutChanged(
            transaction: ItemTransaction,
            oldItems: List<ItemInfo>,
            newItems: List<ItemInfo>,
            addedItems: List<ItemInfo>,
            removedItems: List<ItemInfo>,
            isLoading: Boolean,
            animate: Boolean) {
        if (!isLoading) {
            for (item in addedItems) {
                // A shortcut added to the layout gets pinned if it is not pinned yet.
                if (item is ShortcutItemInfo && !item.isPinned()) {
                    scope.launch { changeShortcutPinnedState(item, true) }
                }
            }
            for (item in removedItems) {
                // A removed shortcut is unpinned only when it is no longer in use, so one still
                // referenced elsewhere keeps its pin.
                if (item is ShortcutItemInfo && item.isPinned() && !item.isInUse()) {
                    scope.launch { changeShortcutPinnedState(item, false) }
                }
            }
        }
    }

    /**
     * Does nothing when the state already matches. Shortcuts of a type other than 0 can only be
     * unpinned, and only in the store. Type 0 shortcuts are pinned or unpinned through the
     * platform on 7.1+, followed by a refresh for their package and user.
     */
    suspend fun changeShortcutPinnedState(shortcutItemInfo: ShortcutItemInfo, pinShortcut: Boolean) {
        Logger.d("changeShortcutPinnedState: shortcutItemInfo=$shortcutItemInfo, pinShortcut=$pinShortcut")
        if (shortcutItemInfo.isPinned() == pinShortcut) {
            return
        }
        if (shortcutItemInfo.shortcutType != 0) {
            // Any shortcut whose type is not 0 can never be pinned through this path, so a request
            // to pin one is ignored here.
            if (pinShortcut) return
            (databaseQueue as DatabaseQueueImpl).execute(10) { shortcutStore.setPinned(shortcutItemInfo, false) }
            return
        }
        // Below 7.1, type 0 shortcuts have no platform pin API, so nothing changes, not even the
        // store.
        if (!Sdk.atLeastNMr1) {
            return
        }
        val packageUser = shortcutItemInfo.packageUser
        // The platform call runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            launcherAppsHelper.setShortcutPinned(packageUser, shortcutItemInfo, pinShortcut)
        }
        // The refresh key pairs the package with the user's serial number rather than the
        // UserHandle. Only that package and user is passed to the updater.
        updateNougatShortcuts(setOf(PackageUserKey(packageUser.packageName,
                userManager.getSerialNumber(packageUser.user))))
    }
}
/* ktlint-enable parameter-list-wrapping */
