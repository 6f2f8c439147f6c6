package app.core;

import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CoroutineScope;

/**
 * The survey configuration's dispatcher: its steps (a DispatcherTask of kind 1 each) are launched
 * in anchor and count the click on the config's counter.
 */
public final class ConfigDispatcher {
    public final CoroutineScope anchor;
    public final AtomicInteger clicks;

    public ConfigDispatcher(CoroutineScope anchor, AtomicInteger clicks) {
        this.anchor = anchor;
        this.clicks = clicks;
    }
}
