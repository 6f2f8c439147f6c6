package app.core;

/**
 * Something that can be used only once it is ready and while it is not locked; the predicates
 * that filter such things test both.
 */
public interface ReadyState {

    boolean isReady();

    boolean isLocked();
}
