package app.core;

/**
 * A check on the text of a text-input dialog: whether the dialog's button may confirm it. Kind 6:
 * the text is not blank and differs from the argument (the name shown before).
 */
public final class TextAction implements Function1Like {
    public final int kind;
    public final Object argument;

    public TextAction(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object text) {
        String value = text == null ? "" : text.toString().trim();
        return !value.isEmpty() && !value.equals(argument);
    }
}
