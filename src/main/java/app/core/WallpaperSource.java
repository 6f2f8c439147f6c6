package app.core;

/**
 * The source of wallpapers as registered in the dependency module; users resolve it by this type.
 */
public interface WallpaperSource {
}
