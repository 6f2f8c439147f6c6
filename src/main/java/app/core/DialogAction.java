package app.core;

import kotlin.coroutines.Continuation;

/**
 * A dialog button's action (receiver, view), chosen by {@code id}; {@code arity} is the number of
 * arguments the action takes with its continuation (3). Ids 2 and 3 are the help buttons of the
 * restricted-invite and root-access dialogs: they open the help site, whose articles for them no
 * file names.
 */
public final class DialogAction implements BinaryCallback {
    public final int arity;
    public final int id;

    public DialogAction(int arity, int id, Continuation continuation) {
        this.arity = arity;
        this.id = id;
    }

    @Override
    public Object invoke(Object receiver, Object view) {
        switch (id) {
            case 2:
            case 3:
                HelpLauncher.open(((DialogHolder) receiver).context, "https://help.app.example/");
                return UnitValue.INSTANCE;
            default:
                throw new dralalio.launcher.util.SwitchCaseException(id);
        }
    }
}
