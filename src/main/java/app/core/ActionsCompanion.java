package app.core;

/** The companion object of {@link LauncherActions}, shared by all of them. */
public final class ActionsCompanion {
    public static final ActionsCompanion INSTANCE = new ActionsCompanion();

    private ActionsCompanion() {
    }
}
