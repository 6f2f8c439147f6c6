package app.core

/** The rating row of the reviews as one line of text. */
class RatingTextItem(val title: String) : ListItem
