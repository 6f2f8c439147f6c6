package app.core;

import android.widget.ImageView;

import kotlin.coroutines.Continuation;

import dralalio.launcher.util.SwitchCaseException;

/**
 * The preview block of a dialog's shortcut preview (see {@link ContentRevealTask}), given the
 * icon view and the text view; {@code kind} 2 shows the launcher's own icon.
 */
public final class ShortcutPreview implements BinaryCallback {
    public final int kind;

    public ShortcutPreview(int kind, Continuation continuation) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object icon, Object content) {
        if (kind != 2) {
            throw new SwitchCaseException(kind);
        }
        ImageView view = (ImageView) icon;
        view.setImageDrawable(view.getContext().getApplicationInfo().loadIcon(view.getContext().getPackageManager()));
        return UnitValue.INSTANCE;
    }
}
