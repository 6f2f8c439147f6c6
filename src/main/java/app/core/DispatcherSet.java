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
}
