package app.core

/** The reviews' disclaimer row at [index] of [section]. */
class DisclaimerItem(val section: String, val index: Int) : ListItem
