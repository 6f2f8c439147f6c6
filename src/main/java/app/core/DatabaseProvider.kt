package app.core

/** The database a cache index is stored in (media3's DatabaseProvider). */
typealias DatabaseProvider = androidx.media3.database.DatabaseProvider
