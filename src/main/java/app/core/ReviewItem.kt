package app.core

/** A review as the resources give it: its author, the stars (of five) and the text. */
class ReviewItem(val author: String, val rating: Int, val text: String)
