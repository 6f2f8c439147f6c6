package app.core

/** The links of the Pro purchase page's buttons, opened in the browser (example addresses). */
class PaneClickHandler(private val context: ActivityContext) {
    fun openStoryOfPro() = context.openUrl("https://help.app.example/article/story-of-pro")
    fun openAllFeatures() = context.openUrl("https://help.app.example/article/pro-features")
    fun openCommonQuestions() = context.openUrl("https://help.app.example/category/pro")
    fun openAnnouncement() = context.openUrl("https://help.app.example/article/pro-announcement")
    fun openReviewDisclaimer() = context.openUrl("https://help.app.example/article/reviews")
}
