/*
 * Holds one stored notification row as an immutable value: every field is final and set only by
 * the constructor, so a changed row means building a new instance. NotificationWithChannel pairs
 * it with the ChannelEntity row that channelInternalId names.
 */
package app.core;

import dralalio.launcher.notification.NotificationCategory;

/** A row of the Notification table: one posted notification, its channel by channel_internal_id. */
public final class NotificationEntity {
    public final int id;
    public final int keyHash;
    public final long channelInternalId;
    public final long postTime;
    public final long referenceTime;
    public final long removedTime;
    public final int timeZoneOffset;
    public final int importance;
    public final int userSentiment;
    public final int removalReason;
    public final NotificationCategory category;
    public final int flags;

    /**
     * Arguments are assigned field by field in declaration order; several neighbours share a type
     * (the long times, the int importance, sentiment and reason), so swapped arguments still
     * compile.
     */
    public NotificationEntity(int id, int keyHash, long channelInternalId, long postTime, long referenceTime,
            long removedTime, int timeZoneOffset, int importance, int userSentiment, int removalReason,
            NotificationCategory category, int flags) {
        this.id = id;
        this.keyHash = keyHash;
        this.channelInternalId = channelInternalId;
        this.postTime = postTime;
        this.referenceTime = referenceTime;
        this.removedTime = removedTime;
        this.timeZoneOffset = timeZoneOffset;
        this.importance = importance;
        this.userSentiment = userSentiment;
        this.removalReason = removalReason;
        this.category = category;
        this.flags = flags;
    }
}
