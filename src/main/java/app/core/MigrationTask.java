package app.core;

/** A one-time upgrade task of the launcher's data, run once while it is pending. */
public interface MigrationTask {
    boolean isPending();

    void execute();
}
