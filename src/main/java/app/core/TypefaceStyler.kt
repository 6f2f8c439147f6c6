package app.core

import android.graphics.Typeface
import android.widget.TextView
import dralalio.launcher.util.SwitchCaseException

/** Styles a row's text view with a typeface; id picks how. 21: the typeface as it is. */
class TypefaceStyler(@JvmField val id: Int, @JvmField val typeface: Typeface) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        when (id) {
            21 -> view.typeface = typeface
            else -> throw SwitchCaseException(id)
        }
    }
}
