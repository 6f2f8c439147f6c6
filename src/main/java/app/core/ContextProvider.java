/*
 * A provider built on a Context and a ClockRepository: each connection is a response wrapping a
 * callback bound to this object, and theme colours are resolved through the held Context.
 */
package app.core;

import android.content.Context;

import core.ThemeUtils;

import dralalio.launcher.R;

public final class ContextProvider extends ProviderBase {
    public static final CompanionFactory Companion = new CompanionFactory();

    public final Context context;
    public final ClockRepository config;

    public ContextProvider(Context context, ClockRepository config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public final Response openConnection(String methodName, String templName) {
        // Both names are ignored; every call returns a new wrapper.
        return new ResponseWrapper(new ResponseCallback(this, null));
    }

    /** The colour the home screen draws its clock's text in, as the theme gives it. */
    public final Integer get() {
        return ThemeUtils.resolveColor(this.context, R.attr.onWallpaperColor, null, 6);
    }

    @Override
    public final boolean isEmpty(String text) {
        // Null text throws NullPointerException, and a blank string such as " " does not count as
        // empty.
        return text.length() == 0;
    }
}
