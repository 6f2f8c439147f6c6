package app.core;

import android.content.Context;
import android.content.ContextWrapper;

/** What a purchase-page tile is shown in: the page's context, which its texts and links use. */
public class TileHost extends ContextWrapper {
    public TileHost(Context base) {
        super(base);
    }
}
