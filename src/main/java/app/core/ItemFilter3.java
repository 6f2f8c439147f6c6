package app.core;

/** A further type a dependency definition is bound to (a bind step of the module, see ActionDispatcher4 kind 3); its members are not shown. */
public interface ItemFilter3 {
}
