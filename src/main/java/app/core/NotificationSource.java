package app.core;

/** The notification data that a pushed message carries, and whether the source holds anything. */
public interface NotificationSource {

    Object getNotificationData(MessageEnvelope envelope);

    boolean isEmpty();
}
