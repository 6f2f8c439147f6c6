package app.core;

/** An offer that is paid from its first phase. */
public final class NoTrial extends TrialState {
    public static final NoTrial INSTANCE = new NoTrial();

    private NoTrial() {}

    @Override
    public String toString() {
        return "NoTrial";
    }
}
