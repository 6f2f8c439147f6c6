/*
 * Coroutine lambda of two arguments that loads the laurel reflection drawable from the view's
 * context and renders it at laurelSize through DrawableTints.renderAtSize. invoke builds a fresh
 * copy bound to the given continuation and runs it with Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import dralalio.launcher.util.animation.surfaceeffects.LaurelGoldShaderView;

public final class LaurelReflectionLambda extends SuspendLambda implements SuspendFunction {
    public final LaurelGoldShaderView view;
    public final int laurelSize;

    public LaurelReflectionLambda(LaurelGoldShaderView view, int laurelSize, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.laurelSize = laurelSize;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaurelReflectionLambda)this.create((Continuation)continuation, (CoroutineScope2)scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any drawing.
        ResultKt.throwOnFailure(result);
        Drawable reflection = this.view.getContext().getDrawable(R.drawable.overall_rating_laurel_reflection);
        return DrawableTints.renderAtSize(reflection, this.laurelSize, 2);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return (Continuation)(new LaurelReflectionLambda(this.view, this.laurelSize, continuation));
    }
}
