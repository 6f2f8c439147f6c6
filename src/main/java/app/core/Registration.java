package app.core;

/** Something registered with the system while the app is in front (a receiver): ModuleBase's observers. */
public interface Registration {
    void register();

    void unregister();
}
