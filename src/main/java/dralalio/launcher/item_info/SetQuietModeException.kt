package dralalio.launcher.item_info

/**
 * Thrown when the quiet mode of a profile can't be changed (primary user, old Android, or no
 * permission, given as the cause).
 */
class SetQuietModeException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
