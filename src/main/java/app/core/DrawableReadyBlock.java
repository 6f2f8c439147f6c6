/*
 * A coroutine body that puts an already loaded drawable into a tile's icon view. create copies the
 * body onto a new continuation, and invoke runs that copy at once.
 */
package app.core;

import android.graphics.drawable.Drawable;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** Coroutine body that shows a loaded drawable in a tile's icon view. */
public final class DrawableReadyBlock extends SuspendLambda implements SuspendFunction {
    public final IconView icon;
    public final Drawable drawable;
    public final TileImageLoader loader;

    public DrawableReadyBlock(IconView icon, Drawable drawable, TileImageLoader loader, Continuation continuation) {
        super(2, continuation);
        this.icon = icon;
        this.drawable = drawable;
        this.loader = loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the continuation. The first goes to create, which ignores it.
        return ((DrawableReadyBlock) create((Continuation) obj2, obj)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before the view is touched.
        ResultKt.throwOnFailure(obj);
        icon.setImageDrawable(drawable);
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new DrawableReadyBlock(icon, drawable, loader, continuation);
    }
}
