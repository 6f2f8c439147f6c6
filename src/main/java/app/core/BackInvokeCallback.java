package app.core;

import android.window.OnBackInvokedCallback;

/** A back gesture callback (the platform's {@link OnBackInvokedCallback}). */
public interface BackInvokeCallback extends OnBackInvokedCallback {
}
