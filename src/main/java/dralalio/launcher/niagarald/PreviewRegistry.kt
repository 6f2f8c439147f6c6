package dralalio.launcher.niagarald

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaDescription
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import app.core.ActivityStarter
import app.core.CursorColumns
import app.core.Spring
import app.core.SpringAnimator
import kotlinx.coroutines.Job

/** The launcher controller's preview views, each with the listener connected to it. */
class PreviewRegistry {
    @JvmField val listeners = HashMap<View, View.OnClickListener>()

    /**
     * Once [pendingLoad] (the preview's load still running) has finished, binds [view] as the
     * preview of [description]: its title as the view's description and, in an image view, the
     * [artwork] (the description's own icon when null). Connects the view's listener: a tap opens
     * the app of the package [sip]. A skip back (at [lastSkipPrevTime]) within the config's window
     * nudges the view, which settles back with [spring].
     */
    suspend fun connectListener(
        description: MediaDescription?,
        view: View,
        spring: Spring,
        lastSkipPrevTime: Long,
        config: PreviewConfig,
        artwork: Bitmap?,
        sip: String?,
        pendingLoad: Job?
    ) {
        pendingLoad?.join()
        view.contentDescription = description?.title
        if (view is ImageView) view.setImageBitmap(artwork ?: description?.iconBitmap)
        val listener = View.OnClickListener { clicked ->
            if (sip != null) {
                val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(sip)
                ActivityStarter.start(ActivityStarter.INSTANCE, clicked.context, intent, null, 8)
            }
        }
        view.setOnClickListener(listener)
        listeners[view] = listener
        if (lastSkipPrevTime > 0 &&
            CursorColumns.isWithin(lastSkipPrevTime, config.skipFeedbackMillis, SystemClock.elapsedRealtime())
        ) {
            val nudge = SpringAnimator(view, SpringAnimator.TRANSLATION_X)
            nudge.spring = spring
            nudge.startVelocity = -ViewConfiguration.get(view.context).scaledMinimumFlingVelocity * 5f
            nudge.animateToFinalPosition(0f)
        }
    }
}
