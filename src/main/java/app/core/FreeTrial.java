package app.core;

/** An offer whose first phase is free for the given number of days. */
public final class FreeTrial extends TrialState {
    public final int days;

    public FreeTrial(int days) {
        this.days = days;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FreeTrial && ((FreeTrial) o).days == days;
    }

    @Override
    public int hashCode() {
        return days;
    }

    @Override
    public String toString() {
        return "FreeTrial(days=" + days + ")";
    }
}
