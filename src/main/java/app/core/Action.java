package app.core;

/** A step to run once, with no argument and no result. */
public interface Action {

    void dispatch();
}
