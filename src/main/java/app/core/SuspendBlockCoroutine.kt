/*
 * Private suspend function whose !! on a null array throws NullPointerException on every call.
 */
package app.core

@Suppress("KotlinConstantConditions")
private suspend fun suspendBlock() {
    val arr: Array<Int>? = null
    arr!![0]
}
