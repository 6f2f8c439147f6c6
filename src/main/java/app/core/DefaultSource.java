/*
 * Concrete SourceBase with a no-argument constructor and one taking another SourceBase.
 */
package app.core;

public final class DefaultSource extends SourceBase {
    public DefaultSource() {
    }

    public DefaultSource(SourceBase sourceBase) {
        super(sourceBase);
    }
}
