package app.core

import android.graphics.Typeface
import java.io.File

/** The key of a font row: its id, the typeface it shows and the font file, null for built-in fonts. */
class FontOptionKey(@JvmField val id: Int, @JvmField val typeface: Typeface, @JvmField val file: File?)
