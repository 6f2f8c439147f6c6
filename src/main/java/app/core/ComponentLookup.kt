package app.core

/** Where a component factory gets its dependencies: Firebase's [com.google.firebase.components.ComponentContainer]. */
typealias ComponentLookup = com.google.firebase.components.ComponentContainer
