package app.core;

import android.content.Context;

/** Makes the {@link GradientOverlay}s of the arcade game over one context. */
public final class GradientOverlayFactory {
    public final Context context;

    public GradientOverlayFactory(Context context) {
        this.context = context;
    }

    /** A new, not yet attached overlay, {@code shade} quarters opaque at the bottom. */
    public GradientOverlay create(int shade, ValueHolder holder) {
        return new GradientOverlay(context, shade, holder);
    }
}
