package app.core;

/** A property kept by a delegate (what Kotlin lists in a class's delegated properties): its name. */
public final class DelegatedProperty {
    public final String name;

    public DelegatedProperty(String name) {
        this.name = name;
    }
}
