package app.core

import android.graphics.drawable.Drawable

/** The rating row of the reviews: a star in [color], the ratings' count and the line that describes it. */
class RatingItem(val color: Int, val icon: Drawable?, val countText: String, val fullText: String) : ListItem
