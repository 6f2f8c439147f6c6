package app.core

/** The hosted items (app widgets) as the injector hands them out. */
interface HostedItemStore
