package app.core;

/** The base of the activity hosts that hand on a {@link Dependency} (ActivityHostImpl is one). */
public abstract class ModuleBase implements ActivityHost {
    public final Dependency dependency = new Dependency();
}
