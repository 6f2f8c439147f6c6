package app.core;

import dralalio.launcher.R;

import kotlin.Unit;

/**
 * Sets up the rename dialog of an item command: a second button that gives the item back the label
 * of its app (the command carried out with no name).
 */
public final class ActionSetup implements Function1Like {
    public final ItemCommand command;

    public ActionSetup(ItemCommand command, kotlin.coroutines.Continuation continuation) {
        this.command = command;
    }

    @Override
    public Object invoke(Object dialog) {
        ChoiceSheet sheet = (ChoiceSheet) dialog;
        sheet.addButton(sheet.context.getText(R.string.button_reset), (Function1Like) s -> command.run(null), EventItem.NEGATIVE);
        return Unit.INSTANCE;
    }
}
