package app.core

/**
 * What a generated icon is drawn for (an app or a name); colour sources and icon loaders read it.
 */
interface IconSource
