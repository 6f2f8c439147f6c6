package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

/** The icon of a Sesame suggestion shortcut: the app's suggestion icon. */
public final class SuggestionIconFactory {
    private SuggestionIconFactory() {
    }

    public static Drawable getSuggestionIcon(Context context) {
        return context.getDrawable(R.drawable.ic_ip_act_suggestion);
    }
}
