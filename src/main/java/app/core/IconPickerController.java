package app.core;

/** The icon picker: the icon chosen in it, observed by the screen that opened it. */
public final class IconPickerController {
    public final TaskScope scope;
    public final StateHolder selectedIcon = new StateHolder();

    public IconPickerController(TaskScope scope) {
        this.scope = scope;
    }
}
