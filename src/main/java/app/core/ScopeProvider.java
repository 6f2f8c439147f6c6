package app.core;

/**
 * The scope-wide provider that the injector hands to the widget, shortcut and settings services;
 * it gives the mapper that turns stored items into their database records.
 */
public interface ScopeProvider {
    Mapper getMapper();
}
