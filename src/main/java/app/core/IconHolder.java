package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** The icon part of a row's view holder: the view an item's icon is shown in. */
public class IconHolder {
    public final ImageView iconView;

    public IconHolder(ImageView iconView) {
        this.iconView = iconView;
    }

    /** The icon shown, null for none. */
    public Drawable getIcon() {
        return iconView.getDrawable();
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    /** A suspend call: the source loads the item's icon (cached) for this view's context. */
    public Object loadIcon(BaseIconLoader source, Continuation2 continuation) {
        return source.loadIcon(iconView.getContext(), true, continuation);
    }
}
