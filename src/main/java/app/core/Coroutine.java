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
    /** The item the sheet is on, once one is chosen. */
    public ItemState currentItem;
    /** The profile the sheet runs in. */
    public final ProfileSource profileSource = new ProfileSource();

    public Coroutine(CoroutineScope scope, DataSource.Factory dataSource) {
        this.scope = scope;
        this.dataSource = dataSource;
    }
}
