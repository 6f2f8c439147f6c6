package app.core

import android.content.Context

/** The colour the theme attribute [attr] points at in this context's theme. */
fun Context.getThemeColor(attr: Int): Int = Analytics3.getThemeColor(this, attr, null, 6)
