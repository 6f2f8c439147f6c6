package app.core;

import android.graphics.drawable.Drawable;

/**
 * A section key the scrollbar shows as an icon rather than a letter. The scrollbar keeps the
 * tinted drawable it made here, with the layout direction it was made for.
 */
public abstract class IconLabel extends CacheProvider {
    /** Drawable resource of the icon; 0 shows nothing. */
    public final int iconRes;
    public Boolean cachedRtl;
    public Drawable drawable;

    protected IconLabel(int kind, int iconRes) {
        super(kind);
        this.iconRes = iconRes;
    }
}
