package app.core;

/** A definition as registered: its module and its factory (Koin's KoinDefinition). */
public final class DeclaredDefinition {
    public final DependencyModule module;
    public final SingletonFactory factory;

    public DeclaredDefinition(DependencyModule module, SingletonFactory factory) {
        this.module = module;
        this.factory = factory;
    }
}
