package app.core;

/** A waiting caller that is resumed with a value. */
public interface PendingResume {

    void resume(Object value);
}
