package app.core;

/** Holds the context an app scan runs in (a {@link ScanContext}). */
public final class ScanHolder {
    public final Object context;

    public ScanHolder(Object context) {
        this.context = context;
    }
}
