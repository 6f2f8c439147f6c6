package app.core;

/**
 * A button as ButtonFactory builds it: the loader services, its label (resource and text), its icon
 * resource, the suspend action made from it, the label provider, and the three settings that follow
 * them. The button's callbacks (MultiActionHandler) receive it as their first argument.
 */
public final class ButtonConfig {
    public final ButtonCallbacks callbacks;
    public final int labelResId;
    public final String name;
    public final int iconResId;
    public final SuspendFunction onClick;
    public final ButtonLabelProvider label;
    public final int flags;
    public final boolean selected;
    public final Object extra;

    /** Bit 256 of defaults: extra takes its default, null (a Kotlin default-arguments mask). */
    public ButtonConfig(ButtonCallbacks callbacks, int labelResId, String name, int iconResId, SuspendFunction onClick,
            ButtonLabelProvider label, int flags, boolean selected, Object extra, int defaults) {
        this.callbacks = callbacks;
        this.labelResId = labelResId;
        this.name = name;
        this.iconResId = iconResId;
        this.onClick = onClick;
        this.label = label;
        this.flags = flags;
        this.selected = selected;
        this.extra = (defaults & 256) != 0 ? null : extra;
    }
}
