/*
 * Builds one media3 Cue from the seventeen values given, passing each to its Cue.Builder setter
 * and keeping only the finished cue.
 */
package app.core;

import android.graphics.Bitmap;
import android.text.Layout;

import androidx.media3.common.text.Cue;

/**
 * A subtitle cue's text and layout, held as media3's {@link Cue}; the arguments come in the
 * order of the cue's fields.
 */
public final class TextLayoutParams {
    public final Cue cue;

    public TextLayoutParams(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees) {
        // setLine and setTextSize take the value before its type, so line and textSize are paired
        // with lineType and textSizeType out of the parameter order.
        Cue.Builder builder = new Cue.Builder()
                .setText(text)
                .setTextAlignment(textAlignment)
                .setMultiRowAlignment(multiRowAlignment)
                .setBitmap(bitmap)
                .setLine(line, lineType)
                .setLineAnchor(lineAnchor)
                .setPosition(position)
                .setPositionAnchor(positionAnchor)
                .setTextSize(textSize, textSizeType)
                .setSize(size)
                .setBitmapHeight(bitmapHeight)
                .setVerticalType(verticalType)
                .setShearDegrees(shearDegrees);
        // Without windowColorSet the builder keeps its default window colour and windowColor is
        // ignored.
        if (windowColorSet) {
            builder.setWindowColor(windowColor);
        }
        this.cue = builder.build();
    }
}
