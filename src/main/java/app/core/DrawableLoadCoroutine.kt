/*
 * Loads a drawable from the target's source, stores it on the target and marks it loaded, then
 * either defers display or shows it. Fade mode 2 only flags pending display, mode 3 fades the view
 * in over 200 ms, and other modes set the drawable directly.
 */
package app.core

import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class DrawableLoadCoroutine(
    private val target: ImageTarget,
    private val request: ImageRequest,
    private val imageView: ImageView
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null source gives a null drawable, and the target is still marked loaded.
        val drawable = target.source?.loadDrawable(request.drawableRef, imageView.context)
            as Drawable?
        target.drawable = drawable
        target.loaded = true
        // In mode 2 the view is left untouched; only displayPending records that display is owed.
        if (request.fadeMode == 2) {
            target.displayPending = true
            return
        }
        // If the scope was cancelled, the view is skipped even though the target already holds the
        // result.
        if (scope.isActive) {
            imageView.setImageDrawable(target.drawable)
            if (request.fadeMode == 3) {
                // Alpha is reset first so the animation starts from fully transparent.
                imageView.alpha = 0.0f
                imageView
                    .animate()
                    .alpha(1.0f)
                    .setInterpolator(Interpolators.standard)
                    .setDuration(200L)
            }
        }
    }
}
