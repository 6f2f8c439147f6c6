package app.core;

/** Where screen listeners register; DefaultListenerRegistry is its implementation. */
public interface ListenerRegistry2 {
}
