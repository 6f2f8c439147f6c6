package app.core

import android.os.Build

/** The Android releases the device runs at least. */
object Sdk {
    /** Android 7.1 (API 25): app shortcuts. */
    val atLeastNMr1: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1

    /** Android 8.0 (API 26): pin requests. */
    val atLeastO: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** Android 13 (API 33). */
    val atLeastT: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
