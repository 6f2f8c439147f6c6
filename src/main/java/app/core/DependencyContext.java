package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * The running dependency container (Koin's global context): its scopes, whose root scope
 * resolves the app's services by type.
 */
public final class DependencyContext {
    /** The container's scopes; registry is the same object. */
    public final Scopes scopes;
    public final Scopes registry;

    private DependencyContext(Koin koin) {
        this.scopes = new Scopes(new RootScope(koin.getScopeRegistry().getRootScope()));
        this.registry = this.scopes;
    }

    /** The context of the container that the application started. */
    public static DependencyContext get() {
        return new DependencyContext(GlobalContext.INSTANCE.get());
    }

    public static DependencyContext current() {
        return get();
    }

    /** The scopes of the container. */
    public static final class Scopes {
        public final DependencyScope rootScope;

        Scopes(DependencyScope rootScope) {
            this.rootScope = rootScope;
        }
    }

    /** Koin's root scope as a DependencyScope. */
    static final class RootScope implements DependencyScope {
        final Scope scope;

        RootScope(Scope scope) {
            this.scope = scope;
        }

        @Override
        public Object get(KClass type, Object qualifier, Function0 parameters) {
            return scope.get(type, (Qualifier) qualifier, parameters);
        }

        @Override
        public Object resolve(KClass type, Object qualifier, Function0 parameters) {
            return get(type, qualifier, parameters);
        }
    }
}
