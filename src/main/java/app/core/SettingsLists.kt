package app.core

/** Lists kept in the remote configuration. */
object SettingsLists {

    /**
     * The comma-separated list [key] of the remote configuration as numbers (null for an entry that
     * is none); null while the configuration has no such value.
     */
    fun readList(reader: RemoteConfigReader, key: String): List<Int?>? =
        reader.getList(key)?.map { it.toString().trim().toIntOrNull() }
}
