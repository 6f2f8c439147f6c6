package app.core

/** Values shared by the HTTP client code. */
object HttpCommon {
    /** The HTTP client's name (the OkHttp library's), used in its thread names. */
    @JvmField
    val clientName: String = "OkHttp"
}
