package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value made once, on the first get, by its factory (Kotlin's synchronized lazy). */
public final class LazySource {
    private final Lazy<Object> value;

    public LazySource(Function0<?> factory) {
        this.value = LazyKt.lazy((Function0<Object>) factory);
    }

    public Object get() {
        return value.getValue();
    }
}
