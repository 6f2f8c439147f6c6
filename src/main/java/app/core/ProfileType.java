package app.core;

/** The kind of a user profile the launcher shows apps of. */
public enum ProfileType {
    /** The profile the launcher runs in. */
    PRIMARY,
    /** A managed work profile. */
    WORK,
    /** The private space profile (Android 15). */
    PRIVATE_SPACE
}
