package app.core;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads the app's fonts from its assets (fonts/KEY.ttf); currentItem is the lock loads run under.
 */
public final class ResolverState {

    public final Object currentItem = new Object();

    public final Context context;

    public ResolverState(Context context) {
        this.context = context;
    }

    /** The font under the key, or null when it can't be loaded. */
    public final FontData loadFont(String fontKey) {
        try {
            return new FontData(fontKey, Typeface.createFromAsset(context.getAssets(), "fonts/" + fontKey + ".ttf"));
        } catch (RuntimeException e) {
            ErrorReporter.logThrowable(e);
            return null;
        }
    }
}
