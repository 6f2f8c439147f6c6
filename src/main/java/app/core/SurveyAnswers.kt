package app.core

import android.content.Context
import dralalio.launcher.usage.survey.SurveyResponseType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The answers a survey run collects (SurveyResponseStore) and the sheet steps that ask for them.

/** The questions of a survey, made with the context their texts are read from. */
typealias ItemProvider = (Context) -> List<SurveyItem>

/** One question's answer in a survey run: [type] is the kind of answer that is stored with it. */
sealed class Answer(@JvmField val item: SurveyItem) {
    abstract val type: SurveyResponseType
}

/** A free-text question's answer: the text typed (OTHER). */
class TextAnswer(item: FreeTextItem, @JvmField val text: String) : Answer(item) {
    override val type get() = SurveyResponseType.OTHER
}

/** A choice question's answer: the options chosen, of the first of which it is the kind. */
class ChoiceAnswer(item: ChoiceItem, @JvmField val options: List<OptionAnswer>) : Answer(item) {
    override val type get() = options.firstOrNull()?.option?.type ?: SurveyResponseType.DECLINE_TO_ANSWER
}

/** An option chosen, with the value stored for it. */
data class OptionAnswer(val option: SurveyResponseOption, val value: AnswerValue)

/** The failure of a question that was cancelled: the run steps back one question. */
class EmptyResult : Exception()

/** What closed a survey sheet ([status]; NEUTRAL when it was cancelled) and the options it closed with. */
class SheetResult(@JvmField val status: EventItem, @JvmField val items: List<Any?>)

/** Shows the question [renderer] draws and waits until it closes; gives what closed it. */
suspend fun awaitEvent(host: ActionHost, renderer: Callback2): EventItem = host.execute(renderer).status

/**
 * Shows the sheet [renderer] draws over the activity the host follows and waits until it closes:
 * a button gives its event, a tapped option POSITIVE with that option, back or a tap outside
 * NEUTRAL. A sheet whose options are ticked closes with the options ticked.
 */
suspend fun ActionHost.execute(renderer: Callback2): SheetResult = withContext(Dispatchers.Main) {
    val activity = (this@execute as RemoteResponseServiceImpl).activityHost.awaitActivity().get() as ActivityContext
    val sheet = DialogBuilder(activity)
    renderer.invoke(sheet)
    when (val result = sheet.await(activity)) {
        null -> SheetResult(EventItem.NEUTRAL, emptyList())
        is EventItem -> SheetResult(result, sheet.checkedKeys())
        else -> SheetResult(EventItem.POSITIVE, listOf(result))
    }
}

/** Tells the sink that the survey was answered with "decline to answer". */
fun ResultSink.emitSurveyCompletion() = complete(SurveyResponseType.DECLINE_TO_ANSWER)
