package app.core

/** A question of the Pro page's FAQ with its answer and the link that its [action] button opens. */
class FaqItem(val index: Int, val question: String, val answer: String, val url: String, val action: String) : ListItem
