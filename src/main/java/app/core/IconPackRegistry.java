package app.core;

/** The icon pack in use, as its dialog last chose it; observers see each choice. */
public final class IconPackRegistry {
    public final StateHolder selected = new StateHolder();

    public void select(IconPackChoice choice) {
        selected.update(choice);
    }
}
