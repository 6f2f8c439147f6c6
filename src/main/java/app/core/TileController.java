package app.core;

import kotlin.coroutines.Continuation;

/**
 * A page of tiles that reloads its rows in its binder scope; scope is null while the page is not
 * bound (SwitchingProvider case 16 then launches the refresh without a scope).
 */
public abstract class TileController {
    public TileBinder scope;

    /** Reloads and shows the rows (a suspend function: may return COROUTINE_SUSPENDED). */
    public abstract Object refreshTiles(Continuation continuation);
}
