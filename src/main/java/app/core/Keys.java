package app.core;

/** The keys the module's definitions resolve their dependencies by: {@link TypeKey}s of the types. */
public final class Keys {

    private Keys() {
    }

    public static ClassRef of(Class<?> type) {
        return TypeKey.of(type);
    }
}
