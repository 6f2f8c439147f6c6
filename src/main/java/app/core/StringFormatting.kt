package app.core

import android.content.Context

/**
 * Joins the texts of two string resources with a two-argument format resource such as
 * concatenation_dot ("%1$s · %2$s").
 */
fun formatStringRes(context: Context, formatRes: Int, firstRes: Int, secondRes: Int): String =
    SummaryFormatter.format(context, formatRes, firstRes, secondRes, null, null, 24)
