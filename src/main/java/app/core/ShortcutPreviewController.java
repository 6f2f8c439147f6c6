package app.core;

import android.widget.ImageView;

import kotlin.coroutines.Continuation;

/**
 * The preview block of the signed-in dialog's shortcut preview (see {@link ContentRevealTask}):
 * the launcher's own icon, described by the name it is given.
 */
public final class ShortcutPreviewController implements BinaryCallback {
    public final String name;

    public ShortcutPreviewController(String name, Continuation continuation) {
        this.name = name;
    }

    @Override
    public Object invoke(Object icon, Object content) {
        ImageView view = (ImageView) icon;
        view.setImageDrawable(view.getContext().getApplicationInfo().loadIcon(view.getContext().getPackageManager()));
        view.setContentDescription(name);
        return UnitValue.INSTANCE;
    }
}
