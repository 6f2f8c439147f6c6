package app.core;

/** An action that cannot run: {@link #fail()} throws what stops it. */
public interface FailingAction {
    void fail();
}
