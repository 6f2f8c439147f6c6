package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * An empty icon for a sheet row whose option has none, so its label lines up with the labels of
 * the rows that show an icon: a transparent drawable of width by height, or the given drawable.
 */
public final class PlaceholderIcon extends OptionIcon {
    public final int width;
    public final int height;
    public final Drawable drawable;

    public PlaceholderIcon(int width, int height, Drawable drawable) {
        this.width = width;
        this.height = height;
        this.drawable = drawable;
    }

    @Override
    public Drawable load(Context context) {
        if (drawable != null) {
            return drawable;
        }
        GradientDrawable blank = new GradientDrawable();
        blank.setColor(Color.TRANSPARENT);
        blank.setSize(width, height);
        return blank;
    }
}
