package dralalio.launcher.niagarald

/**
 * What shows a launcher controller's preview (the controller's `host`): it gives the config that
 * the preview view is bound with.
 */
interface LauncherHost {
    fun previewConfig(): PreviewConfig
}

/** How a preview view is bound: a skip back at most [skipFeedbackMillis] ago nudges the view back. */
class PreviewConfig(@JvmField val skipFeedbackMillis: Long)
