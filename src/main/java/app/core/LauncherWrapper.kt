/*
 * Holds one untyped value together with an integer type tag, and serves many unrelated interfaces
 * by casting that value to whatever each method expects: a sign-in store, a content provider
 * client, a nested scroll view, an item repository, a coded output, a menu popup, a coordinator
 * layout and others. Constructors choose the tag and build the value, so callers must only use
 * methods that match how the instance was built. A cast fails when value holds another kind. The
 * companion caches one process-wide instance built from the application context, guarded by the
 * class lock. Item persistence goes through saveChanges, which writes off the main thread and then
 * applies the changes on the main thread.
 */
package app.core

import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.net.Uri
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.view.MenuItem
import android.view.accessibility.AccessibilityNodeInfo
import androidx.activity.result.ActivityResult

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewConfigurationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth
import dralalio.launcher.savesystem.Database
import dralalio.launcher.theming.ThemePreferences
import dralalio.launcher.weather.location.NoLocationException

import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import java.io.Closeable
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Objects
import java.util.Random
import java.util.concurrent.locks.ReentrantLock

import org.json.JSONException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * type is fixed at construction, while value is reassigned by the secondary constructors after the
 * primary one stores their first argument or null; both are exposed as plain fields to Java
 * callers.
 */
@Suppress("DEPRECATION")
class LauncherWrapper(
    @JvmField val type: Int,
    @JvmField var value: Any?
) : DataSink, Scrollable, ChangeCallback, Clearable, InsetsCallback,
    DrawableSource, Closeable, EventDispatcher, ResultCallback, Cancellable, Timed, Lifecycle {

    companion object {
        /**
         * Cached instance written only inside getOrCreate under the class lock; it stays null
         * until the first call.
         */
        @JvmField
        var instance: LauncherWrapper? = null

        /**
         * Info factory used by the type/marker constructor when the reflective lookup of the
         * descriptor factory throws.
         */
        @JvmField
        val FALLBACK = FallbackProvider(1)

        /**
         * Wraps accessibility collection item info with type 2, with the heading flag always
         * false; for example (true, 1, 1, 0, 2) describes a selected cell in row 1 that spans
         * columns 0 and 1.
         */
        @JvmStatic
        fun obtainCollectionItem(
            selected: Boolean,
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int
        ): LauncherWrapper {
            return LauncherWrapper(
                2,
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected)
            )
        }

        /**
         * Passes the application context, so the cached instance never keeps an activity alive.
         * Re-entering the same class monitor inside getOrCreate is allowed because JVM monitors
         * are reentrant.
         */
        @JvmStatic
        fun getInstance(context: Context): LauncherWrapper {
            synchronized(LauncherWrapper::class.java) {
                return getOrCreate(context.applicationContext)
            }
        }

        /**
         * The first caller's context builds the instance. Every later call returns that same
         * object, whatever context it passes.
         */
        @JvmStatic
        fun getOrCreate(context: Context): LauncherWrapper {
            synchronized(LauncherWrapper::class.java) {
                val cached = instance
                if (cached != null) return cached
                val created = LauncherWrapper(context)
                instance = created
                return created
            }
        }

        /**
         * The messaging user ("android.messagingUser") of a MessagingStyle notification's extras,
         * read typed as cls (Bundle.getParcelable(String, Class), API 33 and above); null if unset.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun readParcelable(bundle: android.os.Bundle, cls: Class<*>): android.os.Parcelable? =
            bundle.getParcelable("android.messagingUser", cls as Class<android.os.Parcelable>)
    }

    /**
     * Type 27: value is an int buffer over a zero-filled array of the given size.
     */
    constructor(size: Int) : this(27, IntBuffers.wrap(IntArray(size)))

    // The marker only tells this constructor apart; the type selects the initial value.
    constructor(type: Int, marker: Byte) : this(type, null) {
        when (type) {
            // Type 8 leaves value null.
            8 -> {
            }
            15 -> value = ColorDrawable(0)
            20 -> value = HashMap<Any?, Any?>()
            28 -> value = CheckedItemSet()
            else -> {
                // Any type not listed above gets a composite factory. If the class is absent or
                // its getInstance call throws, FALLBACK takes the looked-up factory's place.
                var factory: InfoFactory
                try {
                    factory = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as InfoFactory
                } catch (e: Exception) {
                    factory = FALLBACK
                }
                val composite = CompositeFactory()
                // DEFAULT is placed first, so it is consulted ahead of the looked-up or fallback
                // factory.
                composite.factories = arrayOf<InfoFactory>(FallbackProvider.DEFAULT, factory)
                value = composite
            }
        }
    }

    /**
     * Type 0: loads the stored default account, then reads the options JSON saved under that
     * account's key. When no account name is stored, or no options were saved for it, nothing more
     * is read.
     */
    constructor(
        context: Context
    ) : this(0, SignInStore.getInstance(context)) {
        val store = value as SignInStore
        store.loadDefaultAccount()
        val accountName = store.get("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(accountName)) {
            val json = store.get(SignInStore.keyFor("googleSignInOptions", accountName))
            if (json != null) {
                try {
                    GoogleSignInOptions.zab(json)
                } catch (e: JSONException) {
                    // Options that fail to parse are ignored.
                }
            }
        }
    }

    /**
     * Type 17: the unstable client is null when no provider serves the URI; queryCursor and close
     * both accept that null.
     */
    constructor(
        context: Context,
        uri: Uri
    ) : this(17, context.contentResolver.acquireUnstableContentProviderClient(uri))

    /**
     * Type 5: value is whatever the stroke width returns for this context.
     */
    constructor(
        context: Context,
        width: AnyconsStrokeWidth
    ) : this(5, width.getStrokeContext(context))

    /**
     * Type 11: setting the output's writer to this wrapper means writeMessage hands the schema
     * this object, so nested fields are written back through writeBytes and writeMessage.
     */
    constructor(
        output: CodedOutput
    ) : this(11, output) {
        Checks.requireNonNull("output", output)
        output.writer = this
    }

    constructor(config: androidx.media3.common.AudioAttributes) : this(7, null) {
        // Unknown content type, flags 0 and media usage are the base settings; newer SDK levels
        // then add their own settings on top of the same builder.
        val configured = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).setFlags(0).setUsage(AudioAttributes.USAGE_MEDIA)
        val sdkInt = DeviceInfo.SDK_INT
        if (sdkInt >= 29) {
            AudioApi29.configure(configured)
        }
        if (sdkInt >= 32) {
            AudioApi32.configure(configured)
        }
        // value ends up as a platform AudioAttributes built from the base settings plus any
        // SDK-specific additions.
        value = configured.build()
    }

    /**
     * Runs an ItemsTask on the executor held in value; when the task runs depends on that
     * executor.
     */
    fun submitItems(target: ItemsTarget, items: ArrayList<*>) {
        (value as TaskExecutor).execute(ItemsTask(target, items))
    }

    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, bytes: ByteChunk) {
        (value as CodedOutput).writeBytes(fieldNumber, bytes)
    }

    /**
     * Always null, which matches isSupported returning false for every event type.
     */
    override fun findByKey(key: EventType): EventRecord? = null

    /**
     * Issues one DELETE per table, with placeholders counted from that table's ids. For example,
     * deleting apps 4 and 9 and widget 2 gives App a two-placeholder query bound to 4 and 9, and
     * Widget a one-placeholder query bound to 2.
     */
    fun deleteRemoved(changes: ItemChanges) {
        val set: LinkedHashSet<*> = changes.deleted
        // An empty deleted set returns without touching the database.
        if (!set.isEmpty()) {
            val repository = value as ItemRepository
            try {
                // Kind 0 entries are apps, 2 shortcuts and 1 widgets.
                val appIds = ArrayList<Int>()
                for (entry in set) {
                    val item = entry as ItemRef
                    if (item.kind == 0) {
                        appIds.add(item.id)
                    }
                }
                val database: Database = repository.database
                val appDao = database.appDao()
                val appSql = StringBuilder()
                appSql.append("DELETE FROM App WHERE id IN (")
                Placeholders.append(appIds.size, appSql)
                val appQuery = appSql.append(")").toString()
                QueryRunner.run(appDao.db, false, true, BoundQuery(0, appQuery, appIds))

                val shortcutIds = ArrayList<Int>()
                for (entry in set) {
                    val item = entry as ItemRef
                    if (item.kind == 2) {
                        shortcutIds.add(item.id)
                    }
                }
                val shortcutDao = database.shortcutDao()
                val shortcutSql = StringBuilder()
                shortcutSql.append("DELETE FROM Shortcut WHERE id IN (")
                Placeholders.append(shortcutIds.size, shortcutSql)
                val shortcutQuery = shortcutSql.append(")").toString()
                QueryRunner.run(shortcutDao.db, false, true, BoundQuery(2, shortcutQuery, shortcutIds))

                val widgetIds = ArrayList<Int>()
                for (entry in set) {
                    val item = entry as ItemRef
                    if (item.kind == 1) {
                        widgetIds.add(item.id)
                    }
                }
                val widgetDao = database.widgetDao()
                val widgetSql = StringBuilder()
                widgetSql.append("DELETE FROM Widget WHERE id IN (")
                Placeholders.append(widgetIds.size, widgetSql)
                val widgetQuery = widgetSql.append(")").toString()
                QueryRunner.run(widgetDao.db, false, true, BoundQuery(3, widgetQuery, widgetIds))
            } catch (e: SQLException) {
                ErrorReporter.report(e)
            }
        }
    }

    /**
     * Negates the device's scaled vertical scroll factor, so a positive scroll amount maps to the
     * opposite direction.
     */
    override fun getScrollFactor(): Float = -(value as NestedScrollView).let {
        ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(it.context), it.context)
    }

    /**
     * Collecting a SharedFlow never completes normally, so this only ends by throwing, for example
     * on cancellation.
     */
    suspend fun collectEvents(collector: FlowCollector<Any?>): Nothing {
        (value as SharedFlow<Any?>).collect(collector)
    }

    override fun onProgress(percent: Int, kvp: Float) {

    }

    /**
     * Takes a snapshot of the repository and builds the change set from its five collections. The
     * save runs on the IO dispatcher, and the apply step runs on Main only after the save returns.
     * If the save throws, the apply step never runs. The caller receives the save's result.
     */
    suspend fun saveChanges(index: Int, source: Function1Like): Any? {
        val snapshot = ItemSnapshot(value as ItemRepository)
        val changes = ItemChanges(snapshot.inserted, snapshot.deleted, snapshot.moved, snapshot.modified, snapshot.reordered)
        val saveTask = SaveChangesTask(value as ItemRepository, source, snapshot, this, changes, null)
        val result = CoroutineBuilders.withContext(Dispatchers.IO, saveTask)
        val applyTask = ApplyChangesTask(this, changes, index, null)
        CoroutineBuilders.withContext(Dispatchers.Main, applyTask)
        return result
    }

    fun setItemChecked(
        id: Int,
        checked: Boolean
    ) {
        // Checking goes through the set's add method, while unchecking removes the id from its ids
        // directly.
        val strip = value as CheckedItemSet
        if (checked) strip.add(id) else strip.ids.remove(id)
    }

    /**
     * Index and count notifications are ignored.
     */
    override fun onIndex(index: Int) {}

    override fun onCount(count: Int) {}

    /**
     * Reads a two-level map from view to attribute name to float array and returns the first
     * element. A missing or null level, or an empty array, gives NaN. For example, {v: {"alpha":
     * [0.5, 1.0]}} yields 0.5 for (v, "alpha") and NaN for (v, "x").
     */
    fun getFloatAttribute(item: View, attr: String): Float {
        val map = value as HashMap<*, *>
        if (!map.containsKey(item)) return Float.NaN
        val itemMap = map[item] as HashMap<*, *>? ?: return Float.NaN
        if (!itemMap.containsKey(attr)) return Float.NaN
        val array = itemMap[attr] as FloatArray? ?: return Float.NaN
        if (array.isEmpty()) return Float.NaN
        return array[0]
    }

    /**
     * The selection is fixed at "query = ?", so selectionArgs supplies its single value. No sort
     * order or cancellation signal is passed. A null client or a RemoteException yields null.
     */
    override fun queryCursor(
        uri: Uri?,
        projection: Array<out String?>,
        selectionArgs: Array<out String?>
    ): Cursor? {
        val provider = value as ContentProviderClient?
        if (provider != null) {
            return try {
                provider.query(
                    uri,
                    projection,
                    "query = ?",
                    selectionArgs,
                    null,
                    null
                )
            } catch (e: RemoteException) {
                null
            }
        }
        return null
    }

    /**
     * Zero velocity returns false and leaves the view alone. Otherwise any running fling is
     * stopped first, then the view flings at the velocity truncated to an int, so 1250.7 becomes
     * 1250.
     */
    override fun startFling(velocity: Float): Boolean {
        if (velocity == 0.0f) {
            return false
        }
        stopFling()
        (value as NestedScrollView).fling(velocity.toInt())
        return true
    }

    /**
     * Type 4 expects the advanced settings page; every other type expects the theme page. Both
     * branches return false.
     */
    override fun onPreferenceClick(preference: PreferenceItem): Boolean {
        when (type) {
            4 -> {
                val fragment: SettingsPage = value as AdvancedSettingsPage
                PreferenceActions.handleKey(fragment.preferenceScreen, "pref_advanced")
                Links.openUrl(
                    fragment.activity,
                    "https://vendor.example/tos"
                )
                return false
            }
            else -> {
                val controller = (value as ThemeSettingsPage).controller
                val pref = controller.themePrefs as ThemePreferences
                // The stored dark text mode defaults to 0 when unset, and the dialog starts from
                // that value.
                val darkTextMode = pref.prefs.getInt(
                    "dralalio.launcher.key.DARK_TEXT_MODE",
                    0
                )
                val dialog = DarkTextModeDialog(darkTextMode, controller, pref)
                val host = controller.dialogHost as ActivityDialogHost
                host.showDialog(dialog)
                return false
            }
        }
    }

    /**
     * Each moved item runs four statements in order: one on positions, one on links, and two on
     * its parent. An SQLException stops the remaining items and is reported instead of thrown.
     */
    fun updateRows(changes: ItemChanges) {
        val db = value as ItemRepository
        val parentDao = db.database.parentDao()
        val database: Database = db.database
        val positionDao = database.positionDao()
        val linkDao = database.linkDao()

        try {
            for (entry in changes.moved) {
                val item = entry as ItemRef
                val id = item.id
                val kind = item.kind
                QueryRunner.run(
                    positionDao.db,
                    false,
                    true,
                    ItemOperation(id, kind, 7)
                )
                QueryRunner.run(
                    (linkDao as LinkDaoImpl).db,
                    false,
                    true,
                    ItemOperation(kind, id, 0)
                )
                // The parent id is computed once and used by both parent statements.
                val parentId = item.parentId()
                QueryRunner.run(
                    parentDao.db,
                    false,
                    true,
                    ItemOperation(parentId, 1, 3)
                )
                QueryRunner.run(
                    parentDao.db,
                    false,
                    true,
                    ItemOperation(parentId, 3, 3)
                )
            }
        } catch (e: SQLException) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Uses protobuf group encoding: a start-group tag (wire type 3), the message's fields, then an
     * end-group tag (wire type 4). For field 5 the tags are (5 << 3) | 3 = 43 and 44.
     */
    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, message: Any?, schema: MessageSchema) {
        val output = value as CodedOutput
        output.writeTag(fieldNumber, 3)
        schema.writeTo(message, output.writer)
        output.writeTag(fieldNumber, 4)
    }

    /**
     * The oldest launched request is taken from the queue, so it is consumed even when no fragment
     * with its id is found. In that case the result is dropped.
     */
    override fun onResult(result: Any?) {
        val data = result as ActivityResult?
        val storage = value as FragmentController
        val request = storage.launchedRequests.pollFirst() as LaunchedRequest?
        if (request != null) {
            val target = storage.store.findByWho(request.who)
            if (target != null) {
                // Forwards the result code and the returned intent along with the original request
                // code.
                target.onActivityResult(request.requestCode, data!!.resultCode, data.data)
                return
            }
        }
    }

    /**
     * Clears every pending callback, then finds the shown menu that owns the hovered menu. If none
     * does, nothing is posted. Otherwise a hover runnable for the next shown menu, or null when
     * the hovered menu is last, is posted 200 ms ahead on the uptime clock.
     */
    override fun postCallbacks(menu: androidx.appcompat.view.menu.MenuBuilder, item: MenuItem) {
        val popup = value as CascadingMenuPopup
        popup.handler.removeCallbacksAndMessages(null)
        val list = popup.showingMenus
        val size = list.size
        var i = 0
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            if (menu === (list[i] as ShownMenu).menu) {
                break
            }
            i++
        }
        if (i == -1) {
            return
        }
        // With three shown menus and a match at index 1, next is index 2; with a match at index 2,
        // next is null.
        i++
        val next: ShownMenu? = if (i < list.size) list[i] as ShownMenu else null
        val runnable = SubmenuHoverRunnable(this, next, item, menu, 0)
        val time = SystemClock.uptimeMillis() + 200L
        // Posting with the menu as token lets cancelCallbacks remove just this menu's runnable.
        popup.handler.postAtTime(runnable, menu, time)
    }

    override fun clear() {}

    /**
     * Releases the provider client when one was acquired; a null client leaves nothing to release.
     */
    override fun close() {
        (value as ContentProviderClient?)?.release()
    }

    /**
     * Completes the pending result with a failure that wraps the error in a NoLocationException.
     */
    override fun onError(error: Exception) {
        (value as ResultSink)
            .complete(FailureResult(NoLocationException(null, error, 1)))
    }

    /**
     * Always reports a duration of zero.
     */
    override fun getDuration(): Long = 0L

    /**
     * value must be a Context. getDrawable throws if the resource id is not found, and the tint is
     * applied to the same drawable that is returned.
     */
    fun getTintedDrawable(resId: Int, tint: Int?): Drawable? {
        val drawable = (value as Context).getDrawable(resId)
        DrawableTint.applyTint(drawable, tint)
        return drawable
    }

    override fun onTime(deadline: Long) {}

    override fun stopFling() {
        // A scroll by nothing ends the running fling: the view's scroller is not reachable from here.
        (value as NestedScrollView).smoothScrollBy(0, 0)
    }

    /**
     * Removes only callbacks posted with this menu as token, which are the ones postCallbacks
     * posts for it.
     */
    override fun cancelCallbacks(menu: androidx.appcompat.view.menu.MenuBuilder, item: MenuItem) {
        (value as CascadingMenuPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Holds this wrapper's monitor and the store's lock together while clearing. apply writes to
     * disk asynchronously, so the lock covers only the in-memory edit.
     */
    @Synchronized
    fun clearPreferences() {
        val store = value as SignInStore
        val lock: ReentrantLock = store.lock
        lock.lock()
        try {
            store.prefs.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Every argument is ignored; it returns the value, which is the transparent drawable for the
     * type 15 constructor.
     */
    override fun getDrawable2(
        color: Int,
        callback: Function1Like,
        type: Int,
        id: Random,
        continuation: Continuation2
    ): Any? = value as ColorDrawable?

    fun syncTime() {
        // Reads the offset under the clock lock and falls back to a fixed constant when no sync
        // has happened. It stores the result on the tracker before asking the tracker to refresh,
        // so the refresh sees the new time.
        val tracker = value as TimeTracker
        val time = synchronized(ClockSync.LOCK) {
            if (ClockSync.synced) ClockSync.offset else -9223372036854775807L
        }
        tracker.syncedTime = time
        tracker.refresh(true)
    }

    /**
     * Calls the stored no-argument constructor. An InvocationTargetException is rethrown wrapping
     * the constructor's own exception, and an access failure becomes an AssertionError.
     */
    override fun newInstance(): Any? {
        val constructor = value as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(
                "Failed to invoke $constructor with no args",
                e.targetException
            )
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    /**
     * No event type is reported as supported.
     */
    override fun isSupported(pb: EventType): Boolean = false

    override fun dispatchEvent(
        eventType: EventType,
        ts: EventTime,
        eventFields: Map<*, *>,
        eventUuid: Long
    ) {
        return (value as EventHandler)
            .handle(eventType, ts, eventFields, eventUuid)
    }

    /** The events registered with this dispatcher (see [register]). */
    @JvmField val registeredEvents = ArrayList<PendingEvent>()

    /**
     * Fails with IllegalStateException when value is not an EventHandler, before any dispatch
     * tries the cast.
     */
    override fun prepare() {
        check(value is EventHandler) { "No event handler to dispatch to" }
    }

    /**
     * Unpacks the record's type, time and fields and passes them, with the uuid, to the handler in
     * value.
     */
    override fun dispatch(event: PendingEvent) {
        dispatchEvent(event.record.type, event.record.time, event.record.fields, event.uuid)
    }

    override fun register(event: PendingEvent) {
        // Locking on the list itself keeps concurrent registrations from losing entries.
        synchronized(registeredEvents) { registeredEvents.add(event) }
    }

    /**
     * Goes to the event's own target instead of the handler in value.
     */
    override fun dispatchAlternate(event: PendingEvent) {
        event.target.handle(event.record.type, event.record.time, event.record.fields, event.uuid)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = value as CoordinatorLayout
        var result = insets
        // Equal insets return early, so repeated dispatches of the same insets do not trigger
        // another layout pass.
        // The layout's own inset state is private: its fields are reached by reflection.
        val lastInsets = CoordinatorLayout::class.java.getDeclaredField("mLastInsets").apply { isAccessible = true }
        if (!Objects.equals(layout.lastWindowInsets, insets)) {
            lastInsets.set(layout, insets)
            // For example, a top inset of 63 makes the status bar background draw. With a zero top
            // inset and no background, the layout is marked as not drawing.
            val hasTopInset = insets.systemWindowInsetTop > 0
            CoordinatorLayout::class.java.getDeclaredField("mDrawStatusBarBackground")
                .apply { isAccessible = true }.setBoolean(layout, hasTopInset)
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            if (!insets.isConsumed()) {
                val childCount = layout.childCount
                for (index in 0 until childCount) {
                    val child = layout.getChildAt(index)
                    val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior
                    // Each child that fits system windows and has a behavior gets the insets its
                    // predecessors left; the loop stops once one of them consumes them.
                    if (child.fitsSystemWindows && behavior != null) {
                        result = behavior.onApplyWindowInsets(layout, child, result)
                        if (result.isConsumed()) break
                    }
                }
            }
            // A relayout is requested only when the insets changed; equal insets skip it and come
            // back unchanged.
            layout.requestLayout()
        }
        return result
    }

    /**
     * Type 19, the item model's operation [operationId] (see LauncherModel2.bindWidget): runs
     * [block] with the model off the main thread, under the model's lock so no other change of
     * its items runs at the same time, and returns the block's result.
     */
    suspend fun loadSuspending(operationId: Int, block: Callback2?): Any? {
        val model = value!!
        // value is read before the switch to IO, so the block gets the model that was held when
        // the call began.
        return withContext(Dispatchers.IO) {
            synchronized(model) { block!!.invoke(model) }
        }
    }
}
