package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;

/**
 * A survey question answered in the user's own words; the renderer shows it as a text input
 * prefilled with the earlier answer.
 */
public final class FreeTextItem extends SurveyItem {
    public FreeTextItem(SurveyQuestionType type, String key, CharSequence title, CharSequence prompt) {
        super(type, key, title, prompt);
    }
}
