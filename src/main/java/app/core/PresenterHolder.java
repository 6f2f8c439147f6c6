package app.core;

/** What holds the presenter of a dialog item while it is bound into a container. */
public interface PresenterHolder {
}
