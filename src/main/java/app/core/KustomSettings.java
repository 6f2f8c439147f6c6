package app.core;

/** The Kustom settings a KustomHost reads: the access key, null while none is set. */
public final class KustomSettings {
    public final String accessKey;

    public KustomSettings(String accessKey) {
        this.accessKey = accessKey;
    }
}
