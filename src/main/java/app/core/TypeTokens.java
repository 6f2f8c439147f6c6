package app.core;

import kotlin.jvm.JvmClassMappingKt;

/** Type keys of classes ({@link TypeToken}). */
public final class TypeTokens {
    private TypeTokens() {
    }

    public static <T> TypeToken<T> of(Class<T> type) {
        return new TypeToken<>(JvmClassMappingKt.getKotlinClass(type));
    }
}
