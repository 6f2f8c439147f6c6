/*
 * Sets a media card holder's title and subtitle, then awaits
 * BitmapLoadCoroutineKt.LoadBitmapCoroutine for the artwork. This is a two-state coroutine body:
 * label 0 runs the work, and label 1 finishes after the load resumes it.
 */
package app.core;

import android.graphics.Bitmap;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Fills a media card's holder: the track's title and subtitle, then its artwork (loaded off the
 * main thread when the card has none yet). A new bind cancels the one still running.
 */
public final class BindContentTask extends SuspendTask implements BinaryFunction {
    public final TileHolder holder;
    public final String title;
    public final String subtitle;
    public final boolean textUpdate;
    public final MediaControlCard card;
    public final boolean skipFeedback;
    public final Bitmap artwork;
    public int label;

    public BindContentTask(TileHolder holder, String title, String subtitle, boolean textUpdate, MediaControlCard card,
            boolean skipFeedback, Bitmap artwork, Continuation2 completion) {
        super(2, completion);
        this.holder = holder;
        this.title = title;
        this.subtitle = subtitle;
        this.textUpdate = textUpdate;
        this.card = card;
        this.skipFeedback = skipFeedback;
        this.artwork = artwork;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        // Each invoke builds a fresh copy bound to the new completion and runs it from label 0.
        // The receiver is not kept, because create ignores it.
        return ((BindContentTask) create((Continuation2) completion, receiver)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                CoroutineHelpers.throwOnFailure(result);
                // The holder must be a DraggableItem, or this cast throws ClassCastException.
                DraggableItem item = (DraggableItem) holder;
                item.titleView.setText(title);
                item.subtitleView.setText(subtitle);
                // label is set before the call so that a resumption lands in case 1 rather than
                // repeating the text update.
                label = 1;
                Object loaded = BitmapLoadCoroutineKt.LoadBitmapCoroutine(card, artwork, item, textUpdate, skipFeedback, this);
                // A finished load falls through to return Unit straight away.
                if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return loaded;
                }
                return UnitValue.INSTANCE;
            }
            case 1:
                // Here the load has resumed this task. A failure is rethrown; otherwise the bind
                // is done.
                CoroutineHelpers.throwOnFailure(result);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object value) {
        // This copies every captured field with the new completion; value is unused.
        return new BindContentTask(holder, title, subtitle, textUpdate, card, skipFeedback, artwork, completion);
    }
}
