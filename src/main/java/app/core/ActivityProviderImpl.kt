package app.core

/** The activity provider as its users cast it: the ActivityHostImpl that the dependency module binds as ActivityHost. */
typealias ActivityProviderImpl = ActivityHostImpl
