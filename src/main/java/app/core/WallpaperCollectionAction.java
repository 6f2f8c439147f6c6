/*
 * Coroutine step that selects the current item of the wallpaper collection activity's adapter,
 * then completes with unit. create copies the activity into a fresh instance, and invoke runs the
 * body on it at once.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

public final class WallpaperCollectionAction extends SuspendLambda implements SuspendFunction {
    public final WallpaperCollectionActivity activity;

    public WallpaperCollectionAction(WallpaperCollectionActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((WallpaperCollectionAction) create((Continuation) obj2, (CoroutineScope2) obj)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before the adapter is touched.
        ResultKt.throwOnFailure(obj);
        WallpaperCollectionAdapter wallpaperAdapter = this.activity.wallpaperAdapter;
        WallpaperCollectionAdapter wallpaperAdapter2 = this.activity.wallpaperAdapter;
        // Both locals read the same adapter field. The call passes 0 and the collection's current
        // item.
        wallpaperAdapter.selectItem(0, wallpaperAdapter2.collection.currentItem);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        return new WallpaperCollectionAction(this.activity, completion);
    }
}
