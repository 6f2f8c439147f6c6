package app.core

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A quote of the Pro purchase page: its author's name and job, the text and the author's picture. */
class Quote(
    @StringRes val name: Int,
    @StringRes val job: Int,
    @StringRes val text: Int,
    @DrawableRes val avatar: Int,
)
