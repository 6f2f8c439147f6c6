package app.core;

/** Something that can be fired, for example from a suspend context. */
public interface Trigger {
    void fire();
}
