package app.core

import android.content.Context
import android.graphics.drawable.Drawable

/** The coin's back face: the drawable of [drawableRes], a copy of its own so a tint stays on the coin. */
fun CoinDrawable(context: Context, drawableRes: Int): Drawable =
    context.getDrawable(drawableRes)!!.mutate()
