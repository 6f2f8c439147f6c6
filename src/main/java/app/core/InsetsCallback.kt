package app.core

import androidx.core.view.OnApplyWindowInsetsListener

/** Applies window insets to a view and gives back the insets that are left (androidx's OnApplyWindowInsetsListener). */
interface InsetsCallback : OnApplyWindowInsetsListener
