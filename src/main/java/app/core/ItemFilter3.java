package app.core;

/**
 * A further type a dependency definition is bound to by a bind step of the module
 * (ActionDispatcher4 kind 3); no file shows its members.
 */
public interface ItemFilter3 {
}
