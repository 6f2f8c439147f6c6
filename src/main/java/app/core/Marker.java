package app.core;

/**
 * Has no members.
 * Interface without members.
 */
public interface Marker {}
