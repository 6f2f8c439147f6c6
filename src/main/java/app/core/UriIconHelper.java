package app.core;

import android.graphics.drawable.Icon;
import android.net.Uri;

/** API 30 platform call used by CompatHelper.toIcon for adaptive icons given by a content URI. */
public final class UriIconHelper {
    private UriIconHelper() {
    }

    public static Icon createIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}
