package core;

/** Restores backups; the DI module provides BackupRestorerImpl. */
public interface BackupRestorer {
}
