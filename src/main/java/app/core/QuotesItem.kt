package app.core

/** The row of quotes of the Pro purchase page. */
class QuotesItem(val context: ActivityContext, val quotes: List<Quote>) : ListItem
