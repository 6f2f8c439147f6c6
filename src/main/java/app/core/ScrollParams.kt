package app.core

import android.view.View
import android.view.animation.Interpolator

/**
 * A smooth scroll to run on a list: the list's view, the distance to scroll it by and the
 * interpolator that paces the scroll.
 */
class ScrollParams(val recyclerView: View, val position: Int, val interpolator: Interpolator)
