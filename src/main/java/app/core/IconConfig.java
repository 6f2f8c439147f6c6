package app.core;

/** What the Sesame shortcut items draw their icons with: the loader and the renderer. */
public final class IconConfig {
    public final Object iconLoader;
    public final Object iconRenderer;

    public IconConfig(Object iconLoader, Object iconRenderer) {
        this.iconLoader = iconLoader;
        this.iconRenderer = iconRenderer;
    }
}
