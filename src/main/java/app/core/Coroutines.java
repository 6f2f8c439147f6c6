/*
 * Static forwarders that pass coroutine launches and lifecycle scope lookups to CoroutineLauncher
 * unchanged, so callers in this package reach both through one class.
 */
package app.core;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * kotlinx's launch and androidx's lifecycleScope as this package's callers reach them (see
 * CoroutineLauncher).
 */
public final class Coroutines {
    /**
     * No instances are made; only the static methods are used.
     */
    private Coroutines() {
    }

    public static AbstractJob launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, block, mask);
    }

    /**
     * Takes the same arguments as launch and hands them to the same CoroutineLauncher call, mask
     * included.
     */
    public static AbstractJob launch$default(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, block, mask);
    }

    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return CoroutineLauncher.scopeOf(owner);
    }
}
