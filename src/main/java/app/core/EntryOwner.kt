package app.core

/** The owner of a named entry; FilterHolder's type 11 role keeps it with the entry. */
interface EntryOwner
