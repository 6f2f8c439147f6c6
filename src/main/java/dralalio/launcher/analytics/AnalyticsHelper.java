package dralalio.launcher.analytics;

/** The analytics helper the dependency module registers (ListenerFactory(27)). */
public final class AnalyticsHelper {
}
