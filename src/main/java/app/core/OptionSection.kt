package app.core

/** A titled group of rows in an option list. */
class OptionSection(@JvmField val title: CharSequence?)
