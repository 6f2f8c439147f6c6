package app.core;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * The suspend action ButtonFactory makes from a button's icon resource: started with a context, it
 * gives that resource's drawable (ContextAwareContinuation, used when there is no icon, gives null).
 */
public final class IconAction extends SuspendLambda implements SuspendFunction {
    public final int iconResId;
    /** The context the action was started with. */
    public Context context;

    public IconAction(int iconResId, Continuation completion) {
        super(2, completion);
        this.iconResId = iconResId;
    }

    @Override
    public final Object invoke(Object context, Object completion) {
        return ((IconAction) create((Continuation) completion, context)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object receiver) {
        IconAction action = new IconAction(iconResId, completion);
        action.context = (Context) receiver;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return context.getDrawable(iconResId);
    }
}
