package app.core

import android.graphics.Typeface

/** An activity that applies the home screen font again when it changes; null is the default font. */
fun interface FontChangeListener {
    fun onFontsChanged(font: Typeface?)
}
