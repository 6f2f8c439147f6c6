package app.core;

import android.content.Context;

/** The stored shortcuts (legacy, pinned, Nougat and Sesame ones) as the injector hands them out. */
public interface ShortcutStore extends ShortcutItemStore {
    /**
     * Builds a tip card. A text given as a resource id (non-zero) is read from context, otherwise
     * the CharSequence is used. defaults is the Kotlin defaults mask of the call site; the
     * arguments passed for the defaulted parameters already are the default values.
     */
    static TipCard buildTip(Context context, int titleRes, CharSequence title, int descriptionRes, int buttonRes,
            CharSequence description, int iconRes, Integer iconTint, Object image, boolean dismissible,
            TipCategory category, long showAfter, PendingValue3 action, int defaults) {
        CharSequence titleText = titleRes != 0 ? context.getText(titleRes) : title;
        CharSequence descriptionText = descriptionRes != 0 ? context.getText(descriptionRes) : description;
        CharSequence buttonText = buttonRes != 0 ? context.getText(buttonRes) : null;
        return new TipCard(titleText, descriptionText, buttonText, iconRes, iconTint, image, dismissible,
                category, showAfter, action);
    }
}
