package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/**
 * One definition of a dependency module (Koin's BeanDefinition, the build's {@link Definition}
 * under the name the project's module steps use): the type key it is registered under (a Kotlin
 * class or a {@link ClassRef}), the factory that builds the instance and its kind (callers pass 1).
 * {@link #items} holds the further type keys the definition is bound to; a bind step replaces it
 * with a longer list.
 */
public final class ListHolder extends Definition {
    public final Object primaryType;
    public final Object definition;
    public Object items = Collections.emptyList();

    public ListHolder(Object primaryType, Object definition, int kind) {
        super(primaryType instanceof ClassRef ? (ClassRef) primaryType
                : TypeKey.of(JvmClassMappingKt.getJavaClass((KClass<?>) primaryType)), provider(definition), kind);
        this.primaryType = primaryType;
        this.definition = definition;
    }

    /** Every further type the instance is resolved by: the items and the bound types. */
    public final List<KClass<?>> secondaryTypes() {
        List<KClass<?>> types = new ArrayList<>(kotlinClasses(boundTypes));
        for (Object type : (Collection<?>) items) {
            types.add((KClass<?>) type);
        }
        return types;
    }

    /**
     * The definition's factory as a provider of the container and the parameters: a merged
     * definition lambda is given both, an {@link InstanceFactory} the parameters as a
     * {@link ResolveContext}, and a {@link ValueFactory} neither.
     */
    private static Function2<Object, Object, ?> provider(Object factory) {
        if (factory instanceof InstanceFactory) {
            return (container, parameters) -> ((InstanceFactory) factory).create(container, new ResolveContext(parameters));
        }
        if (factory instanceof ValueFactory) {
            return (container, parameters) -> ((ValueFactory) factory).create();
        }
        return (container, parameters) -> ((Function2<Object, Object, ?>) factory).invoke(container, parameters);
    }
}
