package app.core

import android.text.style.ClickableSpan
import android.view.View

/** A link in text that runs [onClick] when tapped. */
class ClickSpan(private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()
}
