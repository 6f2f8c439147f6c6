package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A value made on demand by invoke (Kotlin's Function0).
 */
public interface PendingValue3 extends Function0<Object> {
}
