package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** The scope a definition resolves its dependencies from, by their Kotlin class (a Koin Scope). */
public class DependencyContainer {
    public final Scope scope;

    public DependencyContainer(Scope scope) {
        this.scope = scope;
    }

    /** The instance registered for the type (and qualifier, if one is given). */
    public Object resolve(KClass<?> type, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
        return scope.get(type, qualifier, parameters);
    }
}
