/*
 * Turns the subtitle fields into an immutable media3 Cue once, in the constructor, and keeps only
 * that Cue. Scalar settings always go to Cue.Builder, while the text, the bitmap and the window
 * colour are set only when they are present.
 */
package app.core

import android.graphics.Bitmap
import android.text.Layout
import androidx.media3.common.text.Cue

/**
 * One cue of a subtitle, its arguments in media3's Cue order; [cue] is the media3 Cue built from
 * them.
 */
class SubtitleCue(
    text: CharSequence?,
    textAlignment: Layout.Alignment?,
    multiRowAlignment: Layout.Alignment?,
    bitmap: Bitmap?,
    line: Float,
    lineType: Int,
    lineAnchor: Int,
    position: Float,
    positionAnchor: Int,
    textSizeType: Int,
    textSize: Float,
    size: Float,
    bitmapHeight: Float,
    windowColorSet: Boolean,
    windowColor: Int,
    verticalType: Int,
    shearDegrees: Float
) {
    @JvmField
    val cue: Cue

    init {
        val builder = Cue.Builder()
            .setTextAlignment(textAlignment)
            .setMultiRowAlignment(multiRowAlignment)
            .setLine(line, lineType)
            .setLineAnchor(lineAnchor)
            .setPosition(position)
            .setPositionAnchor(positionAnchor)
            .setTextSize(textSize, textSizeType)
            .setSize(size)
            .setBitmapHeight(bitmapHeight)
            .setVerticalType(verticalType)
            .setShearDegrees(shearDegrees)
        // A null text or bitmap is skipped, which leaves the builder's unset value in place.
        if (text != null) {
            builder.setText(text)
        }
        if (bitmap != null) {
            builder.setBitmap(bitmap)
        }
        // windowColor is used only when windowColorSet is true; otherwise it is ignored, and the
        // builder's own default window colour stays.
        if (windowColorSet) {
            builder.setWindowColor(windowColor)
        }
        cue = builder.build()
    }
}
