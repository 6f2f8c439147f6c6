package app.core;

/** A one-argument block of this package (Kotlin's Function1), such as a transaction's body. */
public interface Invokable extends Function1Like {
}
