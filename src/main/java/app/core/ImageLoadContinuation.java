/*
 * Suspend block that renders a stored wallpaper Drawable with the owner's host context. invoke
 * builds a fresh copy through create, binds it to the completion continuation, and runs its body
 * at once with the unit value.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import android.graphics.drawable.Drawable;

public final class ImageLoadContinuation extends SuspendLambda implements SuspendFunction {
    public final WallpaperHolder owner;
    public final Drawable wallpaper;

    public ImageLoadContinuation(WallpaperHolder owner, Drawable wallpaper, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.wallpaper = wallpaper;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope2 coroutineScope = (CoroutineScope2) scope;
        return ((ImageLoadContinuation) create((Continuation) completion, coroutineScope))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, so rendering happens only on success.
        ResultKt.throwOnFailure(result);
        return SummaryFormatter.renderDrawable(((AppHost) this.owner.host).getContext(), this.wallpaper, null, false, 6);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // The value argument is ignored; only owner and wallpaper carry over to the new instance.
        return new ImageLoadContinuation(this.owner, this.wallpaper, continuation);
    }
}
