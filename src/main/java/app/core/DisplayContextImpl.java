package app.core;

import android.content.Context;

/** The display of a context: icons are loaded at its screen density. */
public final class DisplayContextImpl implements DisplayContext {
    public final Context context;

    public DisplayContextImpl(Context context) {
        this.context = context;
    }

    @Override
    public int iconDensity() {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
