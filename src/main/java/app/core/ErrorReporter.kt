/*
 * Collects static helpers for Java callers: error reporting, pricing of subscription offers,
 * reading product ids from purchase JSON, HTTP header checks and conversion, loading launcher
 * shortcuts, looking up the root shell, and bridging between executors and dispatchers. The
 * reporting overloads all end in logThrowable. It writes the stack trace to the debug logger and
 * then queues the throwable on the crash reporter's common worker. selectCheapestOffer filters
 * offers through isAllowedByRestrictions and prices each phase with parsePeriodDays. Shell state
 * is kept in cachedShells, shellBuilder and shellInitializing, guarded by the object's monitor in
 * getExecutionPath and by the cachedShells array's lock.
 */
package app.core

import android.content.Context
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.text.TextUtils
import android.view.View

import dralalio.launcher.util.PeriodParser.PeriodParsingException

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.topjohnwu.superuser.NoShellException

import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.Executor

import kotlin.NoWhenBranchMatchedException

import app.core.CrashlyticsHolder as CrashReporting
import app.core.DebugLog as LogHolder
import com.android.billingclient.api.BillingResult as BillingOutcome
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

import ninja.sesame.lib.bridge.v1.SesameFrontend
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction
import kotlinx.coroutines.asExecutor

object ErrorReporter {

    /** Fails when [owner] is not the owner that [target] reports for (a null target takes any). */
    @JvmStatic
    fun checkOwner(target: PendingOwner?, owner: PendingOwner) {
        // The owners are compared by identity, so an owner that is equal but a different object
        // still fails with IllegalStateException.
        check(target == null || target === owner) { "Refresh reported to another owner" }
    }

    /**
     * Lowercase digits indexed by nibble value; hexDigitValue maps them back and also accepts
     * uppercase.
     */
    @JvmField
    val HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    )
    @JvmField
    val lock = Any()
    @JvmField
    var initFlag = false
    /**
     * This is true only during a shell build in getExecutionPath. Finding it already true there
     * ends in NoShellException.
     */
    @JvmField
    var shellInitializing = false
    /**
     * Created on the first shell build and reused by later builds.
     */
    @JvmField
    var shellBuilder: ShellBuilder? = null
    @JvmField
    var reflectMethod: Method? = null
    /**
     * A single-slot cache for the main shell. getOrCreateShell reads and clears slot 0 while
     * holding this array's lock.
     */
    @JvmField
    val cachedShells = arrayOfNulls<RootShell>(1)

    // Hands the entries to the consumer in chunks of at most 999.
    @JvmStatic
    fun processInBatches(
        input: HashMap<Any?, Any?>,
        consumer: BatchConsumer
    ) {
        // The consumer gets the same buffer instance every time, and it is cleared straight after
        // accept returns. The consumer must therefore finish with or copy the entries before
        // returning.
        val limit = 999
        val buffer = HashMap<Any?, Any?>(limit)

        var count = 0

        for (key in input.keys) {
            buffer[key] = input[key]
            count++

            if (count == limit) {
                consumer.accept(buffer)
                buffer.clear()
                count = 0
            }
        }

        // Sends the remainder, so 2000 entries go out as 999, 999 and 2. An empty input never
        // calls the consumer.
        if (count > 0) {
            consumer.accept(buffer)
        }
    }

    @JvmStatic
    fun isAllowedByRestrictions(
        detail: SubscriptionOffer,
        allowedRestrictions: Set<String>
    ): Boolean {
        // An offer fails at its first tag that starts with restriction- and is absent from the
        // allowed set. For example, tags [restriction-x] with an empty set fail, while offers with
        // no such tags always pass.
        for (tag in detail.offerTags) {
            if (tag.startsWith("restriction-") && tag !in allowedRestrictions) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun describeMediaController(controller: MediaController): String {
        val sessionPackage = controller.packageName
        val state: PlaybackState? = controller.playbackState

        // When there is no playback state, the string shows null instead of the numeric state
        // code.
        return "MediaController(pn=$sessionPackage, playback=${state?.state ?: "null"})"
    }

    @JvmStatic
    fun resolveResourceName(view: View): String = try {
        view.context.resources.getResourceEntryName(view.id)
    } catch (e: Exception) {
        "UNKNOWN"
    }

    @JvmStatic
    fun resolveResourceName(context: Context, resId: Int): String = try {
        // An id of -1 counts as no id and gives UNKNOWN without a lookup. A failed lookup gives ?
        // followed by the number, for example ?123.
        if (resId != -1)
            context.resources.getResourceEntryName(resId)
        else
            "UNKNOWN"
    } catch (e: Exception) {
        "?$resId"
    }

    @JvmStatic
    fun parsePeriodDays(period: PricePhase): Double {
        val value = period.billingPeriod

        // PATTERN must match the whole string. Group 1 holds the sign and groups 2 to 5 hold the
        // year, month, week and day counts; a group that did not take part has start -1.
        val matcher = PeriodSyntax.PATTERN.matcher(value)

        if (matcher.matches()) {
            // The value is negative only when group 1 is exactly one minus character, and this
            // sign is passed into every component parse.
            val sign = if (matcher.start(1) >= 0 && matcher.end(1) == matcher.start(1) + 1 && value[matcher.start(1)] == '-') -1 else 1
            val yearStart = matcher.start(2)
            val yearEnd = matcher.end(2)
            val monthStart = matcher.start(3)
            val monthEnd = matcher.end(3)
            val weekStart = matcher.start(4)
            val weekEnd = matcher.end(4)
            val dayStart = matcher.start(5)
            val dayEnd = matcher.end(5)

            // A match with all four unit groups missing is rejected below, just like a string that
            // does not match.
            if (yearStart >= 0 || monthStart >= 0 || weekStart >= 0 || dayStart >= 0) {
                try {
                    val years = PeriodSyntax.parseComponent(yearStart, yearEnd, sign, value)
                    val months = PeriodSyntax.parseComponent(monthStart, monthEnd, sign, value)
                    val weeks = PeriodSyntax.parseComponent(weekStart, weekEnd, sign, value)
                    val days = PeriodSyntax.parseComponent(dayStart, dayEnd, sign, value)

                    // Weeks become days with overflow-checked arithmetic, so an overflow raises
                    // ArithmeticException rather than PeriodParsingException. Months and years use
                    // average lengths: one month gives 30.4167, one year 365.25, and two weeks and
                    // three days give 17.
                    val totalDays = Math.addExact(days, Math.multiplyExact(weeks, 7))
                    return (months * 30.4167) + (years * 365.25) + totalDays
                } catch (nfe: NumberFormatException) {
                    // A component that fails to parse as a number is reported together with the
                    // whole period string.
                    throw PeriodParsingException(value, nfe)
                }
            }
        }
        throw PeriodParsingException(value, null)
    }

    // Picks the offer with the lowest total price over a 730-day horizon.
    @JvmStatic
    fun selectCheapestOffer(
        product: ProductInfo,
        restrictions: Set<String>
    ): SubscriptionOffer? {
        // A null subscriptionOffers list, or one where every offer is filtered out, becomes an
        // empty list, and the method then returns null.
        val allowedOffers =
            product.subscriptionOffers?.filter { isAllowedByRestrictions(it, restrictions) }
                ?: emptyList()

        // A single allowed offer is returned without parsing any of its periods, so a malformed
        // period string does not throw in that case.
        if (allowedOffers.size <= 1) return allowedOffers.firstOrNull()

        return allowedOffers.minByOrNull { offer ->
            var totalPrice = 0.0
            // Offers are compared over a 730-day horizon, and each phase uses up part of it.
            var remainingDays = 730.0

            for (phase in offer.pricing.phases) {
                val mode = phase.recurrenceMode
                val price = phase.priceMicros

                // For mode 2, a phase lasts its period times billingCycleCount and adds its capped
                // days times priceMicros. For example, a 30.4167-day period with 3 cycles at
                // 1000000 adds 91.25 × 1000000 and leaves 638.75 days.
                if (mode == 2) {
                    val periodDays = parsePeriodDays(phase) * phase.billingCycleCount
                    val days = if (periodDays > remainingDays) remainingDays else periodDays
                    totalPrice += days * price
                    remainingDays -= periodDays
                    if (remainingDays < 0) remainingDays = 0.0
                } else {

                    // Any other mode covers the whole rest of the horizon at its price per period
                    // day. For example, a one-year phase at 12000000 with 638.75 days left adds
                    // about 2.1e7, and later phases add nothing because no days remain.
                    val proratedPrice = (price.toFloat() / parsePeriodDays(phase)) * remainingDays

                    totalPrice += proratedPrice
                    remainingDays = 0.0
                }
            }

            // minByOrNull keeps the first offer in list order when totals tie.
            totalPrice
        }
    }

    @JvmStatic
    fun resolvePeriodState(offer: SubscriptionOffer): TrialState {
        // Only a zero-priced first phase counts as a trial; a free phase further down the list is
        // ignored.
        val freePhase =
            offer.pricing.phases.firstOrNull()?.takeIf { it.priceMicros == 0L }
        return freePhase?.let {
            // The trial length is the parsed period truncated to whole days, so one month gives
            // 30. billingCycleCount is not applied.
            val freeDays = parsePeriodDays(it).toInt()
            FreeTrial(
                freeDays
            )
        } ?: NoTrial.INSTANCE
    }

    @JvmStatic
    fun emptyBuffer(): FreezableList {
        return FreezableList(0x0A)
    }

    /** A fresh list to build items in, the same as [emptyBuffer]; [freezeOrEmpty] ends it. */
    @JvmStatic
    fun createBuffer(): ItemList = emptyBuffer()

    @JvmStatic
    fun extractHistoryProductIds(record: PurchaseHistoryRecord): String {
        val ids = mutableListOf<String>()
        // The JSON is parsed fresh on each call, and malformed JSON throws JSONException.
        val json = JSONObject(record.originalJson)

        // productIds wins over productId when both keys are present.
        if (json.has("productIds")) {
            val arr = json.optJSONArray("productIds")
            arr?.let { a -> for (i in 0 until a.length()) ids.add(a.optString(i)) }
        } else if (json.has("productId")) {
            ids.add(json.optString("productId"))
        }

        // first() throws NoSuchElementException when neither key exists or the array is empty or
        // not an array. Only the first of several ids is returned.
        return ids.first()
    }

    @JvmStatic
    fun extractPurchaseProductIds(purchase: Purchase): String {
        val ids = mutableListOf<String>()
        val json = JSONObject(purchase.originalJson)

        if (json.has("productIds")) {
            val arr = json.optJSONArray("productIds")
            arr?.let {
                for (i in 0 until it.length()) {
                    ids.add(it.optString(i))
                }
            }
        } else if (json.has("productId")) {
            ids.add(json.optString("productId"))
        }

        // Follows the same rules as extractHistoryProductIds: the first id is returned, and no id
        // at all throws.
        return ids.first()
    }

    @JvmStatic
    fun getOrderId(purchase: Purchase): String = JSONObject(purchase.originalJson).optString("orderId")
        ?.takeIf { i -> !TextUtils.isEmpty(i) } ?: ""

    @JvmStatic
    fun filterSubscriptions(product: ProductInfo): List<SubscriptionOffer> {
        // Any product type other than subs throws IllegalArgumentException.
        require(product.productType == "subs") { "Failed requirement." }

        // With an empty allowed set, every offer that carries a restriction- tag is dropped.
        val restrictions = emptySet<String>()

        return product.subscriptionOffers
            ?.filter { detail ->
                isAllowedByRestrictions(detail, restrictions)
            } ?: emptyList()
    }

    @JvmStatic
    fun loadRecentShortcuts(
        source: ShortcutSource,
        app: AppEntry,
        flags: Int
    ): List<Any> {
        // Bit 0x02 selects start-page item types. isList is true when bit 0x04 is clear.
        val isStartPage = (flags and 0x02) != 0
        val isList = (flags and 0x04) == 0

        val repository = source as ShortcutRepository
        val activity = app.activity
        val user = activity.user
        val userProfiles = repository.userProfiles
        val serial = userProfiles.getSerialNumber(user)
        val sesame = repository.sesame as SesameIntegration
        val sesameAvailable = sesame.isAvailable()
        var result: List<Any> = emptyList()
        val listDeps = repository.listItemDeps
        val startDeps = repository.startItemDeps
        val service = repository.shortcutService
        val listCallbacks = listDeps.callbacks
        val listIcons = listDeps.iconProvider
        val listLabels = listDeps.labelProvider
        val startCallbacks = startDeps.callbacks
        val startIcons = startDeps.iconProvider
        val startLabels = startDeps.labelProvider
        val componentName = activity.component

        // The SesameFrontend path runs only when Sesame is available, isList is false, shortcuts
        // are enabled in settings and the activity belongs to the main user. In every other case
        // the plain query below runs.
        if (sesameAvailable && !isList && (repository.settings as LauncherSettings).getShortcutState().enabled &&
            activity.user == userProfiles.mainUser
        ) {
            val shortcuts: List<Any> = try {
                val query = ShortcutQuery(
                    componentName.packageName,
                    componentName.className,
                    serial,
                    service,
                    5
                )
                val records =
                    ShortcutQueries.query(service.api, true, false, query) as List<ShortcutRecord>

                records.map {
                    if (isStartPage) StartShortcutItem(it, startLabels, startIcons, startCallbacks)
                    else ListShortcutItem(it, listLabels, listIcons, listCallbacks)
                }
            } catch (e: Exception) {
                logThrowable(e)
                result
            }

            // Up to 8 Sesame recents are placed after the platform shortcuts, and items that
            // toShortcutItem turns into null are dropped.
            if (sesame.isRecentsEnabled()) {
                result = SesameFrontend.getRecentComponentShortcuts(componentName, true, 8)
                    .mapNotNull { sesame.toShortcutItem(it) }
            }

            return if (shortcuts.isEmpty()) result else shortcuts + result
        }

        try {
            val query = ShortcutQuery(
                componentName.packageName,
                componentName.className,
                serial,
                service,
                6
            )
            val records =
                ShortcutQueries.query(service.api, true, false, query) as List<ShortcutRecord>

            // Keeps five entries, letting up to three flagged ones replace the last unflagged ones.
            val filtered = if (records.size > 5) {
                // The first five records always go in. Each later record flagged 0x10 then raises
                // k and replaces the entry at index 5 - k. For example, with seven records where
                // only the last two are flagged, record 6 replaces index 4 and record 7 replaces
                // index 3. Flagged records among the first five use up those three slots.
                val acc = ArrayList<ShortcutRecord>(5)
                var k = 0
                for (record in records) {
                    val size = acc.size
                    val isMutable = (record.flags and 0x10) == 16
                    if (size < 5) {
                        acc.add(record)
                        if (isMutable) k++
                    } else if (isMutable && k < 3) {
                        k++
                        acc.removeAt(size - k)
                        acc.add(record)
                    }
                }
                acc
            } else {
                records
            }

            result = filtered.map {
                if (isStartPage) StartShortcutItem(it, startLabels, startIcons, startCallbacks)
                else ListShortcutItem(it, listLabels, listIcons, listCallbacks)
            }
        } catch (e: Exception) {
            // A failure is logged and an empty list is returned, because result is assigned only
            // after the mapping succeeds.
            logThrowable(e)
        }

        return result
    }

    @JvmStatic
    fun launchSesameShortcut(
        repository: ShortcutRepository,
        shortcut: SesameShortcut,
        action: ShortcutAction?,
        callback: LaunchCallback,
        flags: Int
    ): Any? = repository.launchShortcut(
        shortcut,
        if ((flags and 2) != 0) shortcut.actions.first() else action,
        callback
    )

    @JvmStatic
    suspend fun executeRequest(
        request: RequestSpec
    ): Request {
        // The request is built without a body, since null is passed as the body for the given
        // method.
        val builder = HttpRequestBuilder()
        builder.url(request.url)
        builder.method(request.method, null)

        val h1 = request.headers

        val h2 = ArrayList<String>(20)
        // Each value of a multi-valued header becomes its own pair, flattened as name, value,
        // name, value. Names are checked with checkHeaderName, while values are only trimmed.
        for ((key, values) in h1.data) {
            for (value in values) {
                checkHeaderName(key)
                h2 += key
                h2 += value.trim()
            }
        }
        val headers = h2.toTypedArray()

        val headersBuilder = HeadersBuilder(17)
        (headersBuilder.namesAndValues as ArrayList<String>).addAll(headers)
        builder.headers = headersBuilder

        return builder.build()
    }

    @JvmStatic
    fun logFormatted(
        message: String?,
        vararg args: Any?
    ) {
        // Calls with only a message, such as every call from logStackTrace, return here before any
        // formatting.
        if (args.isEmpty() || message == null || args.isEmpty()) {
            return
        }
        // A format string that does not fit the arguments throws IllegalFormatException, which is
        // caught here so that formatting cannot throw to the caller.
        try {
            String.format(Locale.US, message, *args)
        } catch (e: Throwable) {
            Arrays.toString(args)
        }
    }

    @JvmStatic
    fun logCallerLocation() {
        // Index 1 of a fresh stack trace is the frame of the method that called this one.
        val caller = Throwable().stackTrace[1]
        val fileName = caller.fileName
        val lineNumber = caller.lineNumber
    }

    @JvmStatic
    fun logStackTrace(throwable: Throwable) {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        throwable.printStackTrace(pw)
        val stackTrace = sw.toString()
        pw.close()

        val lines = stackTrace.split("\n")

        for (line in lines) {
            // Tabs in frame lines become four spaces, and each line is passed to logFormatted on
            // its own.
            val cleanedLine = line.replace("\t", "    ")
            logFormatted(cleanedLine)
        }
    }

    @JvmStatic
    fun reportStackTrace(throwable: Throwable) {
        // The whole trace goes to the debug logger as one string. The flush makes sure all of it
        // has reached the StringWriter first.
        val logger = LogHolder.logger
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        throwable.printStackTrace(pw)
        pw.flush()
        logger.log(sw.toString())
    }

    /** Reports an exception as logThrowable does. */
    @JvmStatic
    fun logException(exception: Exception) = logThrowable(exception)

    @JvmStatic
    fun logThrowable(throwable: Throwable?) {
        // !! throws NullPointerException on a null throwable before anything is logged.
        reportStackTrace(throwable!!)

        try {
            // The crash record is queued on the reporter's common worker rather than written on
            // the calling thread. Any exception while doing so is caught and only its message is
            // logged locally, so callers never see it.
            val core = CrashReporting.getInstance().crashlytics
            (core.workers.commonWorker as WorkerQueue).submit(
                RecordExceptionTask(
                    core,
                    throwable
                )
            )
        } catch (t2: Exception) {
            ("logging exception failed: " + t2.message)
                .apply {
                    LogHolder.logger.log(this)
                }
        }
    }

    /** Writes a warning and its cause to the local log; nothing is reported as a crash. */
    @JvmStatic
    fun logWarning(throwable: Throwable?, message: String) {
        LogHolder.logger.log("$message: $throwable")
    }

    @JvmStatic
    fun logThrowable(throwable: Exception?, string: String) {
        // The message and cause are wrapped in a RuntimeException, so the message becomes the
        // reported exception's text. A null cause is allowed here.
        logThrowable(RuntimeException(string, throwable))
    }

    @JvmStatic
    fun formatBillingResponse(result: BillingOutcome): String =
        "Billing code ${result.responseCode}: ${result.debugMessage}"

    @JvmStatic
    @Synchronized
    fun getExecutionPath(): RootShell {
        // A live cached shell is returned without building a new one.
        var shell = getOrCreateShell()

        if (shell == null) {
            // The flag is still set here when an earlier build threw before resetting it, or when
            // building re-enters this method on the same thread. Both cases end in
            // NoShellException.
            if (shellInitializing) {
                throw NoShellException("The main shell died during initialization")
            }

            shellInitializing = true

            if (shellBuilder == null) {
                shellBuilder = ShellBuilder().apply {
                    timeout = 20L
                }
            }

            shell = shellBuilder!!.build()
            shellInitializing = false
        }

        return shell
    }

    @JvmStatic
    fun getOrCreateShell(): RootShell? {
        val shell: RootShell?

        synchronized(cachedShells) {
            shell = cachedShells[0]

            // A shell with a negative status counts as dead. Its slot is cleared and null is
            // returned, so the caller builds a new shell.
            if (shell == null || shell.status < 0) {
                cachedShells[0] = null
                return null
            }
        }

        return shell
    }

    @JvmStatic
    fun checkHeaderValue(value: String, name: String) {
        for (i in value.indices) {
            val c = value[i]
            // Tab is the only control character allowed. Any other character below space, or at
            // 0x7f and above (which includes all non-ASCII), throws. For example, a newline at
            // index 3 reports 0x0a at 3.
            if (c != '\t' && (c < ' ' || c >= '\u007f')) {
                val message = HttpUtil.format("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                    if (HttpUtil.isSensitiveHeader(name)) "" else ": $value"

                throw IllegalArgumentException(message)
            }
        }
    }

    @JvmStatic
    fun toRequestModel(packet: Response): FetchedResponse {
        val code = packet.code
        val grouped = LinkedHashMap<String, MutableList<String>>()
        for ((name, value) in packet.headers) {
            // Names are lowercased and repeats are grouped in arrival order, so Set-Cookie sent
            // twice becomes set-cookie with both values.
            grouped.getOrPut(name.lowercase()) { ArrayList() }.add(value)
        }
        val headers = HeaderMap(MapHelpers.toReadOnly(grouped))
        return FetchedResponse(
            code,
            packet.sentAtMillis,
            packet.receivedAtMillis,
            headers,
            packet.body?.source()?.let(::SourceResponseBody),
            packet
        )
    }

    @JvmStatic
    fun asExecutor(dispatcher: CoroutineDispatcher): Executor = (dispatcher as? ExecutorCoroutineDispatcher)?.getExecutor()
        ?: DispatchingExecutor(dispatcher)

    @JvmStatic
    fun asCoroutineDispatcher(executor: Executor): CoroutineDispatcher {
        // Unwrapping a DispatchingExecutor returns the original dispatcher, so a round trip does
        // not nest one wrapper inside another.
        val file = (executor as? DispatchingExecutor)
        val dispatcher = file?.dispatcher
        if (dispatcher != null) {
            return dispatcher
        }
        val executorDispatcher = ExecutorDispatcher(executor)
        return executorDispatcher
    }

    @JvmStatic
    fun freezeOrEmpty(list: List<*>): FreezableList {
        // The cast throws ClassCastException for any list not created through emptyBuffer or
        // createBuffer.
        val freezable = list as FreezableList
        freezable.ensureMutable()
        freezable.frozen = true
        // After freezing, an empty list is swapped for the shared EMPTY instance.
        return if (freezable.count > 0) freezable else FreezableList.EMPTY
    }

    @JvmStatic
    fun checkHeaderName(name: String) {
        // Names must be non-empty and may use only visible ASCII from ! to ~. For example, "X Y"
        // fails at index 1 with 0x20.
        require(name.isNotEmpty()) { "name is empty" }

        for (i in name.indices) {
            val c = name[i]
            if (c < '!' || c >= '\u007f') {
                val message = HttpUtil.format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                throw IllegalArgumentException(message.toString())
            }
        }
    }

    @JvmStatic
    fun buildHeaders(vararg newHeaders: String): HttpHeaders {

        // An odd count cannot pair names with values, so (a, 1, b) throws.
        require(newHeaders.size % 2 == 0) {
            "Expected alternating header names and values"
        }

        // The array is copied so that trimming does not change the caller's varargs array.
        val headers = newHeaders.clone() as Array<String>

        for (i in headers.indices) {
            val header: String? = headers[i]

            // Java callers can pass null elements despite the declared type, and this turns them
            // into IllegalArgumentException.
            requireNotNull(header) {
                "Headers cannot be null"
            }

            headers[i] = header.trim()
        }

        // Checks run on the trimmed strings, so whitespace around names or values is accepted.
        // Names sit at even indexes and their values follow them.
        for (i in headers.indices step 2) {
            val name = headers[i]
            val value = headers[i + 1]
            checkHeaderName(name)
            checkHeaderValue(value, name)
        }

        return HttpHeaders(headers)
    }

    @JvmStatic
    fun hexDigitValue(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }

    @JvmStatic
    fun createModeController(mode: Int, host: ModeHost): Lazy<Any?> {
        // The mode is first mapped to an ordinal. Ordinal 0 gets a BasicModeController with no
        // config, 1 and 2 get DEFAULT config through property setters, and any other ordinal
        // throws.
        val ordinal = ModeOrdinals.ordinalOf(mode)
        if (ordinal == 0) {
            return BasicModeController(host)
        }
        val config = ModeConfig.DEFAULT
        return when (ordinal) {
            1 -> ConfiguredModeController().apply {
                this.host = host
                this.config = config
            }
            2 -> ExtendedModeController().apply {
                this.host = host
                this.config = config
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmStatic
    fun singletonOf(s: String): List<String> = Collections.singletonList(s)

    /** Kotlin's lazy(mode, initializer) as Java callers name it; mode as in [core.LazyFactory]. */
    @JvmStatic
    fun lazy(mode: Int, initializer: PendingValue3): LazyValue = core.LazyFactory.create(mode, initializer)

    /**
     * Makes the same LazyFactory call as lazy and lazyOf.
     */
    @JvmStatic
    fun createLazy(mode: Int, initializer: PendingValue3): LazyValue = core.LazyFactory.create(mode, initializer)

    @JvmStatic
    fun lazyOf(mode: Int, initializer: PendingValue3): LazyValue = core.LazyFactory.create(mode, initializer)

    /** Reports a recovered exception, the same as [logThrowable]. */
    @JvmStatic
    fun report(throwable: Throwable?) = logThrowable(throwable)

    /** Reports a recovered exception with a message, the same as [logThrowable] with one. */
    @JvmStatic
    fun report(throwable: Exception?, message: String) = logThrowable(throwable, message)

    /**
     * Takes any Throwable, while the other logException overload takes only Exception. Both
     * forward to logThrowable.
     */
    @JvmStatic
    fun logException(throwable: Throwable?) = logThrowable(throwable)

    /**
     * Forwards to logThrowable, which wraps the message and cause in a RuntimeException.
     */
    @JvmStatic
    fun logError(throwable: Exception?, message: String) = logThrowable(throwable, message)

    /** The dispatcher as an Executor (kotlinx's CoroutineDispatcher.asExecutor()). */
    @JvmStatic
    fun toExecutor(dispatcher: kotlinx.coroutines.CoroutineDispatcher): java.util.concurrent.Executor =
        dispatcher.asExecutor()
}
