package app.core;

import android.window.OnBackInvokedDispatcher;

/**
 * Something that holds an {@link OnBackInvokedDispatcher}, as an activity, a dialog or a window
 * does; their {@code getOnBackInvokedDispatcher()} fulfils it.
 */
public interface DispatcherOwner {
    OnBackInvokedDispatcher getOnBackInvokedDispatcher();
}
