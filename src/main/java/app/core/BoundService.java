package app.core;

import android.support.v4.app.INotificationSideChannel;

/**
 * The bound side-channel service of a notification listener component (androidx core's
 * INotificationSideChannel), as held by a ComponentBinding.
 */
public interface BoundService extends INotificationSideChannel {
}
