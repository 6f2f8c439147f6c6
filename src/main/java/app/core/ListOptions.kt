package app.core

/** Options of a shown list; FilterHolder's type 8 role keeps them with its items. */
interface ListOptions
