package app.core;

import android.content.Context;

/**
 * Settings the image loader is built from; its context sizes the memory cache (see
 * SwitchingProvider case 22).
 */
public final class ImageLoaderSetup {
    public final Context context;

    public ImageLoaderSetup(Context context) {
        this.context = context;
    }
}
