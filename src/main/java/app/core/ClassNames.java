package app.core;

import org.koin.ext.KClassExtKt;

/** Names of referenced classes as the injector (Koin) writes them in its index keys. */
public final class ClassNames {
    private ClassNames() {
    }

    public static String fullName(ClassRef type) {
        return KClassExtKt.getFullName(TypeKey.kotlinClass(type));
    }
}
