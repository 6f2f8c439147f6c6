// Stands in for android.app.wallpaper.WallpaperDescription (API 36), which Robolectric's
// ShadowWallpaperManager names but the SDK 35 android-all jar lacks; without it WallpaperManager
// cannot be used in tests.
package android.app.wallpaper;

public final class WallpaperDescription {
}
