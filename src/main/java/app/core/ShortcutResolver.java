/*
 * Holds four services in public final fields, set once by the constructor; the class has no
 * methods of its own.
 */
package app.core;

/**
 * The shortcut resolver the dependency module builds (ServiceFactory(27)) from the services it
 * works with.
 */
public final class ShortcutResolver {
    public final CalculatorViewModel calculatorViewModel;
    public final RemoteConfigReader remoteConfigReader;
    public final PolicyProvider policyProvider;
    public final NetworkClient networkClient;

    /**
     * Parameters are stored as given, in declaration order, with no null checks.
     */
    public ShortcutResolver(CalculatorViewModel calculatorViewModel,
            RemoteConfigReader remoteConfigReader, PolicyProvider policyProvider,
            NetworkClient networkClient) {
        this.calculatorViewModel = calculatorViewModel;
        this.remoteConfigReader = remoteConfigReader;
        this.policyProvider = policyProvider;
        this.networkClient = networkClient;
    }
}
