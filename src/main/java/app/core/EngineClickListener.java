package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import kotlin.coroutines.Continuation;

/**
 * The icon of a web search engine's option: the icon of the app that opens the engine's site
 * (url). An engine without a site (the "none" option) shows no icon. The engine's provider
 * (see {@link SearchEngine#searchProvider}) and the continuation are not needed for that.
 */
public final class EngineClickListener extends OptionIcon {
    public final String url;

    public EngineClickListener(Object provider, String url, Continuation continuation) {
        this.url = url;
    }

    @Override
    public Drawable load(Context context) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        ResolveInfo app = packageManager.resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0);
        return app != null ? app.loadIcon(packageManager) : null;
    }
}
