/*
 * Runs a survey one question at a time and stores the answers. The questions come from an
 * ItemProvider, and each one is shown through a SurveyRenderer and turned into an Answer.
 * resolveText and mapAnswers return a failure when the render ends with a neutral event.
 * saveResponses treats that failure as a step back and a success as a step forward, reusing an
 * answer already given at that index when a question is revisited. After the last question, the
 * answers are encoded and stored, and a completion signal is sent if any choice answer picked a
 * decline-to-answer option.
 */
package app.core

import android.content.Context
import android.database.SQLException
import android.text.SpannableStringBuilder
import dralalio.launcher.usage.survey.SurveyResponseType
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer

class SurveyResponseStore(
    val dataSource: ActionHost,
    val dispatcher: CoroutineDispatchers,
    val preferences: PreferenceStore,
    val context: Context,
    val json: JsonCodec,
    val flowCollector: ResultSink
) {
    suspend fun resolveText(
        question: FreeTextItem,
        prevAnswer: String?,
        questionNumber: Int,
        totalQuestionCount: Int
    ): Result<Answer> {
        // The renderer gets this holder, which starts empty, and it is read back as a String once
        // the event returns, so the typed text comes through it.
        val textHolder = FloatParam().apply { value = "" }

        val event =
            awaitEvent(
                dataSource,
                SurveyRenderer(question, prevAnswer, questionNumber, totalQuestionCount, textHolder)
            )

        // A neutral event counts as cancelling the question, and EmptyResult is what makes
        // saveResponses move back one question.
        return if (event == EventItem.NEUTRAL) {
            Result.failure(EmptyResult())
        } else {
            Result.success(TextAnswer(question, textHolder.value as String))
        }
    }

    suspend fun mapAnswers(
        question: ChoiceItem,
        prevAnswers: Collection<AnswerValue>,
        questionNumber: Int,
        totalQuestionCount: Int
    ): Result<Answer> {
        val textHolder = FloatParam().apply { value = "" }

        val result =
            dataSource.execute(
                SurveyRenderer(question, questionNumber, totalQuestionCount, prevAnswers, textHolder)
            )

        if (result.status == EventItem.NEUTRAL) {
            return Result.failure(EmptyResult())
        }

        // Each selected option becomes an OptionAnswer. Only OTHER carries the typed text, trimmed
        // and cut to 5,000 characters; every other type gets null.
        @Suppress("UNCHECKED_CAST")
        return Result.success(ChoiceAnswer(question, (result.items as Iterable<SurveyResponseOption>).map {
            OptionAnswer(it, AnswerValue(it.type, when (it.type) {
                SurveyResponseType.OTHER -> (textHolder.value as String).trim().take(5_000)
                else -> null
            }))
        }))
    }

    suspend fun saveResponses(editing: Boolean, questionProvider: ItemProvider): Boolean {
        val questions = questionProvider(context)
        val sz = questions.size
        val answers = mutableListOf<Answer>()
        // Moves forward on an answer and back on a cancelled question
        var i = 0

        while (i < sz) {
            val q = questions[i]
            // A database error is logged and handled like having no stored response, so the
            // question opens without a stored answer.
            val existingResponse = try {
                dispatcher.getResponse(q.type, q.key)
            } catch (e: SQLException) {
                ErrorReporter.logThrowable(e)
                null
            }
            val prevAnswer = existingResponse?.responseData

            val res = when (q) {
                is FreeTextItem -> {
                    // An answer already given in this run takes priority, and the stored response
                    // is only used as a starting value when editing.
                    val text = when (val ans = answers.getOrNull(i)) {
                        is TextAnswer -> ans.text
                        else -> if (editing) prevAnswer else null
                    }

                    resolveText(q, text, i + 1, sz)
                }
                is ChoiceItem -> {
                    val prevAnswers = when (val ans = answers.getOrNull(i)) {
                        is ChoiceAnswer -> ans.options.map { it.value }
                        else -> {
                            when {
                                editing && (prevAnswer != null) -> {
                                    try {
                                        // Stored choice answers are JSON lists of AnswerValue, the
                                        // same form written below; malformed JSON falls back to
                                        // nothing preselected.
                                        json.decode(prevAnswer, ListSerializer(AnswerValue.serializer()))
                                    } catch (e: SerializationException) {
                                        emptyList()
                                    }
                                }
                                else -> emptyList()
                            }
                        }
                    }

                    mapAnswers(q, prevAnswers, i + 1, sz)
                }
            }

            res.onSuccess { answer ->
                require(i <= answers.size)

                // Since i only moves by one, it never exceeds answers.size. If it is equal, the
                // question is new and the answer is appended; if it is smaller, the old answer is
                // replaced. Example: with two answers and a step back to i = 1, index 1 is
                // overwritten and i becomes 2.
                when {
                    (i < answers.size) -> answers[i] = answer
                    else -> answers.add(answer)
                }
                i++
            }.onFailure {
                // Cancelling the first question takes i from 0 to -1, which ends the survey with
                // false and saves nothing.
                if (--i < 0) return false
            }
        }

        val responses = answers.map {
            // encoded is the form that the decode above reads back when editing, while contents
            // holds the readable text, with option descriptions joined by commas.
            val encoded = when (it) {
                is TextAnswer -> it.text
                is ChoiceAnswer -> json.encode(ListSerializer(AnswerValue.serializer()), it.options.map { it.value })
            }

            val subtitle = (it.item as? ChoiceItem)?.description
            // A choice question with a description gets its title and description stored on two
            // lines.
            val humanReadableTitle: String = when {
                subtitle != null -> SpannableStringBuilder()
                    .append(it.item.title)
                    .append("\n")
                    .append(subtitle)
                else -> it.item.title
            }.toString()

            val contents = when (it) {
                is TextAnswer -> it.text
                is ChoiceAnswer -> it.options.joinToString {
                    it.option.primaryUserDescription
                }
            }

            StoredAnswer(
                it.item.type,
                humanReadableTitle,
                it.item.key,
                encoded,
                contents,
                it.type,
                preferences.surveyId,
                0L,
                0
            )
        }

        // A database error here is only logged, so the method still returns true.
        try {
            when {
                editing -> {
                    dispatcher.setAsDefault(responses)
                }
                else -> {
                    dispatcher.saveResponses(responses)
                }
            }
        } catch (e: SQLException) {
            ErrorReporter.logThrowable(e)
        }

        val declineToAnswer = answers.any { ans ->
            val options = (ans as? ChoiceAnswer)?.options ?: emptyList()

            // The destructured value is the first component of each OptionAnswer, which is
            // compared by its type.
            options.any { (option) ->
                option.type == SurveyResponseType.DECLINE_TO_ANSWER
            }
        }

        when {
            declineToAnswer -> {
                flowCollector.emitSurveyCompletion()
                return true
            }
        }

        // Both paths return true once the loop finishes, whether or not any answer declined.
        return true
    }

    companion object
}
