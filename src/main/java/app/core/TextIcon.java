/*
 * Shows a text's first letter, upper-cased, as a sheet row's icon: load picks the colour, either
 * the given one or the theme's primary text colour, and wraps the letter in a drawable that
 * centres it in whatever bounds it is later given.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A sheet row icon that shows the first letter of a text, in color (null: the theme's text color). */
public final class TextIcon extends OptionIcon {
    public final CharSequence text;
    public final Integer color;

    public TextIcon(CharSequence text, Integer color) {
        this.text = text;
        this.color = color;
    }

    @Override
    public Drawable load(Context context) {
        int textColor;
        if (color != null) {
            textColor = color;
        } else {
            // Reads textColorPrimary from the context's theme; the attribute array is recycled
            // once read, and opaque black is used when the theme does not define that colour.
            TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
            textColor = attrs.getColor(0, 0xFF000000);
            attrs.recycle();
        }
        // Null or empty text gives an empty letter, which draws nothing.
        String letter = text == null || text.length() == 0 ? ""
                : String.valueOf(Character.toUpperCase(text.charAt(0)));
        return new LetterDrawable(letter, textColor);
    }

    private static final class LetterDrawable extends Drawable {
        private final String letter;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LetterDrawable(String letter, int color) {
            this.letter = letter;
            paint.setColor(color);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // The letter scales with the bounds: a box 40 px tall gives a 30 px text size.
            paint.setTextSize(bounds.height() * 0.75F);
            // Ascent is negative and descent positive, so subtracting half their sum centres the
            // glyph vertically; ascent -24 and descent 6 put the baseline 9 px below the centre.
            float baseline = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letter, bounds.exactCenterX(), baseline, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
