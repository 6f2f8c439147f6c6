package app.core

/** A value made on first use by its initializer (Kotlin's lazy). */
class LazyRef<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
