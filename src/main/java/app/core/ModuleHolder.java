package app.core;

/**
 * The module holder the dependency module builds (ServiceFactory(28)) from the services it works
 * with.
 */
public final class ModuleHolder {
    public final ModuleProvider moduleProvider;

    public ModuleHolder(ModuleProvider moduleProvider) {
        this.moduleProvider = moduleProvider;
    }
}
