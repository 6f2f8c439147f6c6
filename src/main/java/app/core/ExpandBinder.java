/*
 * Builds a suspend body that binds a preview item's header, icon and optional content into the
 * given views. invoke copies the captured views through create for the supplied continuation and
 * runs invokeSuspend directly with unit, which finishes in one step without suspending.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body that fills a notification-like preview from its item: header and icon, and the
 * content with its expand button only when the item has content (both start hidden); then the
 * preview, which starts transparent, fades in.
 */
public final class ExpandBinder extends SuspendLambda implements SuspendFunction {
    public final PreviewItem item;
    public final ImageView icon;
    public final ViewGroup wrapper;
    public final PreviewScope previewScope;
    public final TextView header;
    public final AppCompatTextView content;
    public final View expandButton;

    public ExpandBinder(PreviewItem item, ImageView icon, ViewGroup wrapper, PreviewScope previewScope, TextView header,
                        AppCompatTextView content, View expandButton, Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.item = item;
        this.icon = icon;
        this.wrapper = wrapper;
        this.previewScope = previewScope;
        this.header = header;
        this.content = content;
        this.expandButton = expandButton;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores the scope, so the body never reads it.
        return ((ExpandBinder) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result; invoke passes unit, so on that path this call returns
        // normally.
        ResultKt.throwOnFailure(result);
        this.header.setText(this.item.header);
        this.icon.setImageDrawable(this.item.icon);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the content view and
        // expand button as they were.
        if (!TextUtils.isEmpty(this.item.content)) {
            this.content.setText(this.item.content);
            this.content.setVisibility(View.VISIBLE);
            this.expandButton.setVisibility(View.VISIBLE);
        }
        // The animation starts and runs on its own; the method returns without waiting for it to
        // finish.
        this.wrapper.animate().alpha(1.0F);
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new ExpandBinder(this.item, this.icon, this.wrapper, this.previewScope, this.header, this.content,
                this.expandButton, continuation);
    }
}
