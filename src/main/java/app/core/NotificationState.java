package app.core;

/** What a tile shows about the notifications of one app: the app's name for their header. */
public final class NotificationState {
    public final CharSequence appLabel;

    public NotificationState(CharSequence appLabel) {
        this.appLabel = appLabel;
    }
}
