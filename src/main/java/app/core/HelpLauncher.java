package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens help articles and other web pages in the browser.
 */
public abstract class HelpLauncher {

    public static void open(Context context, String url) {
        IntentLauncher.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), context, null);
    }

    /** A copy of {@code drawable} of its own, which a help page's box can tint or size without changing the shared one. */
    public static android.graphics.drawable.Drawable create(android.graphics.drawable.Drawable drawable) {
        return drawable.mutate();
    }

    /** Same as {@link #open}. */
    public static void openUrl(Context context, String url) {
        open(context, url);
    }
}
