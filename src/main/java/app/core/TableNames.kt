package app.core

/** Builds a table name from its prefix and the instance part (Kotlin's string plus). */
object TableNames {
    @JvmStatic
    fun join(prefix: String?, suffix: Any?): String = prefix + suffix
}
