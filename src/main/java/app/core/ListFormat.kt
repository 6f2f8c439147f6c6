package app.core

/** How the items of a list are shown; FilterHolder's type 8 role keeps one with its items. */
interface ListFormat
