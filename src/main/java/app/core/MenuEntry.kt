package app.core

/** One item of a menu (Android's MenuItem). */
typealias MenuEntry = android.view.MenuItem
