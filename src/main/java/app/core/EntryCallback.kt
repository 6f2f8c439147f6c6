package app.core

/** What is told about a named entry; FilterHolder's type 11 role keeps it with the entry. */
interface EntryCallback
