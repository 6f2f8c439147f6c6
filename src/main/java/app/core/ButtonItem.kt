package app.core

import androidx.annotation.DrawableRes

/** A button row of the Pro purchase page: its text and icon at [index] of [section]; a tap runs [onClick]. */
class ButtonItem(
    val section: String,
    val index: Int,
    val text: String,
    @DrawableRes val icon: Int,
    val centered: Boolean,
    val onClick: () -> Unit,
) : ListItem {
    /** A row of the learn-more links. */
    constructor(index: Int, text: String, @DrawableRes icon: Int, onClick: () -> Unit) :
        this(AppNameProvider.LEARN_MORE, index, text, icon, false, onClick)
}
