package app.core

/** Builds the reminder rows a [ReminderSource] shows. */
interface ReminderRowFactory {
    /**
     * A reminder row of [source] with its [title] and one button of the given text and icon that
     * runs [onButtonClick].
     */
    fun create(
        source: ReminderSource,
        title: CharSequence,
        buttonTextRes: Int,
        buttonIconRes: Int,
        onButtonClick: () -> Unit
    ): SurveyOptionItem
}
