package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import org.koin.java.KoinJavaComponent;

/** The theme the home screen draws its text with; {@link #font} is its main font. */
public final class ThemeColors {
    public final ThemeFont font;

    public ThemeColors(ThemeFont font) {
        this.font = font;
    }

    /**
     * The theme of the stored settings: the stored font's variant of index sequence (0 regular,
     * 1 bold, 2 and 3 the extravagant texts' regular and bold) at the main font scale.
     */
    public static ThemeColors resolve(Context context, int sequence) {
        FontStyles styles = FontStyles.load(context, (SharedPreferences) KoinJavaComponent.get(SharedPreferences.class));
        FontVariant variant;
        switch (sequence) {
            case 1:
                variant = styles.bold;
                break;
            case 2:
                variant = styles.extravagantRegular;
                break;
            case 3:
                variant = styles.extravagantBold;
                break;
            default:
                variant = styles.regular;
        }
        return new ThemeColors(new ThemeFont(variant.typeface, variant.textScale));
    }
}
