package app.core

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import java.util.Calendar
import java.util.SimpleTimeZone

/** Builds drawables that show a short text, such as the number on the coin's face. */
open class TextBuilder {
    companion object {
        /** The initial that stands for [name] on its avatar: its first letter or digit, upper case; null if none. */
        @JvmStatic
        fun lookupText(name: String?): String? = name?.firstOrNull { it.isLetterOrDigit() }?.uppercaseChar()?.toString()

        /** An avatar of [text] in [style]'s colours on a circle. */
        @JvmStatic
        fun buildText(builder: TextBuilder, text: String, style: AvatarStyle, fontScale: Float, defaults: Int): Drawable =
            LetterAvatar(text, style)

        /**
         * A drawable that shows [text] (at most its first [maxDigits] characters) centred and as
         * large as its bounds allow, in the colour of [modifier], with the typeface of the home
         * screen's main font ([config]).
         */
        fun build(text: CharSequence, modifier: TintSpec, config: CoinConfig, maxDigits: Int): Drawable {
            val typeface = (config as? HomeSettingsThemer)?.theme?.font?.typeface ?: Typeface.DEFAULT
            return TextFaceDrawable(text.take(maxDigits).toString(), modifier.value, typeface)
        }

        /**
         * The text style of the time now at [timeZoneOffset] (milliseconds from UTC), formatted
         * with [pattern], in [style]; [defaults] is the Kotlin default-argument mask of the style.
         */
        @JvmStatic
        fun build(builder: TextBuilder, timeZoneOffset: Int, style: AvatarStyle, pattern: String?, defaults: Int): TextStyles {
            val calendar = Calendar.getInstance(SimpleTimeZone(timeZoneOffset, ""))
            return TextStyles(DateFormat.format(pattern, calendar), style, null, defaults)
        }

        /** A drawable of [styles]' text in its style's foreground colour and its typeface. */
        @JvmStatic
        fun textDrawable(styles: TextStyles): Drawable =
            TextFaceDrawable(styles.text.toString(), styles.style.foreground, styles.typeface)
    }
}

private class TextFaceDrawable(private val text: String, color: Int, typeface: Typeface) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        this.typeface = typeface
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val box = bounds
        if (box.isEmpty || text.isEmpty()) return
        paint.textSize = 1f
        // Half the height, or less where the text would be wider than the bounds.
        paint.textSize = minOf(box.height() * 0.5f, box.width() * 0.9f / paint.measureText(text))
        val baseline = box.exactCenterY() - (paint.ascent() + paint.descent()) / 2f
        canvas.drawText(text, box.exactCenterX(), baseline, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
