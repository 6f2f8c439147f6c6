package app.core;

import java.util.LinkedHashMap;

/**
 * The project's own dependency module (the shape of Koin's {@code Module}): the eager definitions
 * registered in it, by the primary type key of each. A later definition of the same type replaces
 * the earlier one. The app's injector itself is Koin ({@code dralalio/launcher/modules}).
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
}
