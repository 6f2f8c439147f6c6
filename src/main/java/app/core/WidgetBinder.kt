/*
 * Binds, configures and sizes app widgets. getInstalledProviders lists providers per profile or
 * per package and drops some by feature bit or manufacturer. addWidget runs bindWidget, which
 * allocates an id from the newest live host and binds it either silently or through the system
 * bind screen. It then runs configureWidget if needed and loadWidgetEntity to store the entity,
 * releasing the id if configuring or loading throws WidgetCreationException. A host must have been
 * added and still be reachable before binding or configuring, and sizes are cached per id until
 * releaseWidget clears them.
 */
package app.core

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.os.Bundle
import android.os.TransactionTooLargeException
import android.util.LruCache
import android.util.SparseArray
import dralalio.launcher.R
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.util.exception.EntityException
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job

class WidgetBinder(private val context: Context, private val profileProvider: UserProfiles, val activityHost: ActivityHost, private val scope: CoroutineScope2, private val modelSource: ModelSource, private val optionsFactory: OptionsFactory, private val settings: WidgetSettings) : LoggerHolder, Resettable {

    @JvmField val appWidgetManager: AppWidgetManager? = AppWidgetManager.getInstance(context)
    /**
     * Weak references, so a host no longer referenced elsewhere stops being returned by getHost
     * without being removed; cleared entries stay in the list.
     */
    private val hosts = ArrayList<WeakReference<WidgetHost?>>()
    private val widgetSizeCache = LruCache<Any, Any>(9)
    /**
     * Its entries are cancelled as Jobs by reset.
     */
    private val taskQueue: ListenerList = ListenerList()
    /**
     * Size per appWidgetId, filled by getWidgetSize only when provider info was found, and cleared
     * by releaseWidget.
     */
    private val sizeByWidgetId: SparseArray<WidgetSizeInfo> = SparseArray<WidgetSizeInfo>()
    fun getInstalledProviders(query: ProviderQuery?, filterHidden: Boolean): List<AppWidgetProviderInfo> {
        var providers: List<AppWidgetProviderInfo> = emptyList()
        // Without an AppWidgetManager the provider list stays empty, so the filter loop below
        // returns an empty list.
        if (appWidgetManager != null) {
            try {
                if (query == null) {
                    val allProviders = ArrayList<AppWidgetProviderInfo>()
                    // A null query concatenates the providers of every profile handle.
                    for (user in profileProvider.getProfileHandles()) {
                        allProviders.addAll(appWidgetManager.getInstalledProvidersForProfile(user))
                    }
                    providers = allProviders
                } else {
                    val user = query.user
                    // When the per-package call is not flagged as available, the same result is
                    // built by filtering the profile's list by package name.
                    if (DebugFlags.hasPackageProviderQuery) {
                        providers = appWidgetManager.getInstalledProvidersForPackage(query.packageName, user)
                    } else {
                        val packageProviders = ArrayList(appWidgetManager.getInstalledProvidersForProfile(user))
                        packageProviders.retainAll { it.provider.packageName == query.packageName }
                        providers = packageProviders
                    }
                }
            } catch (e: TransactionTooLargeException) {
                // the provider list stays empty
            }
        }
        val huawei = DeviceManufacturer.matches("huawei")
        var hVersion: String? = null
        // The manufacturer match is refined by a system property read through reflection on
        // SystemProperties.get: a non-empty value is kept, an empty or null value becomes the
        // empty string, and any reflection failure is logged and yields null.
        if (huawei) {
            hVersion = try {
                val cls = Class.forName("android.os.SystemProperties")
                val method = cls.getDeclaredMethod("get", String::class.java)
                val invoke = method.invoke(null, "ro.build.version.emui") as String?
                if (invoke != null && !invoke.isEmpty()) {
                    invoke
                } else {
                    ""
                }
            } catch (e: Exception) {
                ErrorReporter.logThrowable(e)
                null
            }
        }
        // a failed version lookup is treated as EMUI
        val isHuawei = huawei && (hVersion == null || hVersion.length > 0)
        val isHonor = DeviceManufacturer.matches("honor")

        val filtered = ArrayList<AppWidgetProviderInfo>()
        for (info in providers) {
            var remove = false
            // Hidden providers are dropped only when the caller sets filterHidden and feature bits
            // are readable; features 3 has bit 2 set and is removed. Providers not removed this
            // way go through the manufacturer rules.
            if (filterHidden && DebugFlags.hasWidgetFeatures && ApiCompat.getWidgetFeatures(info) and 2 == 2) {
                remove = true
            } else {
                val pkg = info.provider.packageName
                // For the first manufacturer, packages containing its name in any case or starting
                // with com.android. are removed; the second manufacturer only drops packages
                // containing its name.
                remove = if (isHuawei) {
                    pkg.contains("huawei", ignoreCase = true) || pkg.startsWith("com.android.")
                } else if (isHonor) {
                    pkg.contains("honor", ignoreCase = true)
                } else false
            }
            if (!remove) {
                filtered.add(info)
            }
        }
        return filtered
    }

    @Throws(WidgetCreationException::class)
    suspend fun configureWidget(appWidgetId: Int) {
        // Every precondition failure here uses code 3 and happens before any activity is launched.
        val widgetHost = getHost()
            ?: throw WidgetCreationException(null, null, 3)
        if (appWidgetManager == null) {
            throw WidgetCreationException(null, null, 3)
        }
        val appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId)
        if (appWidgetInfo == null) {
            throw WidgetCreationException(null, null, 3)
        }
        // Launch options for the configure activity come from one of two builders, chosen by the
        // flag.
        val options = if (DebugFlags.hasNewLaunchOptions) {
            OptionsConverter.toBundle(OptionsModifier.apply(OptionsCreator.create()))
        } else {
            LegacyLaunchOptions.create(context, null)
        }
        try {
            // This provider's configure activity is started as a new, cleared, no-history task and
            // the method returns at once without waiting for a result, so no cancel is reported on
            // this path.
            if (appWidgetInfo.provider == SemWidgetComponents.provider) {
                // this provider names its configure activity in the semConfigure field
                val semConfigure = try {
                    val field = appWidgetInfo.javaClass.getField("semConfigure")
                    // A missing field, an access failure or a value of another type falls back to
                    // the fixed configure component.
                    field[appWidgetInfo] as? ComponentName
                } catch (e: Exception) {
                    null
                }
                val intent = Intent("android.appwidget.action.APPWIDGET_CONFIGURE").setComponent(semConfigure ?: SemWidgetComponents.configureActivity)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                (activityHost as ModuleBase).launchIntent(intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY).putExtra("appWidgetId", appWidgetId), 5397, options)
                return
            }
            // Waits until the host module is resumed, since the configure activity is started for
            // result from that activity context.
            val activityContext = (activityHost as ModuleBase).awaitResume().get()
            if (activityContext == null) {
                throw WidgetCreationException(null, null, 3)
            }
            widgetHost.startAppWidgetConfigureActivityForResult((activityContext as ActivityContext), appWidgetId, 0, 5397, options)
            // The result is awaited under the same request code used to start the activity; no
            // result or a code other than RESULT_OK counts as the user backing out.
            val configureResult = (activityHost as ModuleBase).awaitActivityResult(5397)
            if (configureResult == null || configureResult.resultCode != Activity.RESULT_OK) {
                throw UserCanceledWidgetCreationException(0)
            }
        } catch (e: UserCanceledWidgetCreationException) {
            throw e
        } catch (e2: Exception) {
            throw WidgetCreationException(null, e2, 1)
        }
    }

    fun requestWidget(widgetEntity: WidgetEntity) {
        // The request block is launched in scope and this method returns without waiting for it.
        CoroutineLauncher.launch(scope, null, WidgetRequestBlock(this, widgetEntity, null), 3)
    }

    @Throws(WidgetCreationException::class)
    suspend fun addWidget(widgetSource: WidgetSource, inPopup: Boolean, bundle: Bundle?, shouldConfigure: Boolean, widgetCallback: WidgetCallback?): WidgetEntity {
        val appWidgetProviderInfo = widgetSource.info
        val bindWidget = bindWidget(appWidgetProviderInfo, bundle)
        try {
            // Configuration runs only when requested and the provider declares a configure
            // activity. With the optional-configuration flag on and feature bit 1 set, it is
            // skipped when bit 4 is also set: features 5 skip, features 1 configure, and features
            // 4 configure because bit 1 is clear.
            if (shouldConfigure && appWidgetProviderInfo.configure != null) {
                var shouldConfigure2 = if (DebugFlags.hasOptionalConfiguration) {
                    if (!DebugFlags.hasWidgetFeatures || ApiCompat.getWidgetFeatures(appWidgetProviderInfo) and 1 != 1) {
                        true
                    } else !(ApiCompat.getWidgetFeatures(appWidgetProviderInfo) and 4 == 4)
                } else {
                    true
                }
                if (shouldConfigure2) {
                    configureWidget(bindWidget)
                }
            }
            if (widgetCallback != null) {
                // The callback is cast to the add-item activity; an invalid pin request is
                // reported, the activity finished, and the bound id released through the catch
                // below.
                val activity = widgetCallback as AddItemActivity
                if (!activity.pinRequest.isValid) {
                    (activity.crashLogger as CrashLoggerImpl).report(IllegalStateException("Pin request invalid"), null)
                    activity.finish()
                    throw WidgetCreationException(null, null, 3)
                }
            }
            return loadWidgetEntity(bindWidget, appWidgetProviderInfo, inPopup)
        } catch (e: WidgetCreationException) {
            releaseWidget(bindWidget)
            throw e
        }
    }

    @Throws(WidgetCreationException::class)
    suspend fun loadWidgetEntity(appWidgetId: Int, appWidgetProviderInfo: AppWidgetProviderInfo, inPopup: Boolean): WidgetEntity {
        // -1 is rejected with IllegalArgumentException rather than WidgetCreationException, so the
        // cleanup catch in addWidget does not handle it.
        return if (appWidgetId != -1) {
            try {
                (modelSource as DbModelSource).bindWidget(17, WidgetEntityBlock(inPopup, this, appWidgetProviderInfo, appWidgetId)) as WidgetEntity
            } catch (e: EntityException) {
                // Entity and database errors are both wrapped with code 1.
                throw WidgetCreationException(null, e, 1)
            } catch (e2: SQLException) {
                throw WidgetCreationException(null, e2, 1)
            }
        } else throw IllegalArgumentException("id invalid")
    }

    fun findProviderInfo(source: FlowSource): AppWidgetProviderInfo? {
        // Queries the source's package in the source's user without hiding any provider, then
        // matches the full component name.
        for (obj in getInstalledProviders(ProviderQuery(source.packageName.packageName, source.user), false)) {
            if (source.packageName == obj.provider) {
                return obj
            }
        }
        return null
    }

    @Throws(WidgetCreationException::class)
    suspend fun bindWidget(appWidgetProviderInfo: AppWidgetProviderInfo, bundle: Bundle?): Int {
        val appWidgetManager = appWidgetManager ?: throw WidgetCreationException("AppWidgetManager is null", null, 2)
        val provider = appWidgetProviderInfo.provider
        val profile = appWidgetProviderInfo.profile
        // The id comes from the most recently added host that is still reachable.
        val widgetHost = getHost() ?: throw WidgetCreationException("Couldn't allocate ID", null, 2)
        val allocateAppWidgetId = widgetHost.allocateAppWidgetId()
        // If binding is already allowed it succeeds with no UI; otherwise the system bind screen
        // asks the user, awaited with request code 5398.
        if (appWidgetManager.bindAppWidgetIdIfAllowed(allocateAppWidgetId, profile, provider, bundle)) {
            return allocateAppWidgetId
        }
        try {
            val awaitBind = activityHost.awaitBind(Intent("android.appwidget.action.APPWIDGET_BIND").putExtra("appWidgetId", allocateAppWidgetId).putExtra("appWidgetProvider", provider).putExtra("appWidgetProviderProfile", profile), 5398)
            // A missing result or any result code other than RESULT_OK counts as a user
            // cancel, and the id is released before throwing.
            if (awaitBind == null || awaitBind.resultCode != Activity.RESULT_OK) {
                releaseWidget(allocateAppWidgetId)
                throw UserCanceledWidgetCreationException(0)
            }
            return allocateAppWidgetId
        } catch (e: ActivityNotFoundException) {
            throw WidgetCreationException(null, e, 1)
        }
    }

    /** Adds a host the widgets are bound in; the last added that is still reachable is used. */
    fun addHost(host: WidgetHost) {
        hosts.add(WeakReference(host))
    }

    fun getHost(): WidgetHost? {
        // Newest first, skipping cleared references; null when no host was added or every one has
        // been collected.
        for (ref in hosts.asReversed()) {
            ref.get()?.let {
                return it
            }
        }
        return null
    }

    /** The height of [input] and the heights it may take, in pixels (see [getWidgetSize]). */
    fun boundsFor(input: LayoutInput): WidgetBounds {
        val size = getWidgetSize(input)
        return WidgetBounds(size.height, size.heightRange)
    }

    fun getWidgetSize(widgetEntity: WidgetEntity): WidgetSizeInfo {
        // A cached size is returned as is, without looking at the provider again.
        sizeByWidgetId.get(widgetEntity.appWidgetId)?.let {
            return it
        }
        // Flag 2 forces the fallback size; otherwise flag 1 looks the provider up by package and
        // component instead of by the bound id.
        val appWidgetProviderInfo = if (widgetEntity.hasFlag(2)) {
            null
        } else if (!widgetEntity.hasFlag(1))
            appWidgetManager?.getAppWidgetInfo(widgetEntity.appWidgetId) else
            findProviderInfo(widgetEntity.source)
        // Fallback: height is the virtual cell height, width the minimum resize width, and the
        // height range runs from the cell height to the popup or home maximum. This result is not
        // cached, so the lookup repeats on the next call.
        if (appWidgetProviderInfo == null) {
            val dimensionSize = Dimensions.getDimensionSize(context, R.dimen.widget_virtual_cell_height)
            return WidgetSizeInfo(dimensionSize, Dimensions.getDimensionSize(context, R.dimen.widget_min_resize_width), SubSequenceRange(dimensionSize, Dimensions.getDimensionSize(context, if (widgetEntity.isInPopup()) R.dimen.widget_max_resize_height_popup else R.dimen.widget_max_resize_height_home), 1))
        }
        val widgetSizeInfo = DialogBuilderUtils.resolveSize(appWidgetProviderInfo, context, widgetEntity.isInPopup())
        sizeByWidgetId.put(widgetEntity.appWidgetId, widgetSizeInfo)
        return widgetSizeInfo
    }

    suspend fun <T> resolveItems(adapterItems: List<AdapterItem>, transform: suspend (IndexedValue<AdapterItem>) -> T): T {
        // Runs the transform inside the model source's bindWidget call and returns whatever that
        // call yields as T.
        return (modelSource as DbModelSource).bindWidget(18, WriteAction(adapterItems, 28, transform))
    }

    fun releaseWidget(id: Int) {
        // -1 means nothing was allocated; releasing also drops the cached size so a reused id is
        // measured again.
        if (id != -1) {
            // With no live host the id is not deleted, but the cached size is still removed.
            getHost()?.run {
                deleteAppWidgetId(id)
            }
            sizeByWidgetId.remove(id)
        }
    }

    override fun reset() {
        // Each queued entry is cast to a coroutine Job and cancelled.
        taskQueue.submit { (it as Job).cancel() }
    }

    companion object
}
