package app.core;

/**
 * A definition as its module holds it (Koin's KoinDefinition): the module and the instance
 * registered in it, which {@link Binder#bind} applies a definition's options to.
 */
public final class BindingRequest {
    public final ModuleNode module;
    public final EagerInstance instance;

    public BindingRequest(ModuleNode module, EagerInstance instance) {
        this.module = module;
        this.instance = instance;
    }
}
