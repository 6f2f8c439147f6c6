package app.core

import android.graphics.drawable.Drawable

/** A review's row: author, text, avatar and [rating] stars of five (filled, the rest outlined). */
class ReviewRowItem(
    val index: Int,
    val name: String,
    val text: String,
    val avatar: Avatar,
    val expanded: Boolean,
    val rating: Int,
    val starFilled: Drawable?,
    val starOutline: Drawable?,
) : ListItem
