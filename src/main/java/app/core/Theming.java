package app.core;

import android.content.Context;
import android.os.LocaleList;

/** Theme helpers of the Kustom hosts. */
public final class Theming {
    private Theming() {
    }

    /** The locales of the context's current configuration, which the themed text follows. */
    public static LocaleList updateTheme(Context context) {
        return context.getResources().getConfiguration().getLocales();
    }
}
