package app.core;

/**
 * The touch binder (the module's definition): the coin's configuration, the scope, the listeners
 * and the user profiles it binds with.
 */
public final class TouchBinder {
    public final CoinConfig coinConfig;
    public final CoroutineScopeHolder scope;
    public final ListenerRegistry2 listeners;
    public final UserCompat users;

    public TouchBinder(CoinConfig coinConfig, CoroutineScopeHolder scope, ListenerRegistry2 listeners,
            UserCompat users) {
        this.coinConfig = coinConfig;
        this.scope = scope;
        this.listeners = listeners;
        this.users = users;
    }
}
