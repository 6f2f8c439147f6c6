package app.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the context that loaders and classifiers work with (the application context where they
 * outlive a screen).
 */
public class ContextHolder {
    /** The shared pool that background work runs on: kotlinx-coroutines' Dispatchers.Default. */
    public static final CoroutineDispatcher Default = Dispatchers.getDefault();

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
