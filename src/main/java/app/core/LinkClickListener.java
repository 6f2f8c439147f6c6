package app.core;

import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * A sheet button's action (a suspend lambda of the sheet and the pressed view) that opens
 * {@link #url} in the browser.
 */
public final class LinkClickListener extends CoroutineLambda implements ThreeArgFunction {
    public final String url;
    public final int kind;
    /** The pressed button, set on the instance that runs. */
    public View view;

    public LinkClickListener(String url, Continuation completion, int kind) {
        super(3, completion);
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object view, Object completion) {
        LinkClickListener action = new LinkClickListener(url, (Continuation) completion, kind);
        action.view = (View) view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        HelpLauncher.openUrl(view.getContext(), url);
        return UnitValue.INSTANCE;
    }
}
