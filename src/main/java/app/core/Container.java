package app.core;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** The scope a definition's provider resolves the instances it needs from (a Koin Scope). */
public final class Container extends DependencyContainer {

    public Container(Scope scope) {
        super(scope);
    }

    /** The instance registered for the type (and qualifier, if one is given). */
    public Object resolve(ClassRef type, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
        return scope.get(TypeKey.kotlinClass(type), qualifier, parameters);
    }
}
