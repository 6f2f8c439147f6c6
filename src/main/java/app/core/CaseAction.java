package app.core;

import kotlin.Unit;

/**
 * What a text-input dialog does with the text the user confirms; the kind picks the dialog.
 * Kind 0: renames the item of an {@link ItemCommand} (the argument is the name it had; an
 * unchanged name is no rename). Kind 2: hands the address typed to the location receiver (the
 * argument), the text holder being the dialog's field.
 */
public final class CaseAction implements Function1Like {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public CaseAction(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object text) {
        String value = text == null ? "" : text.toString().trim();
        if (kind == 0) {
            if (!value.equals(argument)) {
                ((ItemCommand) owner).run(value);
            }
        } else {
            ((LocationReceiver) argument).onLocationEntered(value);
        }
        return Unit.INSTANCE;
    }
}
