package dralalio.launcher.widget;

/** The user cancelled a step of adding the widget (the picker or the bind request). */
public class UserCanceledWidgetCreationException extends WidgetCreationException {

    public UserCanceledWidgetCreationException(int reason) {
        super("Canceled by the user", null, reason);
    }
}
