package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * Joins two texts with a two-argument format string resource such as concatenation_dot
 * ("%1$s · %2$s").
 */
public abstract class SummaryFormatter {

    public static String format(Context context, int formatRes, int firstRes, int secondRes,
            CharSequence first, CharSequence second, int defaults) {
        return format(context.getResources(), formatRes, firstRes, secondRes, first, second, defaults);
    }

    /**
     * Bit 8 of defaults takes the first text from firstRes, bit 16 the second from secondRes;
     * otherwise the given texts are used.
     */
    public static String format(Resources resources, int formatRes, int firstRes, int secondRes,
            CharSequence first, CharSequence second, int defaults) {
        CharSequence firstText = (defaults & 8) != 0 ? resources.getText(firstRes) : first;
        CharSequence secondText = (defaults & 16) != 0 ? resources.getText(secondRes) : second;
        return resources.getString(formatRes, firstText, secondText);
    }

    /**
     * The drawable drawn into a bitmap at the context's density, gray when grayscale is set.
     * Kotlin default-argument form: bit 4 of defaults takes the drawable's own size.
     */
    public static BitmapDrawable renderDrawable(Context context, Drawable drawable, Integer size, boolean grayscale,
            int defaults) {
        int side = (defaults & 4) != 0 || size == null ? drawable.getIntrinsicWidth() : size;
        if (side <= 0) {
            side = DialogTextFactory.DEFAULT_SIZE;
        }
        BitmapDrawable rendered = new BitmapDrawable(context.getResources(), DrawableBitmaps.toBitmap(drawable, side, 0));
        if (grayscale) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0f);
            rendered.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        return rendered;
    }

    /**
     * A text style's text drawn into a bitmap drawable, tinted where a tint is given (as
     * DialogTextFactory.create draws an avatar); bit 4 of defaults takes the default size.
     */
    public static GrayscaleBitmapDrawable format(Integer tint, TextStyles styles, Integer size, boolean grayscale,
            int defaults) {
        return DialogTextFactory.create(tint, TextBuilder.textDrawable(styles), size, grayscale, defaults);
    }

    /**
     * The summary of an item shown with its avatar: its label, badged by the system ("Work ...")
     * where the item belongs to another user than myHandle. Kotlin default-argument form: bit 4
     * of defaults takes this app's user for myHandle.
     */
    public static String format(ItemState item, IconAvatar avatar, UserHandle myHandle, boolean grayscale, int defaults) {
        UserHandle handle = (defaults & 4) != 0 || myHandle == null ? android.os.Process.myUserHandle() : myHandle;
        CharSequence label = handle.equals(item.user) ? item.label
                : item.packageManager.getUserBadgedLabel(item.label, item.user);
        return label.toString();
    }
}
