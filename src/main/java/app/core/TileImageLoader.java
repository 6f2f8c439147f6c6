package app.core;

import android.content.Context;

/**
 * Loads the image of a tile into its icon view: {@link #request} is the load, started in
 * {@link #scope} with this loader as receiver; a successful load is handed to {@link #callback}.
 */
public final class TileImageLoader {
    public final Context context;
    public final IconView icon;
    public final TileBinder scope;
    /** The suspend load; it returns a {@link SuccessEvent} when the image loaded, anything else when not. */
    public final SuspendFunction request;
    public final ImageCallback callback;

    public TileImageLoader(Context context, IconView icon, TileBinder scope, SuspendFunction request,
            ImageCallback callback) {
        this.context = context;
        this.icon = icon;
        this.scope = scope;
        this.request = request;
        this.callback = callback;
    }
}
