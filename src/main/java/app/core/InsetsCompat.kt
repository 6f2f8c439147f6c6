package app.core

/** Window insets (androidx.core's WindowInsetsCompat). */
typealias InsetsCompat = androidx.core.view.WindowInsetsCompat
