package app.core

/** A component type with its qualifier annotation: Firebase's [com.google.firebase.components.Qualified]. */
typealias QualifiedKey<T> = com.google.firebase.components.Qualified<T>
