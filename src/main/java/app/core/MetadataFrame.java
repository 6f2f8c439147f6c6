package app.core;

/**
 * A metadata frame, named by its frame id (for example "CHAP").
 */
public abstract class MetadataFrame {
    public final String id;

    public MetadataFrame(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
