package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.koin.java.KoinJavaComponent;

/**
 * Writes rendered item icons to the icon cache ({@link SaveBitmapAction}); the type key of its
 * definition in the dependency module (ProviderFactory(28)).
 */
public final class CacheWriter {
    public final CacheDatabase database;

    public CacheWriter(CacheDatabase database) {
        this.database = database;
    }

    /**
     * Writes the icon that item's loader gives (autoCache as its load takes it) into item's row of
     * the cache, as {@link SaveBitmapAction} does, on the IO dispatcher; an item with no icon writes
     * nothing. A suspend function: its saved state is a {@link SuspendContinuation3}.
     */
    public Object write(AppVoteItem item, boolean autoCache, ContinuationBase continuation) {
        SuspendContinuation3 frame;
        if (continuation instanceof SuspendContinuation3
                && (((SuspendContinuation3) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation3) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation3(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object icon;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.request = item;
                frame.label = 1;
                icon = item.loadIcon(KoinJavaComponent.get(Context.class), autoCache, frame);
                if (icon == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                icon = frame.result;
                break;
            case 2:
                ResultKt.throwOnFailure(frame.result);
                return UnitValue.unit;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (icon == null) {
            return UnitValue.unit;
        }
        Drawable drawable = (Drawable) icon;
        GrayscaleBitmapDrawable bitmap = new GrayscaleBitmapDrawable(DrawableKt.toBitmap(drawable,
                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null));
        frame.label = 2;
        if (BuildersKt.withContext(Dispatchers.getIO(),
                new SaveBitmapAction(bitmap, this, frame.request, null), frame) == suspended) {
            return suspended;
        }
        return UnitValue.unit;
    }
}
