package app.core

/** A dependency handed over lazily (the container passes a LazyProvider). */
typealias ChangeTracker = Lazy<Any>
