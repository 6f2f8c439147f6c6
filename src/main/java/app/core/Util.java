package app.core;

/** Shows dialogs through the action host that runs them (a {@link RemoteResponseService}). */
public final class Util {
    private Util() {
    }

    /** Shows a sheet over the launcher's activity with button as its one (main) button. */
    public static void showDialog(ActionHost host, DialogButton button) {
        ((RemoteResponseService) host).send(dialog -> {
            ChoiceSheet sheet = (ChoiceSheet) dialog;
            sheet.addButton(sheet.context.getText(button.textRes), button.action, EventItem.POSITIVE);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Rethrows the failure a suspend block was resumed with (kotlin's Result.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
