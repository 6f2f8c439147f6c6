/*
 * Gathers small helpers for colors, view animations, HTTP responses, credentials and Firebase
 * wiring in one open class, whose instances differ only by an integer kind that is fixed at
 * construction. Static companion functions compute contrast-adjusted and dominant colors, build
 * activity launch options and reveal or enter animations, read and strip OkHttp response bodies,
 * and map credential error tags to exceptions. Instance methods implement many single-method
 * interfaces. Most of them delegate to these companion helpers or to platform calls, and a few
 * branch on kind. The companion's mutable fields are shared by every caller, and animationDelay
 * reads animatorDurationScale each time it runs.
 */
package app.core

import android.animation.Animator
import android.app.ActivityOptions
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewPropertyAnimator
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import com.google.android.material.shape.ShapePath
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.NoCredentialException
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.util.exception.ParseServerResponseException
import java.io.IOException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.NoWhenBranchMatchedException
import kotlin.math.hypot
import kotlin.math.max
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.Response

/**
 * create and createCollection branch on kind, and the other overrides ignore it, so the shared
 * KIND_* instances behave alike outside those two methods.
 */
open class AvatarColorHelper(@JvmField val kind: Int) :
	BindingKey2,
	com.google.firebase.inject.Provider<Any>,
	CollectionFactory,
	ExecutorFactory,
	TaskResultHandler,
	ScrollChangeCallback,
	CapacityCheck,
	ValueParser,
	ExitHandler,
	StackTraceTrimmer,
	ResponseParser,
	SizeFilter,
	TimeSource {
    companion object {

        /**
         * [color] made darker (or lighter, where [other] is the darker one) in L*a*b* lightness
         * until it has at least [minRatio] contrast with [other], as the foreground on it when
         * [isForeground], else as its background; unchanged when it already has. Both are taken
         * as opaque.
         */
        @JvmStatic
        fun ensureContrast(color: Int, other: Int, isForeground: Boolean, minRatio: Double): Int {
            // ORing with -0x1000000 forces alpha to 0xFF, because ColorUtils.calculateContrast
            // rejects a translucent background and both colors can end up in that position.
            val start = color or -0x1000000
            val against = other or -0x1000000
            // Swapping the argument order puts the candidate in the foreground or background slot,
            // as isForeground asks.
            fun contrastOf(candidate: Int): Double =
                if (isForeground) androidx.core.graphics.ColorUtils.calculateContrast(candidate, against)
                else androidx.core.graphics.ColorUtils.calculateContrast(against, candidate)
            if (contrastOf(start) >= minRatio) {
                return start
            }
            val lab = DoubleArray(3)
            androidx.core.graphics.ColorUtils.colorToLAB(start, lab)
            // Binary search for the lightness closest to the start that has the contrast, first
            // away from [other] and, where that end cannot reach it, the other way.
            fun search(darken: Boolean): Int? {
                // If the extreme lightness (0 or 100, with the same a* and b*) still falls short,
                // no lightness on this side can succeed, so null lets the caller try the other
                // direction.
                if (contrastOf(androidx.core.graphics.ColorUtils.LABToColor(if (darken) 0.0 else 100.0, lab[1], lab[2])) < minRatio) {
                    return null
                }
                // Darkening searches L* in [0, start], and lightening searches [start, 100]; best
                // starts at the extreme, which is known to pass, so it always meets minRatio.
                var low = if (darken) 0.0 else lab[0]
                var high = if (darken) lab[0] else 100.0
                var best = androidx.core.graphics.ColorUtils.LABToColor(if (darken) 0.0 else 100.0, lab[1], lab[2])
                // Fifteen halvings shrink an interval at most 100 wide to about 0.003 L* units.
                repeat(15) {
                    val middle = (low + high) / 2
                    val candidate = androidx.core.graphics.ColorUtils.LABToColor(middle, lab[1], lab[2])
                    if (contrastOf(candidate) >= minRatio) {
                        best = candidate
                        // On a pass, the bound moves toward the start lightness, so the search
                        // settles on the passing color closest to the original; a failure moves it
                        // back toward the extreme.
                        if (darken) low = middle else high = middle
                    } else {
                        if (darken) high = middle else low = middle
                    }
                }
                return best
            }
            // Darken first when the other color is at least as luminous, e.g. gray text on white;
            // equal luminances also darken first.
            val darkenFirst = androidx.core.graphics.ColorUtils.calculateLuminance(against) >=
                androidx.core.graphics.ColorUtils.calculateLuminance(start)
            // When neither direction reaches minRatio, the result is opaque black (-0x1000000) if
            // darkening was preferred, else opaque white (-0x1).
            return search(darkenFirst) ?: search(!darkenFirst)
                ?: if (darkenFirst) -0x1000000 else -0x1
        }

        /** Launch options that grow the started activity out of [view] (see [LaunchOptions.createBundle]). */
        @JvmStatic
        fun makeLaunchOptions(context: Context, view: View?): Bundle? = LaunchOptions.createBundle(context, view)

        @JvmField
        var cachedValue: Any? = null

        /**
         * animationDelay returns at once when this is 0; the default of 1 lets delays run.
         */
        @JvmField
        var animatorDurationScale: Float = 1f

        @JvmField
        val KIND_0 = KindHandler(0)

        /**
         * isDefaultType returns true for this instance, unlike the plain KIND_* instances.
         */
        @JvmField
        val DEFAULT: AvatarColorHelper = DefaultColorHelper()

        @JvmField
        val KIND_2 = AvatarColorHelper(2)

        @JvmField
        val KIND_3 = AvatarColorHelper(3)

        @JvmField
        val KIND_4 = AvatarColorHelper(4)

        @JvmField
        val KIND_5 = AvatarColorHelper(5)

        @JvmField
        val KIND_6 = AvatarColorHelper(6)

        @JvmField
        val KIND_7 = AvatarColorHelper(7)

        @JvmField
        val KIND_8 = AvatarColorHelper(8)

        @JvmField
        val KIND_9 = AvatarColorHelper(9)

        @JvmField
        val KIND_10 = AvatarColorHelper(10)

        @JvmStatic
        @Throws(ParseServerResponseException::class)
        fun readResponseBody(response: Response): String {
            try {
                val text = response.body?.let { body ->
                    body.source().use { source ->
                        val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                        source.readString(readBomAsCharset(source, charset))
                    }
                }
                // isNullOrBlank covers both a missing body (the let yields null) and text that is
                // only whitespace.
                if (text.isNullOrBlank()) {
                    throw ParseServerResponseException("empty response body", null)
                }
                return text
            } catch (ex: IOException) {
                throw ParseServerResponseException(2, ex)
            }
        }

        @JvmStatic
        fun isEndToEndHeader(name: String?): Boolean {
            return !"Connection".equals(
                name, ignoreCase = true) && !"Keep-Alive".equals(name, ignoreCase = true)
            && !"Proxy-Authenticate".equals(
                name,
                ignoreCase = true) && !"Proxy-Authorization".equals(name, ignoreCase = true)
            && !"TE".equals(name, ignoreCase = true) && !"Trailers".equals(
                name,
                ignoreCase = true) && !"Transfer-Encoding".equals(name, ignoreCase = true)
            && !"Upgrade".equals(name, ignoreCase = true)
        }

        /** Turns [view] on or off for input. */
        @JvmStatic
        fun setViewEnabled(view: View, enabled: Boolean) {
            view.isEnabled = enabled
        }

        @JvmStatic
        fun animateViewIn(view: View, slow: Boolean): ViewPropertyAnimator {
            // The view starts 30% of its height below its resting place and fully transparent,
            // e.g. a 200px-tall view starts 60px down; the returned animator lets callers chain
            // more settings before it starts on the next frame.
            view.translationY = view.height * 0.3f
            view.alpha = 0f

            val animator = view.animate().alpha(1f).translationY(0f)

            if (slow) {
                animator.setDuration(1250)
                animator.setInterpolator(SlowEnterInterpolator.INSTANCE)
            } else {
                animator.setDuration(1000)
                animator.setInterpolator(EnterInterpolator.INSTANCE)
            }

            return animator
        }

        @JvmStatic
        fun stripPayload(response: Response?): Response? {
            var response = response
            if (response?.body != null) {
                val builder = response.newBuilder()
                builder.body(null)
                response = builder.build()
            }
            return response
        }

        @JvmStatic
        fun credentialExceptionFor(key: String?, message: String?): GetCredentialException {
            if (key != null) {
                when (key) {
                    "GET_CANCELED_TAG" -> return GetCredentialCancellationException(message)

                    "GET_INTERRUPTED" -> return GetCredentialInterruptedException(message)

                    "GET_NO_CREDENTIALS" -> return NoCredentialException(message)
                }
            }

            return GetCredentialUnknownException(message)
        }

        // Adjusts color1 by binary search on its lightness until the contrast target is reached.
        @JvmStatic
        fun findContrastColor(
            color1: Int, color2: Int, dark: Boolean, targetRatio: Double): Int {
            // color1 is always the color adjusted: as from when dark, else as to; the other color
            // stays fixed.
            var from = if (dark) color1 else color2
            var to = if (dark) color2 else color1

            // The branch follows ContrastSpace.ordinalOf(1): 0 searches CIE L* and 1 searches HSL
            // lightness; in both, color1 comes back unchanged when the ratio already meets
            // targetRatio.
            when (ContrastSpace.ordinalOf(1)) {
                0 -> {
                    if (!(ColorConverter.contrastRatio(from, to) >= targetRatio)) {
                        val lab = DoubleArray(3)
                        ColorConverter.colorToLab(if (dark) from else to, lab)

                        // The Lab branch searches L* in [0, original L*]: with L* 60, the first
                        // try is 30, a contrast above the target moves low up, and low is
                        // returned.
                        var high = lab[0]
                        val labA = lab[1]
                        val labB = lab[2]
                        var low = 0.0

                        var step = 0
                        // The loop stops after 15 steps or once the interval is narrower than
                        // 1e-5, whichever comes first.
                        while (step < 15 && high - low > 1.0E-5) {
                            val mid = (low + high) / 2

                            if (dark) {
                                from = ColorConverter.labToColor(mid, labA, labB)
                            } else {
                                to = ColorConverter.labToColor(mid, labA, labB)
                            }

                            if (ColorConverter.contrastRatio(from, to) > targetRatio) {
                                low = mid
                            } else {
                                high = mid
                            }
                            step++
                        }

                        return ColorConverter.labToColor(low, labA, labB)
                    }
                }

                1 -> {
                    if (!(ColorConverter.contrastRatio(from, to) >= targetRatio)) {
                        val hsl = FloatArray(3)
                        ColorConverter.colorToHsl(if (dark) from else to, hsl)

                        // The HSL branch searches lightness in [original, 1.0]: a contrast above
                        // the target moves high down, and high is returned.
                        var low = hsl[2]
                        var high = 1.0f

                        var step = 0
                        while (step < 15 && high - low > 1.0E-5) {
                            val mid = (low + high) / 2
                            hsl[2] = mid

                            if (dark) {
                                from = ColorConverter.hslToColor(hsl)
                            } else {
                                to = ColorConverter.hslToColor(hsl)
                            }

                            if (ColorConverter.contrastRatio(from, to) > targetRatio) {
                                high = mid
                            } else {
                                low = mid
                            }
                            step++
                        }

                        hsl[2] = high
                        return ColorConverter.hslToColor(hsl)
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }

            return color1
        }

        @JvmStatic
        fun createKeyCredentials(context: Context, prefs: SharedPreferences): KeyCredentials {
            // The key text is Base64-decoded with default flags and parsed as an X.509 RSA public
            // key; a malformed spec surfaces as IOException.
            val publicKeyStr = EncodedKeyText(3).toString()
            var publicKey: PublicKey
            try {
                val decodedBytes = Base64.decode(publicKeyStr, 0)
                val keyFactory = KeyFactory.getInstance("RSA")
                publicKey = keyFactory.generatePublic(X509EncodedKeySpec(decodedBytes))
            } catch (e: NoSuchAlgorithmException) {
                throw e
            } catch (e: InvalidKeySpecException) {
                throw IOException("Invalid key specification: " + e)
            }

            // A random UUID is created on first use and saved with apply (asynchronous), so later
            // calls reuse the same id.
            var deviceId = prefs.getString("dralalio.launcher.key.srk3hJ8LmM", null)
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString()
                val editor = prefs.edit()
                editor.putString("dralalio.launcher.key.srk3hJ8LmM", deviceId)
                editor.apply()
            }

            val androidId =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // The identifier joins the stored UUID with the ANDROID_ID, so it changes if either
            // value changes.
            return KeyCredentials(publicKey, deviceId + androidId)
        }

        @JvmStatic
        suspend fun animationDelay(delayMs: Long) {
            if (animatorDurationScale == 0f) {
                return
            }

            delay(delayMs)
        }

        @JvmStatic
        fun createRevealAnimator(view: View, centerX: Int, centerY: Int): Animator {
            // left and bottom are offsets from the center to the right and bottom edges, so the
            // four hypot values are the distances to the four corners.
            val left = (centerX - view.width).toDouble()
            val bottom = (centerY - view.height).toDouble()

            val hypotenuse =
                doubleArrayOf(
                    hypot(centerX.toDouble(), centerY.toDouble()),
                    hypot(left, centerY.toDouble()),
                    hypot(centerX.toDouble(), bottom),
                    hypot(left, bottom))

            // The end radius is the distance to the farthest corner, so the circle covers the
            // whole view: a 100x50 view centered at (10,10) gets max(14.1, 90.6, 41.2, 98.5) =
            // 98.5.
            var maxDistance = hypotenuse[0]
            for (i in 1..3) {
                maxDistance = max(maxDistance, hypotenuse[i])
            }

            return ViewAnimationUtils.createCircularReveal(
                view, centerX, centerY, 0f, maxDistance.toFloat())
        }

        @JvmStatic
        fun makeTransitionOptions(context: Context, sourceView: View?): Bundle? {
            val options =
                if (sourceView != null) {
                    val sourceWidth = sourceView.measuredWidth
                    val sourceHeight = sourceView.measuredHeight

                    if (sourceWidth >= sourceHeight) {
                        ActivityOptions.makeScaleUpAnimation(
                            sourceView,
                            (sourceWidth - sourceHeight) / 2,
                            0,
                            sourceHeight,
                            sourceHeight)
                    } else {
                        ActivityOptions.makeScaleUpAnimation(
                            sourceView,
                            0,
                            (sourceHeight - sourceWidth) / 2,
                            sourceWidth,
                            sourceWidth)
                    }
                } else {
                    // Without a source view, the fallback is the slide-in-bottom / slide-out-top
                    // pair.
                    ActivityOptions.makeCustomAnimation(
                        context,
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_top)
                }

            return OptionsBundles.toBundle(options)
        }

        // Samples the region, finds the hue with the most saturation * value weight,
        // then picks the strongest sampled color of that hue.
        @JvmStatic
        fun dominantColor(
            helper: AvatarColorHelper, bitmap: Bitmap?, region: Rect?, flags: Int): Int {
            // Bit 4 in flags samples the whole bitmap and region may be null; otherwise region
            // must be non-null.
            val rect =
                if ((flags and 4) != 0) Rect(0, 0, bitmap!!.width, bitmap.height)
                else region!!

            // The stride aims at about 40 samples on a grid, never below 1: a 48x48 area gives
            // sqrt(2304/40) = 7, so 7 positions per axis and 49 samples.
            val rowStride = Math.sqrt(
                (rect.height() * rect.width()).toDouble() / 40
            ).toInt().coerceAtLeast(1)
            val hsv = FloatArray(3)
            val bucketWeights = FloatArray(360)
            val buckets = IntArray(40)

            var bingo = -1
            var bingoW = -1.0f

            var bucket = 0
            var y = rect.top
            while (y < rect.bottom) {
                var x = rect.left
                while (x < rect.right) {
                    val c = bitmap!!.getPixel(x, y)
                    // Pixels with alpha below 128 are skipped, and the rest are treated as fully
                    // opaque.
                    val transparent = ((c shr 24) and 0xFF) < 128
                    if (transparent) {
                        x += rowStride
                        continue  // ignore transparent pixels
                    }

                    val opaque = c or 0xFF000000.toInt() // force full alpha
                    Color.colorToHSV(opaque, hsv)
                    val hue = hsv[0].toInt()
                    if (hue >= 0 && hue < 360) {
                        // Only the first 40 usable samples are kept for the second pass, but every
                        // sample adds to its hue weight.
                        if (bucket < buckets.size) {
                            buckets[bucket] = opaque
                            bucket++
                        }
                        val weight = bucketWeights[hue] + hsv[1] * hsv[2]
                        bucketWeights[hue] = weight

                        // The strict comparison keeps the earlier hue when two weights tie.
                        if (weight > bingoW) {
                            bingo = hue
                            bingoW = weight
                        }
                    }
                    x += rowStride
                }
                y += rowStride
            }

            // If no sample is opaque enough, bingo stays -1, nothing matches in the second pass,
            // and black is returned.
            var result = Color.BLACK
            var bestWeight = -1.0f

            val sw = SparseArray<Float>()

            for (i in 0 until bucket) {
                val cl = buckets[i]
                Color.colorToHSV(cl, hsv)
                if (hsv[0].toInt() != bingo) {
                    continue  // ignore all colors which are not the dominant hue
                }

                // The key groups samples by saturation and value, e.g. s 0.5, v 0.8 gives 50 +
                // 8000 = 8050; weights accumulate per key, and the first color to reach the
                // highest running sum wins.
                val key = (100 * hsv[1]).toInt() + (10000 * hsv[2]).toInt()
                var cw = hsv[1] * hsv[2]
                val previous: Float? = sw.get(key)
                if (previous != null) {
                    cw += previous
                }
                sw.put(key, cw)
                if (cw > bestWeight) {
                    result = cl
                    bestWeight = cw
                }
            }

            return result
        }
    }

    /**
     * Kind 4 gets the Lightweight-qualified executor from the Firebase component container, and
     * any other kind gets the Background one, both wrapped by ExecutorWrappers.
     */
    override fun create(container: ComponentContainer): Any {
		when (kind) {
			4 -> return ExecutorWrappers.wrap(container.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor)
			else -> return ExecutorWrappers.wrap(container.get(Qualified(Background::class.java, Executor::class.java)) as Executor)
		}
    }

    // Collapses repeated cycles of frames, keeping at most a few repetitions of each cycle.
    override fun collapseStackTrace(full: Array<StackTraceElement>): Array<StackTraceElement> {
		// length counts consecutive repetitions of the current cycle; copies are made only while
		// it is below limit, so a two-frame cycle repeated 12 times keeps 10 copies.
		val limit = 10
		val nonCyclic = arrayOfNulls<StackTraceElement>(full.size)
		var nonCyclicIndex = 0
		var length = 1
		// The map stores the latest index of each frame, so cycle below is the distance back to
		// its previous occurrence.
		val indicesByLoc = HashMap<StackTraceElement, Int>()
		var i = 0
		while (i < full.size) {
			val loc = full[i]
			val already = indicesByLoc[loc]
			var last = i
			var cyclic = false
			if (already != null) {
				val cycle = i - already
				// The bounds check ensures a full cycle of cycle frames fits after i before they
				// are compared with the frames starting at the earlier index.
				if (i + cycle <= full.size) {
					var j = 0
					while (j < cycle && full[already + j] == full[i + j]) {
						j++
					}
					if (j >= cycle) {
						if (length < limit) {
							System.arraycopy(full, i, nonCyclic, nonCyclicIndex, cycle)
							nonCyclicIndex += cycle
							length++
						}
						// A matched cycle is consumed whole, copied or not, so scanning resumes
						// after it.
						last = i + cycle - 1
						cyclic = true
					}
				}
			}

			if (!cyclic) {
				nonCyclic[nonCyclicIndex] = full[i]
				++nonCyclicIndex
				// Any frame that does not start a repeat resets the repetition count.
				length = 1
			}
			indicesByLoc[loc] = i
			i = last + 1
		}
		val result = arrayOfNulls<StackTraceElement>(nonCyclicIndex)
		System.arraycopy(nonCyclic, 0, result, 0, nonCyclicIndex)

		// When nothing was dropped, the original array is returned instead of the copy.
		@Suppress("UNCHECKED_CAST")
		return if ((nonCyclicIndex < full.size)) result as Array<StackTraceElement> else full
    }

    @Throws(ParseServerResponseException::class)
    override fun parse(response: Response, codec: JsonCodec): Any {
		// codec is not used; the raw body text is the result.
		return readResponseBody(response)
    }

    suspend fun hasNotificationAccess(
        source: ListenerRegistry2, view: View): Boolean {
		// source must actually be a ScrollState, or the cast throws ClassCastException.
		val target = source as ScrollState

		// Returns false when no listener instance or registry exists; the first active
		// notification is picked on the IO dispatcher, and its content intent is opened on the
		// caller's context.
		val registry = NotificationListener.getInstance()?.notificationRegistry ?: return false

		val notifications = registry.activeNotifications()

		val item = withContext(Dispatchers.IO) {
			notifications.firstOrNull() as NotificationItem?
		} ?: return false

		item.openContentIntent(target, view)

		return true
    }

    override fun elapsedMillis(): Long {
		// elapsedRealtime is monotonic and keeps counting through deep sleep.
		return SystemClock.elapsedRealtime()
    }

    fun isDefaultType(): Boolean {
		return this is DefaultColorHelper
    }

    override fun haltProcess(request: ExitRequest): Boolean {
		// exitProcess ends the process with status 0, so this never returns normally.
		exitProcess(0)
    }

    override fun get(): Any {
		// Each call creates a new single-thread executor, so callers get separate threads.
		return ExecutorHolder(1, Executors.newSingleThreadExecutor())
    }

    fun applyHsl(h: Float, s: Float, l: Float, path: ShapePath) {
		path.lineTo(h, 0f)
    }

    override fun bothExceedThreshold(size: Size): Boolean {
		val width = size.width
		// A dimension that is not a PixelDimension counts as Int.MAX_VALUE and passes; both sides
		// must exceed 100, so 100x500 gives false.
		if ((if (width is PixelDimension) width.px else Int.MAX_VALUE) > 100) {
			val height = size.height
			if ((if (height is PixelDimension) height.px else Int.MAX_VALUE) > 100) {
				return true
			}
		}
		return false
    }

    // Rescans the directory at most every 30 calls or every 30 seconds.
    override fun hasFileCapacity(): Boolean {
		// The counter and the timestamp live in Checks under Checks.lock, so all instances share
		// one rescan schedule.
		synchronized(Checks.lock) {
			if (Checks.scanCounter++ >= 30 || SystemClock.uptimeMillis() > Checks.lastScanTime + 30 * 1000) {
				Checks.scanCounter = 0
				Checks.lastScanTime = SystemClock.uptimeMillis()
				// A failed listing (null) counts as an empty directory; capacity holds while fewer
				// than 800 entries exist.
				val logs = Checks.directory.list() ?: arrayOfNulls<String>(0)
				Checks.hasCapacity = logs.size < 800
			}
			return Checks.hasCapacity
		}
    }

    fun drawableDominantColor(drawable: Drawable): Int {
		// Flags 6 include bit 4, so the whole bitmap is sampled and the null region is never read.
		return dominantColor(this, DrawableBitmaps.toBitmap(drawable, 48, 2), null, 6)
    }

    override fun interpolate(reader: JsonReader, scale: Float): Any? {
		return ColorResolver.resolve(reader, scale)
    }

    override fun createCollection(): Any {
		when (kind) {
			// Kind 14 gets a ConcurrentHashMap for concurrent use, and every other kind gets an
			// ArrayList.
			14 /*0xe*/ -> return ConcurrentHashMap<Any?, Any?>()
			else -> return ArrayList<Any?>()
		}
    }

    override fun onScrollViewChanged(view: NestedScrollView) {
    }

    fun mapRetryCode(code: Int): Int {
		// Code 7 maps to 6, and every other code maps to 3.
		if (code == 7) {
			return 6
		}
		return 3
    }

    @Throws(IOException::class)
    override fun parseRpcResult(task: com.google.android.gms.tasks.Task<Bundle>): Bundle? {
		// A successful task yields its Bundle result; a failed one raises IOException with message
		// SERVICE_NOT_AVAILABLE and the task's exception as the cause.
		if (task.isSuccessful()) {
			return task.getResult() as Bundle?
		}

		if (Log.isLoggable("Rpc", Log.DEBUG)) {
			"Error making request: " + task.getException()
		}
		throw IOException(
			"SERVICE_NOT_AVAILABLE",
			task.getException()
		)
    }
}
