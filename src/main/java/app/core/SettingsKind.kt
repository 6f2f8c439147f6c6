/*
 * Implements many small callback interfaces in one class keyed by an integer type code, and most
 * methods either return fixed values or branch on that code. The companion holds ten shared
 * instances and static helpers for an HTTP GET connection, a manufacturer-specific autostart
 * intent, a chooser launch, and building an instance from calendar item style attributes. Settings
 * parsing turns a JSON object into crash report settings, with a default for every key except
 * "features". The autostart dialog detects the suggestion level on the IO dispatcher, builds a
 * spanned message, and posts it to the host.
 */
package app.core

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.google.android.material.R as MaterialR
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import dralalio.launcher.R
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * The type code is only checked in createMap (14) and readPoint (5); every other method behaves
 * the same for all codes.
 */
class SettingsKind(val type: Int) :
    ComponentResolver, ParserSource, PointReader, ScaleProvider, FloatSource, StackTrimmer, SettingsMapper, ResultDispatcher, NotificationSource, BindingKey2 {

    companion object {
        var current: SettingsKind? = null

        val TYPE_ONE = SettingsKind(1)
        val TYPE_TWO = SettingsKind(2)
        val TYPE_THREE = SettingsKind(3)
        val TYPE_FOUR = SettingsKind(4)
        val TYPE_FIVE = SettingsKind(5)
        val TYPE_SIX = SettingsKind(6)
        val TYPE_SEVEN = SettingsKind(7)
        val TYPE_EIGHT = SettingsKind(8)
        val TYPE_NINE = SettingsKind(9)
        val TYPE_TEN = SettingsKind(10)

        fun isNotClassName(c: NamedEntry): Boolean {
            val name = c.name()
            // Compares the last six characters to ".class", ignoring case. "Main.class" starts the
            // region at 4, matches, and gives false. "Main.kt" gives true, and so does any name
            // shorter than six characters, because the region start is negative.
            return !name.regionMatches(name.lastIndex - ".class".lastIndex, ".class", 0, ".class".length, true)
        }

        @Throws(IOException::class)
        fun openGetConnection(s: String): ConnectionResult {
            // The caller owns the returned connection. A failure in openConnection or connect
            // propagates as IOException.
            val conn = URL(s).openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connect()
            return ConnectionResult(conn)
        }

        fun getAutostartIntent(): Intent? {
            val intent = Intent()
            // Locale.ROOT keeps the match independent of the device locale. A manufacturer with no
            // mapping returns null, so callers must handle null.
            val component = when (Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                "xiaomi" -> ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
                "letv" -> ComponentName("com.letv.android.letvsafe","com.letv.android.letvsafe.AutobootManageActivity")
                "oppo" -> ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")
                "vivo" -> ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")
                "honor" -> ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")
                else -> return null
            }
            // The intent carries only an explicit component and no action, so it is resolved only
            // when started.
            intent.component = component
            return intent
        }

        /**
         * The default bundle is built fresh on every call that omits it.
         */
        fun startChooser(kind: SettingsKind, context: Context, intent: Intent, bundle: Bundle? =
            LaunchOptions.createBundle(context, null)) {
            try {
                val chooser = Intent.createChooser(intent, null).apply {
                    // NEW_TASK lets a non-activity context start the chooser.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                }

                context.startActivity(chooser, bundle)
            } catch (e: ActivityNotFoundException) {
                // Only ActivityNotFoundException is caught; any other exception from startActivity
                // propagates.
                Messages.show(context, R.string.error_unknown, context, 0)
            }
        }

        fun createFromStyle(context: Context, styleResId: Int): SettingsKind {
            // A zero style id is rejected before any attributes are read. The result is always a
            // new instance with type 13, whatever the attributes hold.
            Checks.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            val array =
                context.obtainStyledAttributes(styleResId, StyleableArrays.CALENDAR_ITEM_STYLE)
            // Styleable indices 0, 2, 1 and 3 are read into left, top, right and bottom, so the
            // index order differs from the Rect argument order.
            val insetLeft = array.getDimensionPixelOffset(0, 0)
            val insetTop = array.getDimensionPixelOffset(2, 0)
            val insetRight = array.getDimensionPixelOffset(1, 0)
            val insetBottom = array.getDimensionPixelOffset(3, 0)
            val itemInsets =
                Rect(insetLeft, insetTop, insetRight, insetBottom)
            // The remaining attributes are read but their values are not kept. They are read by
            // Material's index constants: the generated R orders them by attribute id, not by name.
            StyledResources.read(context, array, MaterialR.styleable.MaterialCalendarItem_itemFillColor)
            StyledResources.read(context, array, MaterialR.styleable.MaterialCalendarItem_itemTextColor)
            StyledResources.read(context, array, MaterialR.styleable.MaterialCalendarItem_itemStrokeColor)
            array.getDimensionPixelSize(MaterialR.styleable.MaterialCalendarItem_itemStrokeWidth, 0)
            AppearanceModels.builder(
                context,
                array.getResourceId(
                    MaterialR.styleable.MaterialCalendarItem_itemShapeAppearance,
                    0,
                ),
                array.getResourceId(MaterialR.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0),
            )
                .build()
            // Recycling comes after the last read, because a recycled TypedArray must not be read
            // again.
            array.recycle()
            val kind = SettingsKind(13)
            // Insets are validated only after the array is recycled, so a negative inset fails
            // here, not during reading.
            Checks.checkNonNegative(itemInsets.left)
            Checks.checkNonNegative(itemInsets.top)
            Checks.checkNonNegative(itemInsets.right)
            Checks.checkNonNegative(itemInsets.bottom)
            return kind
        }
    }

    override fun getNotificationData(envelope: MessageEnvelope): Any? {
        // The payload must be a Bundle, or the cast throws. A missing "notification_data" key
        // gives null.
        val data = (envelope.payload() as Bundle).getParcelable<Intent>("notification_data")
        if (data != null) {
            return NotificationIntent(data)
        }
        return null
    }

    override fun shouldShow(value: Float): Boolean = false

    @Throws(JSONException::class)
    override fun parseSettings(logger: Any?, obj: JSONObject): CrashReportSettings {
        val info = obj
        info.optInt("settings_version", 0)
        val cacheMaxAge = info.optInt("cache_duration", 3600)
        val sampleWeight = info.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val baseValue = info.optDouble("on_demand_backoff_base", 1.2)
        val stepSize = info.optInt("on_demand_backoff_step_duration_seconds", 60)

        val session: LruCache2
        if (info.has("session")) {
            val sessionObj = info.getJSONObject("session")
            // Both the custom exception event limit and the second argument default to 8.
            session = LruCache2(sessionObj.optInt("max_custom_exception_events", 8), 8)
        } else {
            // With no "session" object, an empty JSONObject yields the same default of 8 as a
            // session missing the key.
            session = LruCache2(JSONObject().optInt("max_custom_exception_events", 8), 8)
        }

        val features = info.getJSONObject("features")
        val uploadCrashes = features.optBoolean("collect_reports", true)
        val uploadAnrs = features.optBoolean("collect_anrs", false)
        val uploadBuildIds = features.optBoolean("collect_build_ids", false)
        val flags = CrashFeatureFlags(uploadCrashes, uploadAnrs, uploadBuildIds)

        // "expires_at" is used as given. Otherwise the expiry is now plus cache_duration seconds,
        // so the default 3600 gives now + 3,600,000 ms.
        val expiresAt = if (info.has("expires_at")) {
            info.optLong("expires_at")
        } else {
            val cacheDurationSeconds = cacheMaxAge
            // Multiplying by 1000L promotes the product to Long, so large durations do not
            // overflow Int.
            val duration = cacheDurationSeconds * 1000L
            val millis = System.currentTimeMillis()
            duration + millis
        }

        return CrashReportSettings(
            expiresAt,
            session,
            flags,
            sampleWeight,
            baseValue,
            stepSize,
        )
    }

    override fun createMap(): Any {
        return when (type) {
            // Type 14 gives a sorted TreeMap that is not thread-safe; every other type gives a
            // concurrent sorted map. None of the ten shared instances uses 14.
            14 -> TreeMap<Any, Any>()
            else -> ConcurrentSkipListMap<Any, Any>()
        }
    }

    override fun getUnsupported(): ValueHolder {
        return error("not implemented")
    }

    override fun resolve(container: ComponentContainer): Any {
        // Fetches the executor qualified with the Background annotation and wraps it with
        // SerialExecutors.
        return SerialExecutors.wrap(container.get(Qualified(Background::class.java, Executor::class.java)) as Executor)
    }

    override fun getDefaultScale(): Float {
        return 1.0f
    }

    override fun isUnsupported(value: Float): Boolean {
        return error("not implemented")
    }

    override fun dispatch(code: Int, serializable: Serializable?) {
    }

    override fun createViewModel(config: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        DefaultHelper(config.context as Context, config.name as String, config.callback as SupportSQLiteOpenHelper.Callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery)

    override fun readPoint(reader: JsonTokenReader, scale: Float): Any {
        // Type 5 returns a scaled Float rather than a point; all other types peek the next token
        // and return a point.
        return when (type) {
            5 -> JsonValues.readFloat(reader) * scale

            else -> {
                val token = reader.peekToken()
                when (token) {
                    // Token codes 1 and 3 take the same path.
                    1 -> JsonValues.readPoint(reader, scale)

                    3 -> JsonValues.readPoint(reader, scale)

                    7 -> {
                        // For [10, 20] with scale 2 this yields PointF(20, 40).
                        val x = reader.nextDouble().toFloat() * scale
                        val y = reader.nextDouble().toFloat() * scale
                        val point = PointF(x, y)
                        // Skip any values that follow the two coordinates.
                        while (reader.hasNext()) {
                            reader.skipValue()
                        }
                        point
                    }

                    else -> throw IllegalArgumentException("Cannot convert json to point. Next token is " + JsonTokens.describe(token))
                }
            }
        }
    }

    override fun getDefaultFloat(): Float {
        return 0.0f
    }

    override fun trimStackTrace(elements: Array<out StackTraceElement>): Array<out StackTraceElement> {
        val maxStackTraceSize = 1024
        val trimmedFrames = maxStackTraceSize / 2
        // Traces of 1024 frames or fewer are returned unchanged, as the same array.
        if (elements.size <= maxStackTraceSize) {
            return elements
        }
        val newStackTrace = arrayOfNulls<StackTraceElement>(maxStackTraceSize)
        System.arraycopy(elements, 0, newStackTrace, 0, trimmedFrames)
        // For 1500 frames, the first 512 and the last 512 are kept, and frames 512 to 987 are
        // dropped.
        System.arraycopy(elements, elements.size - trimmedFrames, newStackTrace, trimmedFrames, trimmedFrames)
        // Both copies together fill all 1024 slots, so no nulls remain.
        return newStackTrace.requireNoNulls()
    }

    suspend fun loadCachedResult(context: Context): Any? {
        // Loading runs on the IO dispatcher. A null entry gives a null result.
        val entry = withContext(Dispatchers.IO) { CachedEntry.load(context) }
        return entry?.value
    }


    suspend fun showAutostartDialog(
        context: Context, host: ImageCache, requestId: Int,
        messageRes: Int, callback: PendingValue3
    ): Unit {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        // The URL path is the lowercased manufacturer when it appears in the list, otherwise
        // "general".
        val url = "https://dontkillmyapp.com/" + if (ArrayChecks.contains(
                arrayOf(
                    "huawei", "samsung", "oneplus", "xiaomi", "meizu", "asus", "wiko",
                    "lenovo", "oppo", "nokia", "sony", "google", "htc"
                ), manufacturer
            )
        ) {
            manufacturer
        } else {
            "general"
        }
        val level = withContext(Dispatchers.IO) { AutostartSuggestion.detect(context) }
        val msg = SpannableStringBuilder()
        msg.append(context.getString(messageRes))
            .append(' ')
        // Any level other than SUGGEST_NONE adds autostart text, an icon and a learn-more link.
        // SUGGEST_NONE adds restart text instead.
        if (level != AutostartSuggestion.SUGGEST_NONE) {
            msg.append(context.getString(R.string.dialog_notifications_broken_text_autostart_v2))
                .append(' ')
            val ext = AppNameProvider(
                context.getDrawable(R.drawable.ic_unthemed_launch), 1.2f,
                true
            )
            // start marks the "?" placeholder, start + 1 the narrow space, and start + 2 the first
            // character of the link text.
            val start = msg.length
            val text = context.getText(R.string.button_learn_more)
            msg.append("?").append('\u202f') // Unicode: Narrow No-Break Space (NNBSP)
                .append(text)
            // The link span covers exactly the button text, so it begins after both the
            // placeholder and the space.
            msg.setSpan(
                LinkSpan(
                    WriteAction(context, 26, url)
                ), start + 2, start + 2 + text.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The icon span is placed over the single "?" placeholder character.
            msg.setSpan(ext, start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            msg.append(context.getString(R.string.dialog_notifications_broken_text_restart))
        }
        // The message, level, URL and callback are handed to the host through HostActions.post
        // rather than shown here.
        HostActions.post(
            host, DispatchLambda(
                requestId, msg, level,
                context, host, url, callback
            )
        )
        return Unit
    }

    override fun isEmpty(): Boolean {
        // This always reports empty, whatever the type code.
        return true
    }
}
