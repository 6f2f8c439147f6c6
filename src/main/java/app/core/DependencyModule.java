package app.core;

import java.util.LinkedHashMap;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;

/** The module the app's definitions are registered in; {@link #module} is the Koin module. */
public final class DependencyModule {
    public final Module module = new Module(false);
    /** The module's index: "full class name:qualifier:scope qualifier" to the factory. */
    public final LinkedHashMap<String, InstanceFactory<?>> mappings = module.getMappings();

    /** Indexes the factory under its definition's type. */
    public void register(InstanceFactory<?> factory) {
        module.indexPrimaryType(factory);
    }
}
