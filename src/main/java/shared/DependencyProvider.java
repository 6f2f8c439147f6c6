package shared;

import org.koin.java.KoinJavaComponent;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of a screen's dependencies in the dependency module (Koin) when first needed; the
 * kind selects which. Kind 2: the {@link ErrorReporter}.
 */
public final class DependencyProvider implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public DependencyProvider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                return KoinJavaComponent.get(ErrorReporter.class);
            default:
                throw new IllegalStateException("Unknown dependency " + kind);
        }
    }
}
