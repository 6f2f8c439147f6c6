package app.core;

import android.widget.ImageView;

/** The view an item's icon is put in once it is loaded off the main thread ({@link LauncherSetupJobHelper}). */
public final class IconSlot extends IconHolder {
    public IconSlot(ImageView iconView) {
        super(iconView);
    }
}
