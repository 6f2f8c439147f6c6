package app.core;

import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * The "Learn more" button of a sheet: a suspend lambda (receiver, view) that opens the help page
 * of its id in the browser. Id 1 is the Anycons explanation sheet's button.
 */
public final class LearnMoreAction extends CoroutineLambda implements ThreeArgFunction {
    /** The help pages by id; id 1 (Anycons) opens the help centre's how-tos. */
    static final String ANYCONS_HELP_URL = "https://help.homeapp.example/category/22-how-tos";

    public final int id;
    /** The pressed button, set on the instance that runs. */
    public View view;

    public LearnMoreAction(int arity, int id, Continuation completion) {
        super(arity, completion);
        this.id = id;
    }

    @Override
    public final Object invoke(Object receiver, Object view, Object completion) {
        LearnMoreAction action = new LearnMoreAction(3, id, (Continuation) completion);
        action.view = (View) view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        if (id != 1) {
            throw new IllegalArgumentException("No help page for id " + id);
        }
        HelpLauncher.openUrl(view.getContext(), ANYCONS_HELP_URL);
        return UnitValue.INSTANCE;
    }
}
