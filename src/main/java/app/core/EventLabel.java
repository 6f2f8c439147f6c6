package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.Objects;

/** The label the agenda puts before its event: a name and an icon (0: none). */
public final class EventLabel {
    public final CharSequence name;
    public final int iconRes;

    public EventLabel(CharSequence name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    /** The icon, or null when the label has none. */
    public Drawable loadIcon(Context context) {
        return iconRes == 0 ? null : ContextCompat.getDrawable(context, iconRes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventLabel && iconRes == ((EventLabel) other).iconRes
                && Objects.equals(String.valueOf(name), String.valueOf(((EventLabel) other).name));
    }

    @Override
    public int hashCode() {
        return Objects.hash(String.valueOf(name), iconRes);
    }
}
