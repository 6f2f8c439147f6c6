package app.core;

import android.content.DialogInterface;

import dralalio.launcher.R;

/** A {@link ChoiceSheet} under the name the message dialogs built by lambdas use. */
public class DialogBuilder extends ChoiceSheet {
    /** The activity the dialog's texts are read from (its own context). */
    public final ResourceText resources;
    /** The same activity as the screen the dialog's texts are read through. */
    public final HostActivity activity;
    /** A second line under the title; null: none. */
    public CharSequence subtitle;

    public DialogBuilder(ActivityContext context) {
        super(context);
        this.resources = context;
        this.activity = new HostActivity(context);
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    /** The state the dialog is shown in, as {@link #setState} last set it; null before. */
    public DialogState state;

    public void setState(DialogState state) {
        this.state = state;
    }

    /** The listener told when the dialog closes (its dismiss listener). */
    public void setListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    /** The listener told when the dialog closes (see {@link #setListener}). */
    public void setOnDismiss(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    /** A paragraph with a link to read more (see {@link ChoiceSheet#setDescription}). */
    public void setBody(CharSequence text, String url) {
        setDescription(text, url);
    }

    /** The content view made from {@code layoutRes}; once it is inflated, {@code binder} is given this dialog and the view. */
    public void setView(int layoutRes, BinaryCallback binder) {
        setContent(layoutRes, view -> {
            binder.invoke(this, view);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * The dialog's own view; callers give null, so the dialog shows only its icon, body and
     * buttons. The sheet's content comes from layouts ({@link #setView(int, BinaryCallback)}), so
     * it holds no other view that this would clear.
     */
    public void setView(android.view.View view) {
        // Nothing to clear: see above.
    }

    /** The second line under the title (see {@link #setSubtitle}); null: none. */
    public void setContent(CharSequence subtitle) {
        setSubtitle(subtitle);
    }

    /**
     * A reminder row of source that navigator builds (see {@link #build}), its action a
     * {@link BinaryCallback}.
     */
    public static ReminderDialog create(ReminderRowFactory navigator, ReminderSource source, int titleRes,
            CharSequence title, int buttonTextRes, int buttonIconRes, BinaryCallback action, int mask) {
        return build(navigator, source, titleRes, title, buttonTextRes, buttonIconRes, action, mask);
    }

    /**
     * A reminder row of source that navigator builds: titled title (null: the text of titleRes),
     * with one button of buttonTextRes (0: "Turn on") and buttonIconRes that runs action with the
     * row and source. mask (the defaults left to the row) is not read.
     */
    public static SurveyOptionItem build(ReminderRowFactory navigator, ReminderSource source, int titleRes,
            CharSequence title, int buttonTextRes, int buttonIconRes, kotlin.jvm.functions.Function2 action, int mask) {
        SurveyOptionItem[] row = new SurveyOptionItem[1];
        row[0] = navigator.create(source, title != null ? title : source.context.getText(titleRes),
                buttonTextRes != 0 ? buttonTextRes : R.string.button_turn_on, buttonIconRes, () -> {
                    action.invoke(row[0], source);
                    return kotlin.Unit.INSTANCE;
                });
        return row[0];
    }
}
