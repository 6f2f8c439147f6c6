package app.core;

/** The listener registry: screens' listeners are added to its event bus. */
public final class DefaultListenerRegistry implements ListenerRegistry2 {
    public final ObservableRegistry eventBus = new ObservableRegistry();
}
