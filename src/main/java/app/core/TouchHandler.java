package app.core;

/**
 * The touch handler the dependency module builds (ServiceFactory(6)) from the services it works
 * with.
 */
public final class TouchHandler {
    public final CoinConfig coinConfig;
    public final CoroutineScopeHolder scopeHolder;
    public final ListenerRegistry listenerRegistry;
    public final UserReceiver userReceiver;

    public TouchHandler(CoinConfig coinConfig, CoroutineScopeHolder scopeHolder,
            ListenerRegistry listenerRegistry, UserReceiver userReceiver) {
        this.coinConfig = coinConfig;
        this.scopeHolder = scopeHolder;
        this.listenerRegistry = listenerRegistry;
        this.userReceiver = userReceiver;
    }
}
