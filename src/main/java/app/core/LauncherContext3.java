package app.core;

/**
 * A value made on first use and kept from then on (serializers, repositories).
 */
public interface LauncherContext3 {
    Object getValue();
}
