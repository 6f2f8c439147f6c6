/*
 * Holds one of several unrelated roles in a single class: the constructor fixes `type` and fills
 * the four untyped slots, and each group of methods reads those slots back by casting. The roles
 * shown are a chained variable scope for a script evaluator, a call dispatcher with running and
 * ready queues, a database-backed cache index with a pending-change buffer, a bitmap subtitle
 * parser, two icon generators, an image-loader builder, a serial executor, a font-scale and
 * font-import dialog helper, an unused-item cleanup and a channel-backed work queue. A method only
 * works on an instance built for its role, because the casts on the slots fail with
 * ClassCastException otherwise. State lives only in the four slots, so methods of one role share
 * it through them.
 */
package app.core

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.DatabaseUtils
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.view.ContextThemeWrapper
import androidx.activity.result.ActivityResult

import androidx.media3.database.DatabaseIOException

import dralalio.launcher.R
import dralalio.launcher.shortcut.NougatShortcutOpException
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.SwitchCaseException

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.Random
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.Inflater

import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import shared.Delays

class FilterHolder : Room, CueParser, IconGenerator, ActionHost {
    // Selects which of the roles below this instance plays; the four values are interpreted per role.
    val type : Int
    /**
     * What each of these four slots holds depends on `type`: for example the parent scope in the
     * scope role, the lazily created thread pool in the dispatcher role, the hex instance id in
     * the cache-index role, or the raw packet reader in the subtitle role.
     */
    @JvmField
    var primaryValue : Any? = null
    @JvmField
    var secondaryValue : Any? = null
    @JvmField
    var tertiaryValue : Any? = null
    @JvmField
    var quaternaryValue : Any? = null

    /**
     * Builds the roles that need only their type number; any type without its own branch falls
     * into the `else` branch.
     */
    constructor(type : Int) {
        this.type = type
        when (type) {
            // Type 4 leaves every slot null.
            4 -> {
            }
            // Dispatcher queues: `startReadyCalls` moves calls from the quaternary deque (ready)
            // into the secondary one (running), and `runningCallsCount` adds the secondary and
            // tertiary sizes together.
            5 -> {
                this.secondaryValue = java.util.ArrayDeque<Any>()
                this.tertiaryValue = java.util.ArrayDeque<Any>()
                this.quaternaryValue = java.util.ArrayDeque<Any>()
            }
            // Type 13 starts with two empty LongSparse maps, an empty SparseArray and a Holder
            // with no value.
            13 -> {
                this.primaryValue = LongSparse(0)
                this.secondaryValue = android.util.SparseArray<Any>()
                this.tertiaryValue = Holder(null)
                this.quaternaryValue = LongSparse(0)
            }

            else -> {
                // This is the layout `getInstance` gets with type 0: only the quaternary slot is
                // set, to an empty deque.
                this.primaryValue = null
                this.secondaryValue = null
                this.tertiaryValue = null
                this.quaternaryValue = java.util.ArrayDeque<Any>()
            }
        }
    }

    /**
     * Image-loader builder role (type 7): it keeps the application context rather than the passed
     * one and starts from RequestDefaults.DEFAULT. The tertiary slot stays null, so `build` falls
     * back to empty component lists.
     */
    constructor(context: Context) {
        this.type = 7
        this.primaryValue = context.applicationContext
        this.secondaryValue = RequestDefaults.DEFAULT
        this.tertiaryValue = null
        this.quaternaryValue = LoaderOptions()
    }

    /**
     * Icon-generator roles. The slot layout differs between type 3 and every other type, and
     * `createIcon` casts the slots to match: type 3 puts the stroke context in tertiary and the
     * color source in quaternary, while other types put the drawable loader in secondary and the
     * mixed-fill wrapper in quaternary.
     */
    constructor(context: Context, style: IconStyle, path: Path, type: Int) {
        this.type = type
        when (type) {
            3 -> {
                this.primaryValue = path
                this.secondaryValue = ContextThemeWrapper(context, R.style.AnyconsMixedFill)
                this.tertiaryValue = style.theme.getStrokeContext(context)
                this.quaternaryValue = style.colorSource
            }
            else -> {
                this.primaryValue = path
                this.secondaryValue = ThemedDrawableLoader(context, style.theme)
                this.tertiaryValue = style.colorSource
                this.quaternaryValue = ContextThemeWrapper(context, R.style.AnyconsMixedFill)
            }
        }
    }

    /**
     * Serial-executor role (type 15). The primary slot wraps the given ExecutorService in a
     * SerialTaskExecutor, and the secondary slot holds a dispatcher built from that same
     * SerialTaskExecutor instance; `execute` submits through the primary slot.
     */
    constructor(assistant : ExecutorService) {
        this.type = 15
        this.tertiaryValue = Handler(Looper.getMainLooper())
        this.quaternaryValue = DispatchExecutor(2, this)
        val serialExecutor = SerialTaskExecutor(assistant)
        this.primaryValue = serialExecutor
        this.secondaryValue = CoreUtils.asDispatcher(serialExecutor)
    }

    constructor(dag: ArrayFrozenList?, source: ListSource, format: ListFormat, options: ListOptions) {
        this.type = 8
        // A null list argument becomes the shared empty list, so the primary slot is never null in
        // this role.
        val items = if (dag != null)
            FrozenList.copyOf(dag) else ArrayFrozenList.EMPTY

        this.primaryValue = items
        this.secondaryValue = source
        this.tertiaryValue = format
        this.quaternaryValue = options
    }

    /**
     * Font dialog role (type 6): `pickFontScale`, `continueWith` and `importFont` read the dialog
     * host from the primary slot and the Highly instance from the quaternary slot.
     */
    constructor(highly: Highly, aspect: FontScreenParts) {
        this.type = 6
        this.quaternaryValue = highly
        this.primaryValue = aspect.dialogHost
        this.secondaryValue = aspect.owner
        this.tertiaryValue = aspect.events
    }

    /**
     * Cache-index role (type 1). The tertiary SparseArray buffers pending row writes by entry id
     * until `storeChanges` or `storeAll` commits them. The primary slot (hex uid) and quaternary
     * slot (table name) stay unset until `initialize` runs, so `initialize` must come before any
     * storage call.
     */
    constructor(provider: DatabaseProvider) {
        this.type = 1
        this.secondaryValue = provider
        this.tertiaryValue = SparseArray<CachedEntry?>()
    }

    constructor(owner: EntryOwner, name: String, data: EntryData, callback: EntryCallback) {
        this.type = 11
        this.secondaryValue = owner
        this.primaryValue = name
        this.tertiaryValue = data
        this.quaternaryValue = callback
    }

    /**
     * Cleanup role (type 9): the CleanupJob is launched in the given scope while the constructor
     * runs, so the slots are assigned before the launch. `removeUnusedItems` later uses the
     * shortcut store (tertiary) and the hosted-item store (quaternary).
     */
    constructor(scope: TaskScope, source: ItemSource, options: ItemOptions, shortcuts: ShortcutStore,
            hostedItems: HostedItemStore) {
        this.type = 9
        this.primaryValue = source
        this.secondaryValue = options
        this.tertiaryValue = shortcuts
        this.quaternaryValue = hostedItems
        CoroutineBuilders.launch(scope, null, CleanupJob(this, null), 3)
    }

    /**
     * Work-queue role (type 12): the tertiary slot is a channel of capacity Int.MAX_VALUE, and the
     * quaternary counter records how many items `enqueue` has accepted. The close callback is
     * attached only when the scope's context carries a Job; without one, `onClosed` is never
     * registered.
     */
    constructor(scope: WorkScope, onClosed: ClosedCallback, processor: ItemProcessor) {
        this.type = 12
        this.primaryValue = scope
        this.secondaryValue = processor
        this.tertiaryValue = ChannelFactory.create(Int.MAX_VALUE, 0, 6)
        this.quaternaryValue = AtomicInteger(0)
        val job = scope.context.get(LookupSupport.jobKey) as kotlinx.coroutines.Job?
        job?.onCompletion(CloseHandler(onClosed, 3, this))
    }

    /**
     * Scope role (type 16). The tertiary map holds this scope's variables, and a key present in
     * the quaternary map makes `define` and `assign` return without changing anything in that
     * scope. The primary slot links to the enclosing scope, or is null at the root.
     */
    constructor(parent: FilterHolder?, evaluator: Evaluator) {
        this.type = 16
        this.tertiaryValue = HashMap<String, ScriptValue>()
        this.quaternaryValue = HashMap<String, ScriptValue>()
        this.primaryValue = parent
        this.secondaryValue = evaluator
    }

    constructor(activity: HomeActivity, section: HomeSection, sectionState: HomeSectionState,
            button: ExtendedFloatingActionButton) {
        this.type = 10
        this.primaryValue = activity
        this.secondaryValue = section
        this.tertiaryValue = sectionState
        this.quaternaryValue = button
    }

    /**
     * Subtitle-parser role (type 14): two reusable byte readers (raw and inflated packet) plus the
     * header state that `parse` needs. Only the first element of the list is read; it is decoded
     * as UTF-8 text.
     */
    constructor(initialization: List<*>) {
        this.type = 14
        this.primaryValue = ByteReader()
        this.secondaryValue = ByteReader()
        val parsed = ParsedPalette()
        this.tertiaryValue = parsed
        val header = String(initialization[0] as ByteArray, StandardCharsets.UTF_8).trim { it <= ' ' }
        // The split accepts both LF and CRLF line endings; lines that start with neither prefix
        // are ignored.
        for (line in header.split(Regex("\\r?\\n"))) {
            if (line.startsWith("palette: ")) {
                // 9 is the length of "palette: ". Each comma-separated entry is read as base-16,
                // so "palette: 000000, ffffff" gives [0, 16777215]; an entry that fails to parse
                // leaves 0 at its index.
                val values = line.substring(9).split(",")
                parsed.palette = IntArray(values.size)
                for (i in values.indices) {
                    val colors = parsed.palette!!
                    val value = values[i].trim { it <= ' ' }
                    var color = 0
                    try {
                        color = Integer.parseInt(value, 16)
                    } catch (e: RuntimeException) {
                        // Unreadable entries stay 0.
                    }
                    colors[i] = color
                }
            } else if (line.startsWith("size: ")) {
                // 6 is the length of "size: ", so "size: 720x480" gives width 720 and height 480.
                // Anything that does not split into exactly two parts is ignored and `hasSize`
                // stays false.
                val parts = line.substring(6).trim { it <= ' ' }.split("x")
                if (parts.size == 2) {
                    try {
                        // If the width parses but the height does not, the width is already
                        // stored, but `hasSize` stays false, so `parse` emits no image cues.
                        parsed.width = Integer.parseInt(parts[0])
                        parsed.height = Integer.parseInt(parts[1])
                        parsed.hasSize = true
                    } catch (e: RuntimeException) {
                        MediaLog.warn("Parsing IDX failed", e)
                    }
                }
            }
        }
    }

    /**
     * Writes into the nearest scope that already holds the name. If neither this scope nor any
     * ancestor defines it, the loop breaks on its first pass and the value lands in this scope.
     * Example: with the parent holding x, `child.assign("x", v)` replaces the parent's x. A null
     * value removes the name from the scope that was found.
     */
    fun assign(key: String, value: ScriptValue?) {
        var position: FilterHolder = this

        // Walk up to the scope that already defines the name.
        while (!(position.tertiaryValue as HashMap<String, ScriptValue>).containsKey(key)) {
            val source = position.primaryValue as FilterHolder?
            if (source == null || !source.isDefined(key)) {
                break
            }

            position = source
        }

        // Names present in the found scope's quaternary map are left unchanged, and no error is
        // raised.
        if ((position.quaternaryValue as HashMap<String, ScriptValue>).containsKey(key)) {
            return
        }

        val store = position.tertiaryValue as HashMap<String, ScriptValue>

        if (value == null) {
            store.remove(key)
        } else {
            store[key] = value
        }
    }

    /**
     * Walks from this scope through every parent and answers true on the first map that contains
     * the key.
     */
    fun isDefined(key: String): Boolean {
        var position: FilterHolder? = this

        do {
            if ((position!!.tertiaryValue as HashMap<String, ScriptValue>).containsKey(key)) {
                return true
            }

            position = position.primaryValue as FilterHolder?
        } while (position != null)

        return false
    }

    /**
     * Returns the value from the nearest scope holding the key, so a child's `define` shadows an
     * ancestor's value of the same name. An absent name throws IllegalArgumentException instead of
     * returning null; stored values are never null because null writes remove the key.
     */
    fun lookup(key: String): ScriptValue? {
        var source: FilterHolder? = this

        do {
            if ((source!!.tertiaryValue as HashMap<String, ScriptValue>).containsKey(key)) {
                return (source.tertiaryValue as HashMap<String, ScriptValue>)[key]
            }

            source = source.primaryValue as FilterHolder?
        } while (source != null)

        throw IllegalArgumentException("$key is not defined")
    }

    /**
     * Unlike `assign`, this always targets this scope and never climbs, so it creates a local name
     * that shadows any ancestor's.
     */
    fun define(key: String, value: ScriptValue?) {
        if ((this.quaternaryValue as HashMap<String, ScriptValue>).containsKey(key)) {
            return
        }

        val position = this.tertiaryValue as HashMap<String, ScriptValue>

        if (value == null) {
            position.remove(key)
        } else {
            position[key] = value
        }
    }

    /**
     * Promotes ready calls under this instance's lock, then submits them after the lock is
     * released. The failure path calls `finished`, which re-enters this method, and so runs
     * without this monitor held.
     */
    fun startReadyCalls() {
        val executableCalls = ArrayList<QueuedCall>()

        synchronized(this) {
            val ready = this.quaternaryValue as ArrayDeque<QueuedCall>
            val iterator = ready.iterator()
            while (iterator.hasNext()) {
                val call = iterator.next()
                // The total limit is checked before each candidate. Example: with 63 calls running
                // and two eligible calls ready, the first is promoted and the scan then stops with
                // the second still queued.
                if ((this.secondaryValue as ArrayDeque<QueuedCall>).size >= 64) break
                // A call whose per-host counter is already 5 stays in the ready deque in its
                // original order, and the scan moves on to later calls.
                if (call.callsPerHost.get() < 5) {
                    iterator.remove()
                    call.callsPerHost.incrementAndGet()
                    executableCalls.add(call)
                    (this.secondaryValue as ArrayDeque<QueuedCall>).add(call)
                }
            }
            runningCallsCount()
        }

        for (i in 0 until executableCalls.size) {
            val call = executableCalls[i]
            val executor = executorService()
            val clientCall = call.call
            try {
                try {
                    (executor as ThreadPoolExecutor).execute(call)
                    // Successful submission skips the `finished` call below; the running call is
                    // finished later through its own completion path.
                    continue
                } catch (e: RejectedExecutionException) {
                    // A rejected submission is turned into an InterruptedIOException whose cause
                    // is the rejection. The callback is only told of the failure when the call was
                    // not cancelled, and the call is then finished so that it leaves the running
                    // deque.
                    val ioException = InterruptedIOException("executor rejected")
                    ioException.initCause(e)
                    clientCall.abort(ioException)
                    val callback = call.callback
                    if (!clientCall.canceled) {
                        (callback.target as ResultSink).complete(FailureResult(ioException))
                    }
                }
            } catch (e: Throwable) {
                // Any other throwable still finishes the call before being rethrown, so the
                // running deque and the per-host counter do not keep a call that never started.
                clientCall.client.dispatcher.finished(call)
                throw e
            }
            clientCall.client.dispatcher.finished(call)
        }
    }

    fun evaluate(node: ScriptValue): ScriptValue {
        return (this.secondaryValue as Evaluator).evaluate(this, node)
    }

    fun evaluateAll(block: Block): ScriptValue {
        var result: ScriptValue = ScriptValue.NONE
        val iterator = block.indices()
        while (iterator.hasNext()) {
            val statement = block.statementAt(iterator.next() as Int)
            result = (this.secondaryValue as Evaluator).evaluate(this, statement)
            // A control signal ends the block early.
            if (result is ControlSignal) {
                break
            }
        }
        return result
    }

    /**
     * Undoes both counters taken in `startReadyCalls`: the per-host count here and the
     * running-deque entry in `finishCall`.
     */
    fun finished(call: QueuedCall) {
        call.callsPerHost.decrementAndGet()
        finishCall(this.secondaryValue as ArrayDeque<Any>, call)
    }

    /**
     * Finishing a call that is not in the deque, for example finishing it twice, throws
     * AssertionError. After a removal, the freed slot is used at once by starting more ready
     * calls.
     */
    fun finishCall(calls: ArrayDeque<Any>, call: Any) {
        synchronized(this) {
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        startReadyCalls()
    }

    fun runningCallsCount(): Int {
        return synchronized(this) {
            (this.secondaryValue as ArrayDeque<*>).size + (this.tertiaryValue as ArrayDeque<*>).size
        }
    }

    /**
     * Creates the pool on first use: no core threads, no thread limit and a 60-second idle
     * timeout. The SynchronousQueue hands each task straight to an idle or new thread, so the
     * number running at once is bounded only by the limit of 64 in `startReadyCalls`.
     */
    @Synchronized
    fun executorService(): ExecutorService {
        if (this.primaryValue as ThreadPoolExecutor? == null) {
            val factory = NamedThreadFactory(HttpCommon.clientName + " Dispatcher", false)
            this.primaryValue = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), factory)
        }
        return this.primaryValue as ThreadPoolExecutor
    }

    /**
     * The check runs once and is cached in secondaryValue.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        // Null means not checked yet. After the first call the cached answer is returned, whatever
        // context is passed later.
        if (this.secondaryValue as Boolean? == null) {
            this.secondaryValue = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED
        }
        if (!(this.secondaryValue as Boolean)) {
            Log.isLoggable("FirebaseMessaging", 3)
        }
        return this.secondaryValue as Boolean
    }

    fun hasNetworkStatePermission(context: Context): Boolean {
        // Same caching as above in the tertiary slot; 0 is the value of
        // PackageManager.PERMISSION_GRANTED.
        if (this.tertiaryValue as Boolean? == null) {
            this.tertiaryValue =
                context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        if (!(this.tertiaryValue as Boolean)) {
            Log.isLoggable("FirebaseMessaging", 3)
        }
        return this.tertiaryValue as Boolean
    }

    /**
     * A closed channel rethrows its close cause, or ClosedSendChannelException when it was closed
     * without one. Any other failed send fails the `check`, which throws IllegalStateException.
     */
    fun enqueue(item: WorkItem) {
        val result = (this.tertiaryValue as ItemChannel).trySendItem(item)
        if (result is ClosedSendResult) {
            val closed = if (ResultChecks.isClosed(result)) result else null
            val cause = closed?.cause
            throw cause ?: ClosedSendChannelException("Channel was closed normally")
        }
        check(result !is FailedSendResult)
        // Only the first pending item starts a drain job.
        if ((this.quaternaryValue as AtomicInteger).getAndIncrement() == 0) {
            val job = DrainJob(this, null)
            // Later items only raise the counter; they are left to the drain job that is already
            // running.
            CoroutineBuilders.launch(this.primaryValue as WorkScope, null, job, 3)
        }
    }

    /**
     * Shows a slider seeded with the current scale. Only the first returned value is used. An
     * empty result changes nothing, and picking the current scale again writes no preference and
     * sends no change notice.
     */
    suspend fun pickFontScale() {
        val highly = this.quaternaryValue as Highly
        val scale = highly.fontScale()
        val request = SliderRequest(0, scale)
        val result = (this.primaryValue as SheetDialogHost).showDialog(request) as SliderResult
        val values = result.values
        if (!values.isEmpty()) {
            val chosen = (CollectionHelpers.firstOf(values) as Number).toFloat()
            if (scale != chosen) {
                val editor = highly.prefs.edit()
                editor.putFloat("dralalio.launcher.key.MAIN_FONT_SCALE", chosen)
                editor.apply()
                highly.onFontScaleChanged()
            }
        }
    }

    /**
     * [pickFontScale] for callers that hand their continuation in: its saved state is a
     * [SuspendContinuation], which keeps the scale shown while the slider is open, and calls back
     * here when the dialog answers.
     */
    fun continueWith(continuation: ContinuationBase): Any? {
        // A label with its sign bit set marks a resumed call. Clearing the bit restores the real
        // step: Int.MIN_VALUE + 1 becomes 1. Any other continuation gets a fresh frame that starts
        // at step 0.
        val frame = if (continuation is SuspendContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            SuspendContinuation(this, continuation)
        }
        val highly = this.quaternaryValue as Highly
        val answer: Any?
        when (frame.label) {
            0 -> {
                ResultChecks.throwOnFailure(frame.result)
                // The current scale is kept in the frame, because a local variable would not
                // survive the suspension; step 1 compares against it.
                frame.spilledFloat = highly.fontScale()
                // The label is set before the call, so a resume after suspension enters step 1
                // with the dialog's answer in `frame.result`.
                frame.label = 1
                val host = this.primaryValue as SheetDialogHost
                @Suppress("UNCHECKED_CAST")
                answer = (host::showDialog as (SliderRequest, Continuation<Any?>) -> Any?)
                    .invoke(SliderRequest(0, frame.spilledFloat), frame)
                // When the dialog suspends, the marker goes back to the caller, and this method
                // runs again when the dialog answers.
                if (answer === COROUTINE_SUSPENDED) {
                    return answer
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(frame.result)
                answer = frame.result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val values = (answer as SliderResult).values
        if (!values.isEmpty()) {
            val chosen = (CollectionHelpers.firstOf(values) as Number).toFloat()
            if (frame.spilledFloat != chosen) {
                highly.prefs.edit().putFloat("dralalio.launcher.key.MAIN_FONT_SCALE", chosen).apply()
                highly.onFontScaleChanged()
            }
        }
        return Unit
    }

    suspend fun cleanUpItems() {
        // The unused-item query runs on the IO dispatcher. Removal is skipped when the query finds
        // nothing.
        val items = CoroutineBuilders.withContext(Dispatchers.IO, UnusedItemsQuery(this, null)) as List<*>
        if (!items.isEmpty()) {
            removeUnusedItems(items)
        }
    }

    /** The maintenance pass of the clean-up role (type 9): the unused items removed ([cleanUpItems]). */
    suspend fun process() = cleanUpItems()

    /**
     * Each shortcut is removed through the shortcut store; a NougatShortcutOpException is reported
     * and the loop continues. Hosted items go to the hosted-item store. Any other kind throws
     * SwitchCaseException with its item type, which stops the loop after the earlier items were
     * already removed.
     */
    suspend fun removeUnusedItems(views: List<*>) {
        AppLog.shared.debug("Removing " + views.size + " unused item info objects: " + views)
        for (element in views) {
            val listener = element as ItemInfo
            if (listener is ShortcutItemInfo) {
                try {
                    (this.tertiaryValue as ShortcutStoreImpl).removeShortcut(listener, false)
                } catch (attributes: NougatShortcutOpException) {
                    CoreUtils.reportError(attributes)
                }
            } else if (listener is HostedItemInfo) {
                (this.quaternaryValue as HostedItemStoreImpl).removeItem(listener)
            } else {
                throw SwitchCaseException(listener.descriptor.itemType)
            }
        }
    }

    override fun parseToSubtitle(data: ByteArray, offset: Int, length: Int): LegacySubtitle {
        return LegacySubtitles.parse(this, data, length)
    }

    /**
     * The instance id becomes lower-case hex, so 255 gives "ff". The table name is derived from
     * that hex string.
     */
    override fun initialize(uid: Long) {
        val hex = java.lang.Long.toHexString(uid)
        this.primaryValue = hex
        this.quaternaryValue = TableNames.join("ExoPlayerCacheIndex", hex)
    }

    /**
     * -1 from the version lookup means no version row exists for feature 1 and this instance, so
     * storage is reported as absent. SQL errors surface as DatabaseIOException.
     */
    @Throws(DatabaseIOException::class)
    override fun exists(): Boolean {
        val version = try {
            val readable = (this.secondaryValue as DatabaseProvider).readableDatabase
            val uid = this.primaryValue as String
            FeatureVersions.read(readable, 1, uid)
        } catch (e: SQLException) {
            throw DatabaseIOException(e)
        }
        return version != -1
    }

    /**
     * Records version 1 for this instance, then drops and recreates an empty table with columns
     * id, key and metadata. Callers run it inside an open transaction, so the version row and the
     * new table commit or roll back together.
     */
    @Throws(DatabaseIOException::class)
    fun recreateTable(db: SQLiteDatabase) {
        FeatureVersions.write(db, 1, this.primaryValue as String)
        val table = this.quaternaryValue as String
        db.execSQL("DROP TABLE IF EXISTS $table")
        db.execSQL(
            "CREATE TABLE $table (id INTEGER PRIMARY KEY NOT NULL,key TEXT NOT NULL,metadata BLOB NOT NULL)"
        )
    }

    /**
     * The version row and the table are removed in one transaction. The version row is deleted
     * only when the versions table exists in sqlite_master. If an error stops the transaction
     * before setTransactionSuccessful, endTransaction rolls back both steps.
     */
    @Throws(DatabaseIOException::class)
    override fun deleteStorage() {
        val db = this.secondaryValue as DatabaseProvider
        val uid = this.primaryValue as String

        try {
            val tableName = "ExoPlayerCacheIndex" + uid
            val database = db.writableDatabase

            database.beginTransactionNonExclusive()
            try {
                try {
                    if (DatabaseUtils.queryNumEntries(database, "sqlite_master", "tbl_name = ?",
                            arrayOf("ExoPlayerVersions")) > 0L) {
                        database.delete("ExoPlayerVersions", "feature = ? AND instance_uid = ?",
                            arrayOf(Integer.toString(1), uid))
                    }
                } catch (e: SQLException) {
                    throw DatabaseIOException(e)
                }
                database.execSQL("DROP TABLE IF EXISTS $tableName")
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } catch (e: SQLException) {
            throw DatabaseIOException(e)
        }
    }

    @Throws(IOException::class)
    override fun load(content: HashMap<String, CachedEntry>, idToKey: SparseArray<String>) {
        val provider = this.secondaryValue as DatabaseProvider
        StateChecks.ensure((this.tertiaryValue as SparseArray<*>).size() == 0)
        try {
            val readable = provider.readableDatabase
            val uid = this.primaryValue as String
            if (FeatureVersions.read(readable, 1, uid) != 1) {
                val writable = provider.writableDatabase
                writable.beginTransactionNonExclusive()
                try {
                    recreateTable(writable)
                    writable.setTransactionSuccessful()
                } finally {
                    writable.endTransaction()
                }
            }
            val database = provider.readableDatabase
            val table = this.quaternaryValue as String
            val cursor = database.query(table, COLUMNS, null, null, null, null, null)
            cursor.use {
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(0)
                    val key = cursor.getString(1)!!
                    val metadata = MetadataCodec.read(DataInputStream(ByteArrayInputStream(cursor.getBlob(2))))
                    content[key] = CachedEntry(id, key, metadata)
                    idToKey.put(id, key)
                }
            }
        } catch (e: SQLiteException) {
            // On a SQLite error both output maps are emptied before rethrowing, so the caller
            // never sees a partial load.
            content.clear()
            idToKey.clear()
            throw DatabaseIOException(e)
        }
    }

    @Throws(IOException::class)
    override fun storeAll(content: HashMap<String, CachedEntry>) {
        try {
            val database = (this.secondaryValue as DatabaseProvider).writableDatabase
            database.beginTransactionNonExclusive()

            try {
                recreateTable(database)
                val entries = content.values.iterator()

                while (entries.hasNext()) {
                    writeRow(database, entries.next())
                }

                database.setTransactionSuccessful()
                (this.tertiaryValue as android.util.SparseArray<*>).clear()

            } finally {
                database.endTransaction()
            }
        } catch (e: SQLException) {
            throw DatabaseIOException(e)
        }
    }

    @Throws(IOException::class)
    override fun storeChanges(content: HashMap<String, CachedEntry>) {
        val pending = this.tertiaryValue as android.util.SparseArray<CachedEntry?>
        // With no pending changes, no transaction is opened.
        if (pending.size() == 0) {
            return
        }

        try {
            val database = (this.secondaryValue as DatabaseProvider).writableDatabase
            database.beginTransactionNonExclusive()

            try {
                var position = 0

                // Example: a buffer of {3: null, 7: entry} deletes row 3 and replaces row 7 in one
                // transaction.
                while (position < pending.size()) {
                    val e = pending.valueAt(position)

                    // A null entry marks a removed row.
                    if (e == null) {
                        database.delete(this.quaternaryValue as String, "id = ?", arrayOf(Integer.toString(pending.keyAt(position))))
                    } else {
                        writeRow(database, e)
                    }

                    position += 1
                }

                database.setTransactionSuccessful()
                // The buffer is cleared only after success is marked. If a write throws, the
                // transaction rolls back and the buffer keeps every change for the next attempt.
                pending.clear()

            } finally {
                database.endTransaction()
            }
        } catch (e: SQLException) {
            throw DatabaseIOException(e)
        }
    }

    @Throws(IOException::class)
    fun writeRow(database: SQLiteDatabase, e: CachedEntry) {
        val byteArrOS = ByteArrayOutputStream()
        MetadataCodec.write(e.metadata, DataOutputStream(byteArrOS))
        val metadata = byteArrOS.toByteArray()
        val contentValues = ContentValues()

        contentValues.put("id", e.id)
        contentValues.put("key", e.key)
        contentValues.put("metadata", metadata)
        database.replaceOrThrow(this.quaternaryValue as String, null, contentValues)
    }

    /**
     * With the flag true, only the pending entry for that id is dropped and no row deletion is
     * queued. With it false, a null is recorded so the next `storeChanges` deletes the row with
     * that id.
     */
    override fun onRemove(e: CachedEntry, exists: Boolean) {
        val arr = (this.tertiaryValue as SparseArray<CachedEntry?>)
        if (exists) {
            arr.delete(e.id)
        } else {
            arr.put(e.id, null)
        }
    }

    /**
     * A later update for the same id overwrites the earlier pending one, so only the latest entry
     * is written.
     */
    override fun onUpdate(e: CachedEntry) {
        val arr = (this.tertiaryValue as SparseArray<CachedEntry?>)
        arr.put(e.id, e)
    }

    override fun parse(data: ByteArray, offset: Int, length: Int, options: OutputOptions, output: CueConsumer) {
        val buffer = this.primaryValue as ByteReader
        // The reader's limit is set to offset + length and its position to offset, so bytes
        // outside the given range are not read.
        buffer.reset(offset + length, data)
        buffer.setPosition(offset)
        // The Inflater is created once and reused for every later packet.
        if (this.quaternaryValue as Inflater? == null) {
            this.quaternaryValue = Inflater()
        }
        val inflater = this.quaternaryValue as Inflater
        val inflated = this.secondaryValue as ByteReader
        // When the packet inflates, the reader switches to the inflated bytes up to their limit;
        // otherwise the raw bytes are parsed.
        if (MediaUtils.inflate(buffer, inflated, inflater)) {
            val inflatedData = inflated.data
            buffer.reset(inflated.limit, inflatedData)
        }
        val decoder = this.tertiaryValue as ParsedPalette
        // Per-packet state is reset before each parse; -1 marks an offset that no command has set
        // yet.
        decoder.hasColors = false
        var cue: SubtitleCue? = null
        decoder.boundingBox = null
        decoder.topOffset = -1
        decoder.bottomOffset = -1
        val packetSize = buffer.bytesLeft()
        // The remaining byte count is taken before the size field is read, so the field must equal
        // the whole packet including its own two bytes. Example: 1000 bytes left and a field of
        // 1000 continues; anything else yields an empty cue list.
        if (packetSize >= 2 && buffer.readUnsignedShort() == packetSize) {
            val palette = decoder.palette
            if (palette != null && decoder.hasSize) {
                // Skip to the control sequence and read where the next one starts.
                buffer.skipBytes(buffer.readUnsignedShort() - 2)
                val nextSequence = buffer.readUnsignedShort()
                // Reads one command byte at a time until the next sequence's start or the end of
                // data.
                commands@ while (buffer.position < nextSequence && buffer.bytesLeft() > 0) {
                    val command = buffer.readUnsignedByte()
                    val colors = decoder.colors
                    when (command) {
                        // Commands 0, 1 and 2 take no argument bytes here and are passed over.
                        0, 1, 2 -> continue@commands
                        3 -> {
                            if (buffer.bytesLeft() < 2) {
                                break@commands
                            }
                            val first = buffer.readUnsignedByte()
                            val second = buffer.readUnsignedByte()
                            // Each nibble is a palette index, with the high nibble of the first
                            // byte going to colors[3]. Example: bytes 0x12 0x34 set colors[3..0]
                            // from palette entries 1, 2, 3 and 4.
                            colors[3] = ParsedPalette.colorAt(palette, first shr 4)
                            colors[2] = ParsedPalette.colorAt(palette, first and 0xf)
                            colors[1] = ParsedPalette.colorAt(palette, second shr 4)
                            colors[0] = ParsedPalette.colorAt(palette, second and 0xf)
                            decoder.hasColors = true
                        }
                        4 -> {
                            // Alpha nibbles apply to the colors in the same order, so command 4
                            // before command 3 stops the scan.
                            if (buffer.bytesLeft() < 2 || !decoder.hasColors) {
                                break@commands
                            }
                            val first = buffer.readUnsignedByte()
                            val second = buffer.readUnsignedByte()
                            colors[3] = ParsedPalette.applyAlpha(colors[3], first shr 4)
                            colors[2] = ParsedPalette.applyAlpha(colors[2], first and 0xf)
                            colors[1] = ParsedPalette.applyAlpha(colors[1], second shr 4)
                            colors[0] = ParsedPalette.applyAlpha(colors[0], second and 0xf)
                        }
                        5 -> {
                            if (buffer.bytesLeft() < 6) {
                                break@commands
                            }
                            val b1 = buffer.readUnsignedByte()
                            val b2 = buffer.readUnsignedByte()
                            val b3 = buffer.readUnsignedByte()
                            val b4 = buffer.readUnsignedByte()
                            val b5 = buffer.readUnsignedByte()
                            val b6 = buffer.readUnsignedByte()
                            // Six bytes pack four 12-bit numbers. Right and bottom get +1, which
                            // turns inclusive ends into exclusive ones. Example: bytes 0x00 0x01
                            // 0x3F give left 0 and right (0x13F) + 1 = 320, so the width is 320.
                            decoder.boundingBox = Rect(
                                (b1 shl 4) or (b2 shr 4),
                                (b4 shl 4) or (b5 shr 4),
                                (((b2 and 0xf) shl 8) or b3) + 1,
                                (((b5 and 0xf) shl 8) or b6) + 1
                            )
                        }
                        6 -> {
                            if (buffer.bytesLeft() < 4) {
                                break@commands
                            }
                            // These are the reader positions where the two row passes below start
                            // decoding.
                            decoder.topOffset = buffer.readUnsignedShort()
                            decoder.bottomOffset = buffer.readUnsignedShort()
                        }
                        else -> break@commands
                    }
                }
            }
            // A bitmap is produced only when the header gave a palette and a size, colors were
            // set, a box of at least 2×2 exists and both row offsets were read.
            if (decoder.palette != null && decoder.hasSize && decoder.hasColors) {
                val box = decoder.boundingBox
                if (box != null && decoder.topOffset != -1 && decoder.bottomOffset != -1 && box.width() >= 2
                        && box.height() >= 2) {
                    val width = box.width()
                    // Example: a 320×40 box gives a 12800-pixel ARGB array.
                    val pixels = IntArray(box.height() * width)
                    val bits = BitReader()
                    buffer.setPosition(decoder.topOffset)
                    bits.reset(buffer)
                    // Both passes write into the same pixel array: first the pass flagged true
                    // from the top offset, then the pass flagged false from the bottom offset.
                    decoder.decodeRows(bits, true, box, pixels)
                    buffer.setPosition(decoder.bottomOffset)
                    bits.reset(buffer)
                    decoder.decodeRows(bits, false, box, pixels)
                    val bitmap = Bitmap.createBitmap(pixels, box.width(), box.height(), Bitmap.Config.ARGB_8888)
                    // Position and size become fractions of the header frame size. Example: left
                    // 72 in a 720-wide frame gives 0.1.
                    val left = box.left.toFloat() / decoder.width
                    val top = box.top.toFloat() / decoder.height
                    val relativeWidth = box.width().toFloat() / decoder.width
                    val relativeHeight = box.height().toFloat() / decoder.height
                    cue = SubtitleCue(null, null, null, bitmap, top, 0, 0, left, 0, Int.MIN_VALUE, -3.4028235E38f,
                        relativeWidth, relativeHeight, false, Color.BLACK, Int.MIN_VALUE, 0.0f)
                }
            }
        }
        // Every call emits exactly one TimedCues, with an empty list when no bitmap was made.
        val cues = if (cue != null) FrozenList.of(cue) else ArrayFrozenList.EMPTY
        output.accept(TimedCues(-9223372036854775807L, 5000000L, cues))
    }

    /**
     * Copies the defaults, with only the last argument replaced by the frozen options. Both lazy
     * references are created here but not evaluated.
     */
    fun build(): ImageLoaderHandle {
        val options = this.quaternaryValue as LoaderOptions
        val optionSet = OptionSet(OptionMaps.freeze(options.entries))
        val defaults = this.secondaryValue as RequestDefaults
        val copy = RequestDefaults(defaults.interceptorDispatcher, defaults.fetcherDispatcher, defaults.decoderDispatcher,
            defaults.transformationDispatcher, defaults.transitionFactory, defaults.precision,
            defaults.bitmapConfig, defaults.allowHardware, defaults.allowRgb565, defaults.placeholder,
            defaults.error, defaults.fallback, defaults.memoryCachePolicy, optionSet)
        val loaderRef = LazyRef(LoaderInitializer(22, this))
        val defaultsRef = LazyRef(DefaultInitializer(20))
        // If the tertiary slot has no component lists, all five lists are the shared empty
        // instance.
        var components = this.tertiaryValue as ComponentLists?
        if (components == null) {
            val empty = EmptyItems.shared
            components = ComponentLists(empty, empty, empty, empty, empty)
        }
        val context = this.primaryValue as Context
        val core = ImageLoaderCore(context, copy, loaderRef, defaultsRef, components)
        return ImageLoaderHandle(core)
    }

    /**
     * Tasks run through the SerialTaskExecutor wrapping the executor given to the type 15
     * constructor.
     */
    fun execute(block: Runnable) {
        (this.primaryValue as SerialTaskExecutor).execute(block)
    }

    override fun reset() = Unit

    override fun replacementBehavior(): Int {
        return 2
    }

    /**
     * Type 2 always layers a themed foreground over a background tinted with the background color.
     * Other types tint one drawable with the foreground color. Both return a ShapedIcon clipped to
     * the stored path and filled with the base color.
     */
    override suspend fun createIcon(iconRes: Int, source: IconSource, size: Int, random: Random): Any {
        when (type) {
            2 -> {
                val colors = (this.tertiaryValue as ColorSource).resolveColors(source) as IconColors
                val foreground = (this.secondaryValue as ThemedDrawableLoader).loadDrawable(iconRes, colors.foreground)
                val background = (this.quaternaryValue as ContextThemeWrapper).getDrawable(iconRes)
                DrawableTint.tint(background, colors.background)
                val fill = IconFill(0, colors.base)
                val layered = LayerDrawable(arrayOf(background, foreground))
                return ShapedIcon(layered, fill, 0.62f, this.primaryValue as Path)
            }
            else -> {
                val colors = (this.quaternaryValue as ColorSource).resolveColors(source) as IconColors
                val background = colors.background
                var drawable = (this.tertiaryValue as Context).getDrawable(iconRes)
                DrawableTint.tint(drawable, colors.foreground)
                val base = colors.base
                // Only layer a backdrop when it differs from the base color.
                if (background != base) {
                    val backdrop = (this.secondaryValue as ContextThemeWrapper).getDrawable(iconRes)
                    DrawableTint.tint(backdrop, background)
                    drawable = LayerDrawable(arrayOf(backdrop, drawable))
                }
                val fill = IconFill(0, base)
                val path = this.primaryValue as Path
                return ShapedIcon(drawable, fill, 0.62f, path)
            }
        }
    }

    /**
     * The child shares the evaluator. Its `define` shadows names in this scope, while `assign` on
     * a name this scope holds writes through to this scope.
     */
    fun createChild() =
            FilterHolder(this, this.secondaryValue as Evaluator)

    companion object {
        @JvmField
        var instance: FilterHolder? = null

        // The column order matches the indexes read in `load`: 0 for id, 1 for key, 2 for
        // metadata.
        @JvmField
        val COLUMNS = arrayOf("id", "key", "metadata")

        @JvmStatic
        fun getInstance(): FilterHolder {
            // The class lock makes concurrent first calls create only one type 0 instance.
            synchronized(FilterHolder::class.java) {
                if (instance == null) {
                    instance = FilterHolder(0)
                }
                return instance!!
            }
        }

        // Cancelling the picker, or any result code other than RESULT_OK, returns without
        // updating the dialog. Any later failure ends in the SimpleReducer update at the bottom.
        @JvmStatic
        suspend fun importFont(holder: FilterHolder) {
            val dialogHost = holder.primaryValue as SheetDialogHost
            val highly = holder.quaternaryValue as Highly
            // Stays true unless the file is over the size limit below; it picks the target
            // directory and whether the font is registered.
            var small = true
            val intent = Intent("android.intent.action.GET_CONTENT")
                .addCategory("android.intent.category.OPENABLE").setType("*/*")
            val result = ActivityResults.awaitResult(highly.activity, intent, 5404) as ActivityResult?
            if (result == null || result.resultCode != Activity.RESULT_OK) {
                return
            }
            val data = result.data
            if (data != null) {
                val uri = data.data
                // A missing uri, or a feature set without custom fonts, skips the import and ends
                // in the failure update.
                if (uri != null && (highly.featureSource as FeatureProvider).currentFeatures().customFonts) {
                    val context = highly.context
                    val info = LookupSupport.queryFileInfo(context, uri)
                    if (info != null) {
                        val name = info.name as String?
                        if (name != null) {
                            // A missing file or a denied read counts as no stream and ends in the
                            // failure update.
                            val stream: InputStream? = try {
                                context.contentResolver.openInputStream(uri)
                            } catch (e: FileNotFoundException) {
                                null
                            } catch (e: SecurityException) {
                                null
                            }
                            if (stream != null) {
                                // Large files go to a separate directory and are not registered.
                                if (info.size > 8000000L) {
                                    small = false
                                }
                                val fontDir = highly.fontDir
                                val installed = try {
                                    // Both directories are created on each import; mkdir only
                                    // returns false when a directory already exists.
                                    fontDir.mkdir()
                                    val largeFontDir = highly.largeFontDir
                                    largeFontDir.mkdir()
                                    val targetDir = if (!small) largeFontDir else fontDir
                                    val file = File(targetDir, name)
                                    stream.use { input ->
                                        val basePath = targetDir.canonicalPath + File.separator
                                        // A name such as "../x" whose canonical path leaves the
                                        // target directory throws before anything is written.
                                        // `use` closes the input stream on both paths.
                                        if (!file.canonicalPath.startsWith(basePath)) {
                                            throw IOException("Font file name resolves outside its directory: $name")
                                        }
                                        FileOutputStream(file).use { output -> StreamUtils.copy(input, output) }
                                    }
                                    val typeface = Highly.loadTypeface(file)
                                    // An unreadable typeface deletes the copied file. A small font
                                    // that fails to register counts as failed, but its file is
                                    // kept.
                                    if (typeface == null) {
                                        file.delete()
                                        false
                                    } else if (small && !highly.registerFont(file)) {
                                        false
                                    } else {
                                        highly.applyFont(file, typeface)
                                        true
                                    }
                                } catch (e: Exception) {
                                    CoreUtils.reportError(e)
                                    false
                                }
                                // On success, the activity is notified, the code waits 50 ms and
                                // the dialog is updated with a FontReducer. The return skips the
                                // failure update at the end.
                                if (installed) {
                                    (highly.activity as FontChangeListener).onFontsChanged(highly.currentFont)
                                    Delays.delayFor(50L)
                                    FlowUtils.update(dialogHost, FontReducer(highly, holder, 0))
                                    return
                                }
                            }
                        }
                    }
                }
            }
            FlowUtils.update(dialogHost, SimpleReducer(9))
        }

        // `nextId` is post-incremented, so each call takes the current id and leaves the next one
        // for the following option.
        @JvmStatic
        fun addFontOption(builder: OptionListBuilder, section: OptionSection, title: CharSequence,
                summary: String?, typeface: Typeface, icon: OptionIcon?, checked: Boolean, defaults: Int) {
            // Bits in `defaults` mark arguments that fall back to their default value.
            val summaryText = if ((defaults and 8) != 0) null else summary
            // Example: `defaults` of 0x48 nulls the summary (8) and the icon (0x40) but keeps
            // `checked`, since 0x80 is clear.
            val iconValue = if ((defaults and 0x40) != 0) null else icon
            val checkedValue = if ((defaults and 0x80) != 0) false else checked
            val id = builder.nextId++
            OptionItems.add(builder, section, title, summaryText, FontOptionKey(id, typeface, null),
                null, iconValue, false, checkedValue, null, TypefaceStyler(21, typeface), 272)
        }
    }
}
