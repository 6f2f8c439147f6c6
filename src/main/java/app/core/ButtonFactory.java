/*
 * Holds a Context and callbacks and builds ButtonConfig values in which bits of defaultCount swap
 * chosen arguments for defaults. The context supplies the default label text, and the callbacks go
 * into every config created.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

/**
 * Factory to create buttons.
 */
public final class ButtonFactory {
    public final Context context;
    public final ButtonCallbacks callbacks;

    public ButtonFactory(Context context, ButtonCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public static ButtonConfig createButton(
            ButtonFactory factory,
            String name, int iconResId, SuspendFunction onClick, ButtonLabelProvider label, int defaultCount) {
        // Bit 1 sets the label resource to 0. Otherwise it is R.string.niagara_button, which
        // becomes the config's label id and, when bit 2 is set, the source of the name text.
        int labelResId;
        if ((defaultCount & 1) != 0) {
            labelResId = 0;
        } else {
            labelResId = R.string.niagara_button;
        }
        if ((defaultCount & 2) != 0) {
            name = factory.context.getString(labelResId);
        }
        SuspendFunction onClickFinal;
        // Bit 8 ignores onClick and uses an IconAction on the icon when iconResId is nonzero, else
        // a ContextAwareContinuation. Example: defaultCount 10 with icon 0 gives the niagara label
        // text as the name and the continuation as the action.
        if ((defaultCount & 8) != 0) {
            if (iconResId != 0) {
                onClickFinal = new IconAction(iconResId, null);
            } else {
                onClickFinal = new ContextAwareContinuation(2, 1, null);
            }
        } else {
            onClickFinal = onClick;
        }
        if ((defaultCount & 16) != 0) {
            label = null;
        }
        return new ButtonConfig(factory.callbacks, labelResId, name, iconResId, onClickFinal, label, 0, false, null, 256);
    }
}
