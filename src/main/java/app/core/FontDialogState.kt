package app.core

import android.graphics.Typeface

/** The font sheet's state: the font in use, and whether an import is still running. */
class FontDialogState(@JvmField val currentFont: Typeface?, @JvmField val importing: Boolean)
