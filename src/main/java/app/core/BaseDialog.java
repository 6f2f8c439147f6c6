package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.CoroutineScope;

/**
 * A dialog drawn inside the activity's own window: its view, inflated from
 * {@link #getLayoutResId()}, lies over the content view; {@link #onGlobalLayout()} runs once it is
 * laid out, and {@link #finish()} dismisses it. Its coroutines run in the activity's lifecycle
 * scope.
 */
public abstract class BaseDialog implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseActivity context;
    public final ActivityContext activityContext;
    /** The dialog's state, handed in by its creator. */
    public final Object state;
    public final LayoutEngine layoutEngine;
    /** What the dialog's buttons are bound to: its state. */
    public final Object currentItem;
    public final LayoutInflater inflater;
    /** The activity's content view, which the dialog's views are added to. */
    public final ViewGroup parentView;
    public final ViewGroup container;
    public final CoroutineScope scope;
    public ViewGroup dialogView;
    public boolean dismissed;

    public BaseDialog(ActivityContext context, Object state, LayoutEngine layoutEngine) {
        this.context = (BaseActivity) context;
        this.activityContext = context;
        this.state = state;
        this.layoutEngine = layoutEngine;
        this.currentItem = state;
        this.inflater = LayoutInflater.from(context);
        this.parentView = (ViewGroup) context.findViewById(android.R.id.content);
        this.container = this.parentView;
        this.scope = Assertions.scopeOf(context);
    }

    public abstract int getLayoutResId();

    /** Inflates the dialog's view on top of the content and waits for its first layout. */
    public final ViewGroup createRootView() {
        ViewGroup view = (ViewGroup) inflater.inflate(getLayoutResId(), parentView, false);
        parentView.addView(view);
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        dialogView = view;
        return view;
    }

    /** Runs once, at the dialog's first layout. */
    @Override
    public void onGlobalLayout() {
        dialogView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void dismiss() {
        dismissed = true;
    }

    public final void finish() {
        if (!dismissed) {
            dismiss();
        }
    }
}
