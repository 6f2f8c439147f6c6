package app.core;

/** Registration helpers of the dependency module (Koin's module DSL). */
public final class ModuleDsl {
    private ModuleDsl() {
    }

    /** Registers one instance of the definition in the module and returns its factory. */
    public static SingletonFactory single(Definition definition, DependencyModule module) {
        SingletonFactory factory = new SingletonFactory(definition, 0);
        module.register(factory);
        return factory;
    }
}
