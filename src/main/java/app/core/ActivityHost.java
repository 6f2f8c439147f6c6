package app.core;

/**
 * The host of the launcher's activity, bound once in the dependency module; its implementations
 * (ActivityHostImpl, DefaultActivityHost, ModuleBase) carry what their users read.
 */
public interface ActivityHost {

    /** Starts following the launcher's activity in the given scope (again, after a theme change). */
    void attach(kotlinx.coroutines.CoroutineScope scope);

    /** The launcher's current activity; empty while none is shown. */
    java.lang.ref.Reference<? extends android.app.Activity> awaitActivity();

    /** Sends the event to the launcher's activity. */
    void emit(ThemeEvent event);
}
