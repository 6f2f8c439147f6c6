package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;

/**
 * Material's text appearance, which applies a retrieved typeface to a paint.
 */
public class TypefaceApplier extends TextAppearance {

    public TypefaceApplier(Context context, int styleRes) {
        super(context, styleRes);
    }

    /** Sets the typeface on the paint with this appearance's style and size. */
    public final void apply(Context context, TextPaint paint, Typeface typeface) {
        updateTextPaintMeasureState(context, paint, typeface);
    }
}
