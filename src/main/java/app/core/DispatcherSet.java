package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatchers that work is moved to: io for blocking input and output (kotlinx's
 * Dispatchers.IO), background for CPU work (Dispatchers.Default), ui for work on views
 * (Dispatchers.Main).
 */
public final class DispatcherSet {
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final CoroutineDispatcher background = Dispatchers.getDefault();
    public static final CoroutineDispatcher ui = Dispatchers.getMain();

    private DispatcherSet() {
    }

    /** A suspend call: runs task on the main dispatcher (onMain) or on io, and gives what it gives. */
    public Object execute(boolean onMain, kotlin.jvm.functions.Function2 task, app.core.Continuation2 continuation) {
        return CoroutineLauncher.withContext(onMain ? ui : io, task, continuation);
    }
}
