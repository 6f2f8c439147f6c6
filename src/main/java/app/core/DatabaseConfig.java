package app.core;

import android.content.Context;

/**
 * How a database helper is to be made: the file name (null for an in-memory database), the
 * callback that builds and upgrades the schema, and where and how the file is kept
 * (SwitchingProvider case 20 builds the DatabaseOpenHelper from it).
 */
public final class DatabaseConfig {
    public final Context context;
    public final String name;
    public final DatabaseOpenHelper.Callback callback;
    /** Keep the file in the no-backup directory, so it is left out of cloud backups. */
    public final boolean useNoBackupDirectory;
    /** On corruption the file may be deleted and built again. */
    public final boolean allowDataLossOnRecovery;
    public boolean writeAheadLoggingEnabled;

    public DatabaseConfig(Context context, String name, DatabaseOpenHelper.Callback callback,
            boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
