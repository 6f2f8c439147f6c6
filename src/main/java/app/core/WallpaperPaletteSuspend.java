/*
 * A coroutine body that builds a WallpaperColorPalette for the task's wallpaper and reports which
 * identifiers changed. It first tries WallpaperColors. Failing that, it draws the wallpaper, an
 * artwork bitmap or a live-wallpaper thumbnail and extracts colors from the pixels. Every color
 * placed in the palette is forced fully opaque. It returns null when nothing changed and no
 * refresh is forced, or when no palette could be built; otherwise it returns a PaletteUpdateResult
 * with the palette and three change flags.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

import android.app.WallpaperColors;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Size;

import dralalio.launcher.theming.WallpaperColorPalette;

import java.util.ArrayList;

public final class WallpaperPaletteSuspend extends SuspendLambda implements SuspendFunction {
    public final PaletteUpdateTask task;

    public WallpaperPaletteSuspend(PaletteUpdateTask task, Continuation continuation) {
        super(2, continuation);
        this.task = task;
    }

    /**
     * Each invocation builds a fresh instance through create, bound to the given continuation, and
     * runs it at once with Unit as the resumed value.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope2 scope = (CoroutineScope2) p1;
        Continuation continuation = (Continuation) p2;
        WallpaperPaletteSuspend has = (WallpaperPaletteSuspend) create(continuation, scope);
        Unit unit = Unit.INSTANCE;
        return has.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows before doing any work if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);

        // Access fields from the task
        PaletteUpdateTask taskSnapshot = this.task;

        int previousId = taskSnapshot.previousId;
        if (!taskSnapshot.forceRefresh) {
            int cachedId = taskSnapshot.cachedId;
            int currentId = taskSnapshot.currentId;
            // Work is skipped only when both id pairs match and the current id is not -1. For
            // example, currentId 5, cachedId 5, previousId 3 and newId 3 return null, while a
            // currentId of -1 always proceeds.
            if (currentId == cachedId && currentId != -1 && previousId == taskSnapshot.newId) {
                return null;
            }
        }

        WallpaperColors colors = taskSnapshot.colors;
        Context context = taskSnapshot.context;
        WallpaperManager manager = taskSnapshot.wallpaperManager;

        WallpaperColorPalette palette = null;

        if (DebugFlags.hasWallpaperColors) {
            try {
                int primary, hints;
                Integer secInt, terInt;

                // The task's colors are used when present; otherwise the manager is asked for the
                // current ones.
                if (colors == null) {
                    colors = WallpaperCallbacksKt.getCurrentColors(manager);
                }

                if (colors != null) {
                    Color pColor = colors.getPrimaryColor();
                    // Keeping the low 24 bits and OR-ing 0xFF000000 replaces the alpha, so
                    // 0x80123456 becomes 0xFF123456.
                    primary = pColor.toArgb() & 0xFFFFFF | 0xFF000000; // opaque(toArgb)

                    Color sColor = colors.getSecondaryColor();
                    if (sColor != null) {
                        int sArgb = sColor.toArgb();
                        secInt = sArgb & 0xFFFFFF | 0xFF000000; // opaque(toArgb)
                    } else {
                        secInt = null;
                    }

                    Color tColor = WallpaperCallbacksKt.getTertiaryColor(colors);
                    if (tColor != null) {
                        int tArgb = tColor.toArgb();
                        terInt = tArgb & 0xFFFFFF | 0xFF000000;
                    } else {
                        terInt = null;
                    }

                    // A failure while reading hints is logged, and the palette is still built with
                    // hints 0.
                    try {
                        hints = colors.getColorHints();
                    } catch (Exception ex) {
                        AppHelpers.logError(ex, "getColorHints not available");
                        hints = 0;
                    }

                    palette = new WallpaperColorPalette(primary, secInt, terInt, hints);
                }
            } catch (SecurityException ex) {
                AppHelpers.logStackTrace(ex);
            }
        }

        if (palette == null) {
            WallpaperInfo info = manager.getWallpaperInfo();
            Drawable wallpaperDrawable = null;

            // When WallpaperColors are available, a static wallpaper gets no drawable here, so the
            // method ends with null.
            if (info == null) {
                // Static wallpaper
                if (!DebugFlags.hasWallpaperColors) {
                    try {
                        wallpaperDrawable = manager.getDrawable();
                    } catch (Exception ex) {
                        wallpaperDrawable = null;
                    }
                }
            } else if (Objects2.equal(info.getPackageName(), "net.nurik.roman.muzei")) {
                // Muzei support
                try {
                    // This branch decodes the current artwork from a content URI and refuses to
                    // run on the main thread. That exception, like any other failure here, leaves
                    // no drawable.
                    Uri artworkUri = ArtworkUris.ARTWORK_URI;
                    if (Objects2.equal(Looper.myLooper(), Looper.getMainLooper())) {
                        throw new IllegalStateException("getCurrentArtworkBitmap cannot be called on the main thread");
                    }
                    Bitmap artwork = BitmapFactory.decodeStream(context.getContentResolver()
                            .openInputStream(artworkUri));
                    if (artwork != null) {
                        Resources resources = context.getResources();
                        wallpaperDrawable = new BitmapDrawable(resources, artwork);
                    } else {
                        wallpaperDrawable = null;
                    }
                } catch (Throwable ex) {
                    wallpaperDrawable = null;
                }
            } else {
                // Dynamic wallpaper
                wallpaperDrawable = info.loadThumbnail(context.getPackageManager());
            }

            if (wallpaperDrawable != null) {
                PaletteColors paletteColors = null;
                if (wallpaperDrawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                    // A recycled bitmap is skipped, so no palette comes from it.
                    if (!bitmap.isRecycled()) {
                        try {
                            paletteColors = PaletteColors.extract(bitmap);
                        } catch (Exception ex) {
                            paletteColors = null;
                        }
                    }
                } else {
                    int width = wallpaperDrawable.getIntrinsicWidth();
                    int height = wallpaperDrawable.getIntrinsicHeight();
                    // A drawable without a positive intrinsic size is treated as 112 by 112, and
                    // computeSize turns that into the target bitmap size.
                    if (width <= 0 || height <= 0) {
                        width = 112;
                        height = 112;
                    }
                    Size size = PaletteColors.computeSize(width, height);
                    Bitmap temp = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(temp);
                    wallpaperDrawable.setBounds(0, 0, temp.getWidth(), temp.getHeight());
                    wallpaperDrawable.draw(canvas);
                    paletteColors = PaletteColors.extract(temp);
                    // The temporary bitmap serves only the extraction and is recycled right after
                    // it.
                    temp.recycle();
                }

                if (paletteColors != null) {
                    ArrayList colorsList = paletteColors.colors;

                    // The first extracted color is required. The second and third are used only
                    // when the list is long enough, so a two-color result gives a null third
                    // color.
                    int p = ((Integer) colorsList.get(0)).intValue();
                    Integer s = (colorsList.size() < 2) ? null : (Integer) colorsList.get(1);
                    Integer t = (colorsList.size() < 3) ? null : (Integer) colorsList.get(2);

                    palette = new WallpaperColorPalette(
                            0xFF000000 | (p & 0xFFFFFF),
                            (s != null) ? (0xFF000000 | (s & 0xFFFFFF)) : null,
                            (t != null) ? (0xFF000000 | (t & 0xFFFFFF)) : null,
                            paletteColors.hints
                    );
                }
            }

            if (palette == null) {
                return null;
            }
        }

        // The first flag compares previousId with newId and the second compares currentId with
        // cachedId. The third is set only when the second is and currentId also differs from
        // fallbackId. For example, currentId 4, cachedId 2 and fallbackId 4 give true for the
        // second flag and false for the third.
        boolean primaryChanged = previousId != taskSnapshot.newId;
        int currentId = taskSnapshot.currentId;
        int cachedId = taskSnapshot.cachedId;
        boolean secondaryChanged = currentId != cachedId;
        boolean tertiaryChanged = secondaryChanged && currentId != taskSnapshot.fallbackId;

        return new PaletteUpdateResult(palette, primaryChanged, secondaryChanged, tertiaryChanged, cachedId, currentId, taskSnapshot.newId);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The new instance shares the same task, so every per-invocation copy reads the same task
        // fields.
        return new app.core.WallpaperPaletteSuspend(this.task, continuation);
    }
}
