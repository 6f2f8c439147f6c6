package app.core;

import java.util.LinkedHashMap;

import org.koin.core.module.Module;

/**
 * The project's own dependency module (the shape of Koin's {@code Module}): the eager definitions
 * registered in it, by the primary type key of each. A later definition of the same type replaces
 * the earlier one. The app's injector itself is Koin, started with {@link #koinModule}.
 */
public final class ModuleNode {
    public final LinkedHashMap<Object, EagerInstance> definitions = new LinkedHashMap<>();
    /** The further types definitions are bound to (see {@link Binder}), each to its instance. */
    public final LinkedHashMap<Object, EagerInstance> boundTypes = new LinkedHashMap<>();

    public final void add(EagerInstance instance) {
        this.definitions.put(instance.holder.primaryType, instance);
    }

    /** The same as {@link #add}, under the name some registering steps call. */
    public final void apply(EagerInstance instance) {
        add(instance);
    }

    /**
     * This module as a Koin module: each definition one instance, made on its first lookup, under
     * its type and each further type its bind steps gave it.
     */
    public final Module koinModule() {
        DependencyModule module = new DependencyModule();
        for (EagerInstance instance : definitions.values()) {
            ListHolder holder = instance.holder;
            SingletonFactory factory = new SingletonFactory(holder, 0);
            holder.bean().setSecondaryTypes(holder.secondaryTypes());
            module.register(factory);
            module.module.indexSecondaryTypes(factory);
        }
        return module.module;
    }
}
