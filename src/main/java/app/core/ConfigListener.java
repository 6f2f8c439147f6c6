package app.core;

/** Told each time a key is read from the remote configuration, with the snapshot it came from. */
public interface ConfigListener {
    void onValueRead(String key, ConfigCache snapshot);
}
