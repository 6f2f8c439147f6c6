package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.pm.ShortcutInfo;
import android.service.notification.NotificationListenerService;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The ranking data of a posted notification, as the notification listener reads it from the
 * system's ranking. Values of a newer Android than the device's keep their defaults. Two
 * snapshots are equal when every value matches (smart actions by their count, as platform actions
 * have no equality), so a changed ranking counts as a change.
 */
public final class NotificationData {
    /** The conversation id of the notification's channel, or null when it is no conversation. */
    public final String conversation;
    public final boolean isSuspended;
    public final boolean isAmbient;
    public final boolean matchesInterruptionFilter;
    /** The channel importance of the ranking (NotificationManager.IMPORTANCE_*; 1 is minimum). */
    public final int importance;
    /** The notification's own priority (Notification.PRIORITY_*). */
    public final int priority;
    public final String channelId;
    /** The channel's user-visible name. */
    public final CharSequence label;
    public final List smartActions;
    public final List smartReplies;
    public final ShortcutInfo shortcutInfo;

    public NotificationData(NotificationListenerService.Ranking ranking, Notification notification) {
        NotificationChannel channel = DebugFlags.hasNotificationChannels ? ranking.getChannel() : null;
        this.conversation = DebugFlags.AT_LEAST_R && channel != null ? channel.getConversationId() : null;
        this.isSuspended = DebugFlags.atLeastP && ranking.isSuspended();
        this.isAmbient = ranking.isAmbient();
        this.matchesInterruptionFilter = ranking.matchesInterruptionFilter();
        this.importance = ranking.getImportance();
        this.priority = notification.priority;
        this.channelId = channel != null ? channel.getId() : null;
        this.label = channel != null ? channel.getName() : null;
        this.smartActions = DebugFlags.atLeastQ ? ranking.getSmartActions() : Collections.emptyList();
        this.smartReplies = DebugFlags.atLeastQ ? ranking.getSmartReplies() : Collections.emptyList();
        this.shortcutInfo = DebugFlags.AT_LEAST_R ? ranking.getConversationShortcutInfo() : null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationData)) {
            return false;
        }
        NotificationData that = (NotificationData) other;
        return isSuspended == that.isSuspended
                && isAmbient == that.isAmbient
                && matchesInterruptionFilter == that.matchesInterruptionFilter
                && importance == that.importance
                && priority == that.priority
                && Objects.equals(conversation, that.conversation)
                && Objects.equals(channelId, that.channelId)
                && Objects.equals(String.valueOf(label), String.valueOf(that.label))
                && smartActions.size() == that.smartActions.size()
                && String.valueOf(smartReplies).equals(String.valueOf(that.smartReplies))
                && Objects.equals(shortcutInfo == null ? null : shortcutInfo.getId(),
                        that.shortcutInfo == null ? null : that.shortcutInfo.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(conversation, isSuspended, isAmbient, matchesInterruptionFilter, importance,
                priority, channelId);
    }
}
