package app.core;

/**
 * The launcher's view model as the dependency module binds it; users resolve it by this type and
 * hand it on.
 */
public interface ViewModelHolder {
}
