package app.core;

/** Outcome of a permission request. */
public enum PermissionState {
    GRANTED,
    /** Denied, but a rationale may still be shown and the permission asked again. */
    DENIED_ONCE,
    DENIED_FOREVER
}
