package app.core;

/**
 * Has no fields or methods; useful only as a distinct type or instance.
 */
public final class EmptyHolder3 {}
