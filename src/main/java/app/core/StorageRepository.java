package app.core;

/** The repository over the app's context storage (see SwitchingProvider case 27). */
public final class StorageRepository {
    public final ContextStorage storage;

    public StorageRepository(ContextStorage storage) {
        this.storage = storage;
    }
}
