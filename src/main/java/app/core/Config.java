package app.core;

/** The settings of a {@link DebouncedSetEmitter}: how many batch hashes it remembers. */
public final class Config {
    public final int capacity;

    public Config(int capacity) {
        this.capacity = capacity;
    }
}
