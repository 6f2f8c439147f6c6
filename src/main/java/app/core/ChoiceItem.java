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
    /**
     * Several options may be ticked together: the renderer shows check boxes and a confirm
     * button instead of closing the sheet on the first tap.
     */
    public final boolean isLast;

    public ChoiceItem(SurveyQuestionType type, String key, CharSequence title, CharSequence prompt,
                      CharSequence description, List<SurveyResponseOption> options, boolean hasOther, boolean hasDecline) {
        this(type, key, title, prompt, description, options, hasOther, hasDecline, false);
    }

    public ChoiceItem(SurveyQuestionType type, String key, CharSequence title, CharSequence prompt,
                      CharSequence description, List<SurveyResponseOption> options, boolean hasOther, boolean hasDecline,
                      boolean isLast) {
        super(type, key, title, prompt);
        this.description = description;
        this.options = options;
        this.hasOther = hasOther;
        this.hasDecline = hasDecline;
        this.isLast = isLast;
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
