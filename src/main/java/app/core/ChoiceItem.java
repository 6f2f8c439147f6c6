package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.util.List;

/**
 * A survey question answered by picking among options; the renderer adds the "other" and
 * "decline" options only where the item asks for them.
 */
public final class ChoiceItem extends SurveyItem {
    public final CharSequence description;
    public final List<SurveyResponseOption> options;
    public final boolean hasOther;
    public final boolean hasDecline;

    public ChoiceItem(SurveyQuestionType type, String key, CharSequence title, CharSequence prompt,
                      CharSequence description, List<SurveyResponseOption> options, boolean hasOther, boolean hasDecline) {
        super(type, key, title, prompt);
        this.description = description;
        this.options = options;
        this.hasOther = hasOther;
        this.hasDecline = hasDecline;
    }

    /**
     * Kotlin's defaults constructor: a null key becomes "" and neither "other" nor "decline" is
     * offered; the mask names the arguments the caller left out.
     */
    public ChoiceItem(SurveyQuestionType type, String key, CharSequence title, CharSequence prompt,
                      CharSequence description, List<SurveyResponseOption> options, int defaults) {
        this(type, key != null ? key : "", title, prompt, description, options, false, false);
    }
}
