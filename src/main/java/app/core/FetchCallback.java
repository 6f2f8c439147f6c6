package app.core;

/** Told the installation ID a scheduled fetch (FetchTask) got. */
public interface FetchCallback {
    void onFetched(String installationId);
}
