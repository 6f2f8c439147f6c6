package app.core

/** An empty row of [height] pixels at [index] of the benefits. */
class SpacerItem(val index: Int, val height: Int) : ListItem
