package app.core;

import dralalio.launcher.R;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body that reports a finished round of the arcade game in a sheet: the score (as a new
 * record or not) over resultText. Closing the sheet takes the shade behind it off the home screen.
 */
public final class ArcadeResultBlock extends SuspendLambda implements SuspendFunction {
    public final boolean isNewHighScore;
    public final ArcadeGameDialog game;
    public final int score;
    public final String resultText;

    public ArcadeResultBlock(boolean isNewHighScore, ArcadeGameDialog game, int score, String resultText,
            Continuation continuation) {
        super(2, continuation);
        this.isNewHighScore = isNewHighScore;
        this.game = game;
        this.score = score;
        this.resultText = resultText;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ArcadeResultBlock) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DialogBuilder dialog = new DialogBuilder(game.activity);
        dialog.setTitle(game.context.getString(isNewHighScore
                ? R.string.arcade_game_dialog_new_record_title : R.string.arcade_game_dialog_title,
                Integer.valueOf(score)));
        dialog.setMessage(resultText);
        Extensions.setPositiveButton(dialog, game.context.getText(R.string.button_okay), null, false, false,
                null, 62);
        dialog.setOnDismissListener(closed -> GradientOverlay.detachAll(game.activity.rootView));
        Extensions.show(dialog);
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new ArcadeResultBlock(isNewHighScore, game, score, resultText, continuation);
    }
}
