package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Static helpers shared by many call sites. */
public final class Executors2 {
    private Executors2() {
    }

    /** The array's elements as a read-only list (Kotlin's listOf(vararg)). */
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** Orders list entries by their sort order. */
    public static int compareEntries(ListEntry first, ListEntry second) {
        return Integer.compare(first.getSortOrder(), second.getSortOrder());
    }

    /** Orders sortable rows by their type's ordinal. */
    public static int compare(SortableItem first, SortableItem second) {
        return Integer.compare(first.getTypeOrdinal(), second.getTypeOrdinal());
    }

    /**
     * The size an image of srcWidth by srcHeight is decoded to: the target's sides (the source's
     * own where there is no target), each capped by max; width in the high 32 bits, height in the
     * low. A side the target leaves out (not positive) bounds nothing: under fill (scale 0) it
     * counts as 0, else as unbounded, so the other side decides.
     */
    public static long fitSize(int srcWidth, int srcHeight, TargetSize target, int scale, TargetSize max) {
        int width = srcWidth;
        int height = srcHeight;
        if (target != null && (target.width > 0 || target.height > 0)) {
            int open = scale == 0 ? 0 : Integer.MAX_VALUE;
            width = target.width > 0 ? target.width : open;
            height = target.height > 0 ? target.height : open;
        }
        if (max != null) {
            width = Math.min(width, max.width);
            height = Math.min(height, max.height);
        }
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    /**
     * The factor that takes a source to a destination size: the larger of the two side ratios
     * under fill (scale 0), else the smaller, so the image fits inside.
     */
    public static double computeScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int scale) {
        double widthRatio = (double) dstWidth / srcWidth;
        double heightRatio = (double) dstHeight / srcHeight;
        return scale == 0 ? Math.max(widthRatio, heightRatio) : Math.min(widthRatio, heightRatio);
    }

    /** Whether a rotation in degrees turns the image at all. */
    public static boolean isRotated(int degrees) {
        return degrees % 360 != 0;
    }
}
