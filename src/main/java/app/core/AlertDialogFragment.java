package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A {@link DialogBuilder} under the name the alert-style dialogs (a message and its buttons) use;
 * the sheets a RemoteResponseService shows are of it, so their builders take them as either.
 */
public class AlertDialogFragment extends DialogBuilder {
    /** The dialog asks about deep search; its check box turns deep search on and off. */
    public boolean deepSearch;
    /** The state of the dialog's check box. */
    public boolean checked;
    /** Paints the header text of the weather's location lookups made for this dialog. */
    public final TextGradient gradientSink = new TextGradient();

    /** The dialog's field starts with its default value (the one the app found) rather than empty. */
    public boolean useDefault;

    public AlertDialogFragment(ActivityContext context) {
        super(context);
    }

    /** A title scope: what a title source sets for the title it builds in context. */
    public AlertDialogFragment(TitleSourceBase source, ActivityContext context, Object container) {
        super(context);
        this.container = container;
    }

    /** The title scope's parts (see TitleModel); the title is the sheet's own. */
    public Object container, navigator, action, secondaryAction, iconLoader, footerProvider, shape;
    public CharSequence summary, hint, footer;
    /** The label of what the dialog is about (ContextLoadTask has it loaded by its LabelSource). */
    public CharSequence label;
    public boolean enabled = true, fillMaxWidth, largeIcon;
    public Function1<ActivityContext, android.graphics.drawable.Drawable> iconProvider;
    public float weight;
    public int height, width, spacing, alignment;

    /** Shows the layout layoutRes as the dialog's content, handing its inflated view to binder. */
    public void setContentLayout(int layoutRes, Function1<? super View, Unit> binder) {
        setContent(layoutRes, binder);
    }

    /** Shows the layout layoutRes as the dialog's content; a tap on it runs action (a sheet action). */
    public void setLayout(int layoutRes, Object action) {
        setContent(layoutRes, view -> {
            view.setOnClickListener(clicked -> runAction(action, clicked));
            return Unit.INSTANCE;
        });
    }

    /**
     * Opens the dialog expanded (all of it at once) and cancelable by back or a tap outside as
     * asked, then runs setup (given the dialog) to add what it needs.
     */
    public void setContent(boolean expanded, boolean cancelable, Function1<Object, Object> setup) {
        this.expanded = expanded;
        this.cancelable = cancelable;
        setup.invoke(this);
    }

    /** The dialog's main button, with the default text (OK), running action (a sheet action). */
    public void setPositiveAction(Object action) {
        addButton(context.getText(android.R.string.ok), action, EventItem.POSITIVE);
    }

    /** Sets the state of the dialog's check box; animate asks for the change to be animated where the box is shown. */
    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
    }

    /** Sets the title icon to the drawable resource iconRes; null shows no icon. */
    public void setIcon(Integer iconRes) {
        this.iconResId = iconRes != null ? iconRes : 0;
        this.showIcon = iconRes != null;
    }
}
