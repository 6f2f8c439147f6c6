package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import androidx.core.content.ContextCompat;

/** Resource helpers (drawables, formatted strings) and hash spreading for hash tables. */
public final class ColorUtilsKt {

    private ColorUtilsKt() {
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** A path through the settings: the texts of the three string resources, joined by " > ". */
    public static String resolveText(Context context, int firstRes, int secondRes, int thirdRes) {
        return context.getText(firstRes) + " > " + context.getText(secondRes) + " > " + context.getText(thirdRes);
    }

    /** Spreads the bits of a hash code so that its low bits can index an open-addressing table. */
    public static int smearHash(int hashCode) {
        return Integer.rotateLeft(hashCode * 0xcc9e2d51, 15) * 0x1b873593;
    }

    /** Tints every layer of a loading animation with the theme's primary text colour. */
    public static void results(LottieAnimationView view) {
        int color = Analytics2.resolveColor(view.getContext(), android.R.attr.textColorPrimary, null, 6);
        view.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                new LottieValueCallback<>(new SimpleColorFilter(color)));
    }

    /** The string resource with its placeholder filled by {@code argument} (see {@link Formatting}). */
    public static String getFormattedText(Context context, int formatRes, FormatArgument argument) {
        return Formatting.formatString(context, formatRes, argument);
    }
}
