package app.core;

import androidx.media3.datasource.DataSource;

import kotlinx.coroutines.CoroutineScope;

/**
 * What the feature sheets share: the scope their work is launched in and the source their preview
 * videos are read from.
 */
public final class Coroutine {
    public final CoroutineScope scope;
    public final DataSource.Factory dataSource;

    public Coroutine(CoroutineScope scope, DataSource.Factory dataSource) {
        this.scope = scope;
        this.dataSource = dataSource;
    }
}
