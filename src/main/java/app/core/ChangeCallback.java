package app.core;

/**
 * Hears how a running job goes: its progress, the index it is at, the count it found, and its
 * failure.
 */
public interface ChangeCallback {
    void onProgress(int percent, float value);

    void onIndex(int index);

    void onCount(int count);

    void onError(Exception error);
}
