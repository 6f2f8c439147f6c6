package app.core;

/**
 * A service bound once in the dependency module and handed to screens, repositories and the
 * settings (AppComponents3.clock, ShortcutRepo, the default-launcher reminder); FilterHolder is
 * one. Its users only hold it and pass it on here.
 */
public interface ImageCache {
}
