package app.core

/** The row under the reviews: the disclaimer; a tap runs [onClick]. */
class ReviewFooterItem(val index: Int, val text: CharSequence, val onClick: () -> Unit) : ListItem
