package app.core;

/**
 * The wallpaper a theme names: one embedded in the theme or one from a wallpaper collection
 * (its subtypes and serializer are chosen in ObjectSupplier).
 */
public abstract class Wallpaper {
}
