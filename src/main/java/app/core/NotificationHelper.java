package app.core;

/** The notifier that the dependency module hands to AppComponents3 and the widget screens. */
public interface NotificationHelper {
}
