/*
 * Base for SCTE-35 splice commands: carries no data or metadata, consumes nothing, and prints its
 * concrete subclass name.
 */
package app.core;

public abstract class SpliceCommand implements Sample {
    @Override
    public final byte[] getData() {
        return null;
    }

    @Override
    public final SampleMetadata getMetadata() {
        return null;
    }

    @Override
    public final void consume(DataSink outBuffer) {
    }

    public String toString() {
        return "SCTE-35 splice command: type=" + getClass().getSimpleName();
    }
}
