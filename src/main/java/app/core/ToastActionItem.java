/*
 * A list item whose identity is the key taken from a ResultPair. A click runs the stored action. A
 * long click shows a short toast with a message looked up by the key's id. Rendering runs an
 * ItemCollector on the Default context, built from the item's key, callback, scope, dispatcher and
 * message source.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

public final class ToastActionItem extends ActionHandler2 {
    public final ItemAction clickAction;

    public final MessageSource source;

    public final CoroutineScopeHolder scope;

    public final Callback callback;

    public final MessageProvider messageProvider;

    public final Drawable icon;

    public final CommentStream dispatcher;

    public final LazyDbAccessor itemKey;

    @Override
    public final boolean areItemsTheSame(Object item) {
        // Items are the same only when both are ToastActionItems with equal keys, checked by
        // Objects2.areEqual.
        return item instanceof ToastActionItem && Objects2.areEqual(((ToastActionItem) item).itemKey, this.itemKey);
    }

    @Override
    public final boolean accepts(Object item) {
        return true;
    }

    @Override
    public final void onClick() {
        this.clickAction.run();
    }

    @Override
    public final boolean onLongClick(View view) {
        LazyDbAccessor lazyDbAccessor = this.itemKey;
        // Long clicks need a MessageItemKey; any other key type throws IllegalArgumentException
        // instead of returning false.
        if (!(lazyDbAccessor instanceof MessageItemKey)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        MessageProvider messageProvider = this.messageProvider;
        if (messageProvider != null) {
            CharSequence message = messageProvider.provide(((MessageItemKey) lazyDbAccessor).id);
            if (message != null) {
                Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        // Returns false when there is no provider or the message is null, so the long press is
        // left unhandled.
        return false;
    }

    public ToastActionItem(ResultPair resultPair, int i, ItemAction itemAction, MessageSource messageSource, CoroutineScopeHolder coroutineScopeHolder, Callback callback, MessageProvider messageProvider, Drawable drawable, CommentStream dispatcher) {
        super(i);
        this.clickAction = itemAction;
        this.source = messageSource;
        this.scope = coroutineScopeHolder;
        this.callback = callback;
        this.messageProvider = messageProvider;
        this.icon = drawable;
        this.dispatcher = dispatcher;
        // Only the pair's first component is kept, as the item key.
        this.itemKey = resultPair.component1;
    }

    @Override
    public final Object render(TaskContinuation continuation) {
        // The third argument is a ClickContinuation bound to this item. withContext suspends the
        // caller until the collector finishes.
        return CoroutineLauncher.withContext(ContextHolder.Default, new ItemCollector(this.itemKey, this.callback, new ClickContinuation(this, null, 3), this.scope, 
                this.dispatcher, this.source, null), continuation);
    }
}
