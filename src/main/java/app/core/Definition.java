package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

/**
 * A definition of the dependency module: the type it is registered by, the provider that builds
 * the instance from a {@link Container}, and its kind (Koin's Kind counted from 1: 1 one instance,
 * 2 a new instance on each lookup, 3 one per scope). The option callbacks may change
 * {@link #boundTypes} and {@link #eager}; {@link DefinitionOptions} hands them on to Koin.
 */
public class Definition {
    public final ClassRef type;
    public final Function2<Object, Object, ?> provider;
    public final int kind;
    /** The further types the same instance is resolved by. */
    public List<ClassRef> boundTypes = Collections.emptyList();
    /** Whether the instance is created when the container starts rather than on first lookup. */
    public boolean eager;
    private BeanDefinition<Object> bean;

    public Definition(ClassRef type, Function2<Object, Object, ?> provider, int kind) {
        this.type = type;
        this.provider = provider;
        this.kind = kind;
    }

    /** The Koin definition for the root scope, made once on first use. */
    public BeanDefinition<Object> bean() {
        if (bean == null) {
            bean = new BeanDefinition<>(org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(),
                    TypeKey.kotlinClass(type), null,
                    (scope, parameters) -> provider.invoke(new Container(scope), parameters),
                    Kind.values()[kind - 1], kotlinClasses(boundTypes));
        }
        return bean;
    }

    static List<KClass<?>> kotlinClasses(List<ClassRef> types) {
        List<KClass<?>> classes = new ArrayList<>(types.size());
        for (ClassRef type : types) {
            classes.add(TypeKey.kotlinClass(type));
        }
        return classes;
    }
}
