package app.core;

/**
 * A check on the text of a text-input dialog: whether the dialog's button may confirm it. Kind 2,
 * the location field: something other than blanks is typed.
 */
public final class FieldAction implements Function1Like {
    public final int kind;

    public FieldAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        return text != null && !text.toString().trim().isEmpty();
    }
}
