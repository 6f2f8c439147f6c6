package app.core;

/**
 * The host that actions, dialogs and launched tasks are run on; FilterHolder is one. Callers only
 * hold it and hand it on to the helpers that run things on it.
 */
public interface ActionHost {
}
