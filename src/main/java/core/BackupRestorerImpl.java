package core;

import kotlinx.coroutines.CoroutineScope;

/**
 * Restores backups. Restores run in {@link #scope}, the application's scope rather than an
 * activity's, so a restore is not cancelled when the activity that started it goes away.
 */
public final class BackupRestorerImpl implements BackupRestorer {

    public final CoroutineScope scope;

    public BackupRestorerImpl(CoroutineScope scope) {
        this.scope = scope;
    }
}
