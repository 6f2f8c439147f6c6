package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import dralalio.launcher.util.animation.surfaceeffects.LaurelGoldShaderView;

/**
 * Coroutine body, run in the lifecycle scope of the view's tree, that starts the gold sheen of a
 * laurel view; the sheen runs until the view leaves its window.
 */
public final class ShaderAnimationCoroutine extends SuspendLambda implements SuspendFunction {
    public final LaurelGoldShaderView view;

    public ShaderAnimationCoroutine(LaurelGoldShaderView view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShaderAnimationCoroutine) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        view.startSheen();
        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ShaderAnimationCoroutine(view, continuation);
    }
}
