package app.core

/** The layout parameters of a coordinator layout's child (CoordinatorLayout.LayoutParams). */
typealias ChildLayoutParams = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
