package app.core;

/** One row of the SimilarApp table: the app at a place in the list of apps similar to another. */
public final class SimilarApp {
    public final String originalAppPackageName;
    public final String similarAppPackageName;
    public final int similarAppIndex;
    public final int flags;
    public final long timestamp;

    public SimilarApp(String originalAppPackageName, String similarAppPackageName, int similarAppIndex, int flags,
            long timestamp) {
        this.originalAppPackageName = originalAppPackageName;
        this.similarAppPackageName = similarAppPackageName;
        this.similarAppIndex = similarAppIndex;
        this.flags = flags;
        this.timestamp = timestamp;
    }
}
