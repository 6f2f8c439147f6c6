package app.core;

/** The result of a step that gives nothing (the Java face of Kotlin's Unit), as the preference migrations return it. */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }
}
