package app.core;

/**
 * The lifecycle that widget and integration helpers register with, bound once in the dependency
 * module; the sheets and loaders that take it only hold it.
 */
public interface WidgetHost2 {

    /** observer (a PackageTarget) is executed once this lifecycle has started. */
    void registerObserver(Object observer);
}
