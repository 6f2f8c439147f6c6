package app.core;

/** One entry of a {@link ComponentFilter}: a component and, per part of it, whether it is enabled. */
public final class ComponentEntry {
    public final ComponentInfo info;
    public final boolean[] enabledFlags;

    public ComponentEntry(ComponentInfo info, boolean[] enabledFlags) {
        this.info = info;
        this.enabledFlags = enabledFlags;
    }
}
