/*
 * Tracks a per-channel enabled flag for notification reminders and decides whether a reminder is
 * eligible to appear. setEnabled records a flag in enabledStates and then asks listener to show
 * that channel's reminder type. isEligible maps the type to its definition through findDefinition
 * and combines the stored flag with permission and system-channel checks. createReminder builds a
 * dialog whose action handler refers back to this object. Every definition must be given a flag
 * through setEnabled before isEligible is asked about its type; otherwise isEligible throws.
 */
package app.core;

import android.app.NotificationChannel;
import android.os.Build;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.LinkedHashMap;

public final class NotificationSettingsRepository implements ReminderListener {
    public final HistoryStore context;
    public final ChannelGroupSource groupSource;
    public final ActionHost channelDefinitions;
    public final ReminderRowFactory navigator;
    public final CoroutineScope2 scope;
    public final DependencyWrapper listener;
    /**
     * Keyed by ChannelDefinition in insertion order. Values are the Boolean flags stored by
     * setEnabled.
     */
    public final LinkedHashMap enabledStates;
    /** The permission checks of the reminder's action: the object behind context. */
    public final HistoryStore permissions;
    /** Where the reminder's action shows its dialog: the launcher's activity, as listener follows it. */
    public final ActivityHost store;

    public NotificationSettingsRepository(HistoryStore context, ChannelGroupSource groupSource, ActionHost channelDefinitions, ReminderRowFactory navigator, CoroutineScope2 scope, DependencyWrapper listener) {
        this.context = context;
        this.groupSource = groupSource;
        this.channelDefinitions = channelDefinitions;
        this.navigator = navigator;
        this.scope = scope;
        this.listener = listener;
        this.enabledStates = new LinkedHashMap();
        this.permissions = context;
        // The cast runs at construction, so a listener whose dependency is not an ActivityHost
        // fails with ClassCastException here.
        this.store = (ActivityHost) listener.dependency;
    }

    @Override
    public final ReminderDialog createReminder(ReminderType type, ReminderSource counterSource) {
        ChannelDefinition definition = NotificationSettingsRepository.findDefinition(type);
        ViewActionHandler action = new ViewActionHandler(this, 7, definition);
        return DialogBuilder.create(this.navigator, counterSource, definition.titleRes, null, 0, R.drawable.ic_ip_act_bell_off, action, 220);
    }

    public final void setEnabled(ChannelDefinition channel, boolean enabled) {
        Boolean result = enabled;
        this.enabledStates.put(channel, result);
        // The flag is stored before listener.show is called, so any eligibility check made through
        // this object during show sees the new value.
        this.listener.show(channel.type, this);
    }

    @Override
    public final boolean isEligible(ReminderType type) {
        ChannelDefinition definition = NotificationSettingsRepository.findDefinition(type);
        Object enabledState = this.enabledStates.get(definition);
        // A definition that never passed through setEnabled has no entry, so the check fails here.
        if (enabledState == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // && binds tighter than ||, so a false flag always gives false. With the flag true, the
        // result is true if any of these holds: POST_NOTIFICATIONS must be granted and is missing;
        // channels are supported and this channel's importance is 0; or the group state is not
        // allowed.
        return ((Boolean) enabledState).booleanValue() && (DebugFlags.mustGrantPostNotifications && !((PermissionChecker) this.context).hasPermission("android.permission.POST_NOTIFICATIONS") || DebugFlags.hasNotificationChannels && this.isSystemChannelEnabled(definition.channelId) || !((SystemChannelState) ((StateHolder) this.groupSource.state).getValue()).isAllowed());
    }

    public final boolean isSystemChannelEnabled(String channelId) {
        SystemChannelState groupState = (SystemChannelState) ((StateHolder) this.groupSource.state).getValue();

        NotificationChannel channel;
        // NotificationChannel exists only from API 26. Earlier versions treat the channel as
        // absent, so the method returns false.
        if (Build.VERSION.SDK_INT >= 26) {
            channel = AndroidCompat2.getNotificationChannel(groupState.notificationManager, channelId);
        } else {
            groupState.getClass();
            channel = null;
        }

        // True only when the channel exists and its importance is 0, which is
        // NotificationManager.IMPORTANCE_NONE.
        return channel != null && SystemApiHelper.getChannelImportance(channel) == 0;
    }

    public static ChannelDefinition findDefinition(ReminderType type) {
        Object object;
        ChannelDefinitions definitions = ChannelDefinition.all;
        ArrayIterator iterator = new ArrayIterator(0, definitions);
        // Scans ChannelDefinition.all linearly for the first definition whose type matches. When
        // the iterator runs out, object is set to null.
        do {
            if (!iterator.hasNext()) {
                object = null;
                break;
            }
            object = iterator.next();
        } while (((ChannelDefinition)object).type != type);

        ChannelDefinition definition = ((ChannelDefinition)object);

        // A type with no matching definition ends in SwitchCaseException instead of a null return.
        if (definition == null) {
            throw new SwitchCaseException(type);
        }
        return definition;
    }
}
