package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;

/**
 * One survey question: its type, the reference its stored response is kept under, the title it is
 * shown with and the prompt below it.
 */
public abstract sealed class SurveyItem permits FreeTextItem, ChoiceItem {
    public final SurveyQuestionType type;
    public final String key;
    public final CharSequence title;
    public final CharSequence prompt;

    protected SurveyItem(SurveyQuestionType type, String key, CharSequence title, CharSequence prompt) {
        this.type = type;
        this.key = key;
        this.title = title;
        this.prompt = prompt;
    }
}
