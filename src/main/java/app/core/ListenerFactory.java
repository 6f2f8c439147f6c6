package app.core;

import dralalio.launcher.analytics.AnalyticsHelper;

/**
 * The definitions of {@link ProviderRegistry} built by {@code kind} 26 to 29, each the instance of
 * the type it is registered by.
 */
public final class ListenerFactory implements SuspendFunction {
    public final int kind;

    public ListenerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object container, Object parameters) {
        switch (this.kind) {
            case 26:
                return new TouchAdapter();
            case 27:
                return new AnalyticsHelper();
            case 28:
                return new ListenerFactoryCase28Product();
            default:
                return new ListenerFactoryCase29Product();
        }
    }
}
