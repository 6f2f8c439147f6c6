package app.core;

/** A mutable flag; set when the operation it belongs to failed. */
public final class FlagHolder {
    public boolean failed;

    public FlagHolder(boolean failed) {
        this.failed = failed;
    }
}
