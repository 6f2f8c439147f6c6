/*
 * Holds one Upstream reference, set once in the constructor.
 */
package app.core;

public final class SourceWrapper {

    public final Upstream source;

    public SourceWrapper(Upstream source) {
        this.source = source;
    }
}
