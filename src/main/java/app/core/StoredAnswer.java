package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

/**
 * One stored survey response (a SurveyResponse row): the question (type, text shown, reference),
 * the answer (machine-readable data and readable text, its kind), the survey it belongs to, when it
 * was uploaded (0: not yet) and its flags.
 */
public final class StoredAnswer {
    public final SurveyQuestionType questionType;
    public final String questionText;
    public final String questionReference;
    public final String responseData;
    public final String responseText;
    public final SurveyResponseType responseType;
    public final String surveyId;
    public final long uploadTimestamp;
    public final int flags;

    public StoredAnswer(SurveyQuestionType questionType, String questionText, String questionReference,
            String responseData, String responseText, SurveyResponseType responseType, String surveyId,
            long uploadTimestamp, int flags) {
        this.questionType = questionType;
        this.questionText = questionText;
        this.questionReference = questionReference;
        this.responseData = responseData;
        this.responseText = responseText;
        this.responseType = responseType;
        this.surveyId = surveyId;
        this.uploadTimestamp = uploadTimestamp;
        this.flags = flags;
    }
}
