package app.core

/** The shared empty list (Kotlin's emptyList()). */
object EmptyItems {
    @JvmField
    val shared: List<Nothing> = emptyList()
}
