package app.core

import android.view.View

/**
 * Runs a step of the search toolbar's animation; kind tells the call site (8: the slide-out has
 * ended, so the box is hidden until it slides in again).
 */
class ToolbarRunnable(val kind: Int, val toolbar: SearchToolbar) : Runnable {

    override fun run() {
        toolbar.toolbarBox.visibility = View.INVISIBLE
    }
}
