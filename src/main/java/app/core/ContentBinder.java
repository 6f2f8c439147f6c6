package app.core;

import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds content a sheet inflates, told apart by kind. Kind 5: the text input under a survey
 * question's "Other" option, prefilled with the text of the earlier OTHER answer (if any); each
 * change of the text goes to the FloatParam its caller reads the answer back from.
 */
public final class ContentBinder implements Function1<View, Unit> {
    public final Collection<AnswerValue> answers;
    public final ChoiceSheet sheet;
    public final FloatParam callback;
    public final int kind;

    public ContentBinder(Collection<AnswerValue> answers, ChoiceSheet sheet, FloatParam callback, int kind) {
        this.answers = answers;
        this.sheet = sheet;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        switch (kind) {
            case 5: {
                String earlier = null;
                for (AnswerValue answer : answers) {
                    if (answer.type == SurveyResponseType.OTHER) {
                        earlier = answer.value;
                        break;
                    }
                }
                CoroutineLauncher.bindTextInput(view, earlier, sheet.getText(R.string.survey_free_text_response_hint),
                        0, new CallbackAdapter(10, callback));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("ContentBinder kind " + kind + " is not written yet");
        }
    }
}
