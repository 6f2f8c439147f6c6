package app.core;

/**
 * A listener type that asks its implementations for no methods of their own (NoOpCallback is one).
 */
public interface DialogListener2 {
}
