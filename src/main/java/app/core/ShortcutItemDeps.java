package app.core;

/** What the shortcut items of one place (start page or app list) are made with. */
public final class ShortcutItemDeps {
    public final Object callbacks;
    public final Object iconProvider;
    public final Object labelProvider;

    public ShortcutItemDeps(Object callbacks, Object iconProvider, Object labelProvider) {
        this.callbacks = callbacks;
        this.iconProvider = iconProvider;
        this.labelProvider = labelProvider;
    }
}
