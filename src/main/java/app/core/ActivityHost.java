package app.core;

/**
 * The host of the launcher's activity, bound once in the dependency module; its implementations
 * (ActivityHostImpl, DefaultActivityHost, ModuleBase) carry what their users read.
 */
public interface ActivityHost {
}
