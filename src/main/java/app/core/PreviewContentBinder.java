/*
 * Loads a preview row's icon through the row's suspend function and puts the result in the row's
 * image view. It runs as a two-state machine kept in label, so a load that suspends can resume and
 * finish the same call.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine body that loads a preview row's icon and shows it in the row's image view. */
public final class PreviewContentBinder extends SuspendLambda implements SuspendFunction {
    public final PreviewContent content;
    public final View view;
    public final AppCompatImageView image;
    /**
     * 0 before the icon is asked for, and 1 once it has been asked for. A resumption continues
     * from the step the label names.
     */
    public int label;

    public PreviewContentBinder(PreviewContent content, View view, AppCompatImageView image, Continuation continuation) {
        super(2, continuation);
        this.content = content;
        this.view = view;
        this.image = image;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PreviewContentBinder) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // The label is set before the call so that, if the load suspends, the resumption
            // enters the label 1 branch with the Drawable as its result.
            this.label = 1;
            result = this.content.icon.invoke(this);
            if (result == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            // A label of neither 0 nor 1 means the body was resumed without being started.
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both paths meet here: a load that returned at once, or a resumption after a suspension.
        // The result must be a Drawable or null.
        this.image.setImageDrawable((Drawable) result);
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        // Each run gets a new instance whose label starts at 0.
        return new PreviewContentBinder(this.content, this.view, this.image, continuation);
    }
}
