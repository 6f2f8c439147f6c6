package app.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Size;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main colours of a wallpaper picture where the platform reports none: the most common
 * colours, by population, and hints on whether dark text or a dark theme suit the picture.
 */
public final class PaletteColors {
    /** The picture is sampled at about this many pixels. */
    private static final int SAMPLE_AREA = 112 * 112;
    /** Colours closer than this (0..255 per channel, summed) to a chosen one are skipped. */
    private static final int MIN_DISTANCE = 48;
    /** Mean luminance above which dark text reads well, and below which a dark theme suits. */
    private static final double DARK_TEXT_LUMINANCE = 0.45;
    private static final double DARK_THEME_LUMINANCE = 0.25;

    /** Up to three colours, most common first. */
    public final ArrayList colors;
    /** 1 when dark text suits the picture, 2 when a dark theme does. */
    public final int hints;

    public PaletteColors(ArrayList colors, int hints) {
        this.colors = colors;
        this.hints = hints;
    }

    /** The size to sample a picture at: its aspect kept, its area at most 112 × 112. */
    public static Size computeSize(int width, int height) {
        double area = (double) width * height;
        if (area <= SAMPLE_AREA) {
            return new Size(width, height);
        }
        double scale = Math.sqrt(SAMPLE_AREA / area);
        return new Size(Math.max(1, (int) Math.round(width * scale)), Math.max(1, (int) Math.round(height * scale)));
    }

    /**
     * Counts the pixels by colour, 4 bits a channel, and takes the three most common buckets that
     * differ enough from each other, each as the mean of its pixels. Null for a picture with no
     * opaque pixel.
     */
    public static PaletteColors extract(Bitmap bitmap) {
        Size size = computeSize(bitmap.getWidth(), bitmap.getHeight());
        Bitmap sample = size.getWidth() == bitmap.getWidth() && size.getHeight() == bitmap.getHeight()
                ? bitmap : Bitmap.createScaledBitmap(bitmap, size.getWidth(), size.getHeight(), true);
        int[] pixels = new int[sample.getWidth() * sample.getHeight()];
        sample.getPixels(pixels, 0, sample.getWidth(), 0, 0, sample.getWidth(), sample.getHeight());
        if (sample != bitmap) {
            sample.recycle();
        }

        Map<Integer, long[]> buckets = new HashMap<>();
        double luminance = 0;
        int counted = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) < 128) {
                continue;
            }
            int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
            int key = (r >> 4) << 8 | (g >> 4) << 4 | (b >> 4);
            long[] sums = buckets.get(key);
            if (sums == null) {
                sums = new long[4];
                buckets.put(key, sums);
            }
            sums[0]++;
            sums[1] += r;
            sums[2] += g;
            sums[3] += b;
            luminance += ColorUtils.calculateLuminance(pixel | 0xFF000000);
            counted++;
        }
        if (counted == 0) {
            return null;
        }

        List<long[]> byPopulation = new ArrayList<>(buckets.values());
        byPopulation.sort((a, b) -> Long.compare(b[0], a[0]));
        ArrayList<Integer> chosen = new ArrayList<>();
        for (long[] sums : byPopulation) {
            int color = Color.rgb((int) (sums[1] / sums[0]), (int) (sums[2] / sums[0]), (int) (sums[3] / sums[0]));
            boolean distinct = true;
            for (int other : chosen) {
                int distance = Math.abs(Color.red(color) - Color.red(other))
                        + Math.abs(Color.green(color) - Color.green(other))
                        + Math.abs(Color.blue(color) - Color.blue(other));
                if (distance < MIN_DISTANCE) {
                    distinct = false;
                    break;
                }
            }
            if (distinct) {
                chosen.add(color);
                if (chosen.size() == 3) {
                    break;
                }
            }
        }

        double mean = luminance / counted;
        int hints = 0;
        if (mean > DARK_TEXT_LUMINANCE) {
            hints |= 1;
        }
        if (mean < DARK_THEME_LUMINANCE) {
            hints |= 2;
        }
        return new PaletteColors(chosen, hints);
    }
}
