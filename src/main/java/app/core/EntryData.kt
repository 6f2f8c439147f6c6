package app.core

/** The data of a named entry; FilterHolder's type 11 role keeps it with the entry. */
interface EntryData
