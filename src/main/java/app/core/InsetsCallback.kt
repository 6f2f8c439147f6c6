package app.core

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Applies window insets to a view and gives back the insets that are left. */
fun interface InsetsCallback {
    fun onApplyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat
}
