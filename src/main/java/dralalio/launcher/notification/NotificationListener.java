package dralalio.launcher.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.core.ActionRegistry;
import app.core.AppIdentity;
import app.core.BaseIconLoader;
import app.core.ItemChangeQueue;
import app.core.DefinitionResolver;
import app.core.PendingNotifications;
import app.core.SystemApiHelper;
import app.core.ChangeListener;
import app.core.ClockRepository;
import app.core.LauncherContext3;
import app.core.ListenerSubscription;
import app.core.LoadedResult;
import app.core.MediaSessionTracker;
import app.core.NotificationData;
import app.core.NotificationHub;
import app.core.NotificationItem;
import app.core.NotificationKey;
import app.core.NotificationListenerHolder;
import app.core.NotificationListenerTask;
import app.core.ServiceHolder;
import app.core.SessionTracker;

import dralalio.launcher.R;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;

import org.koin.java.KoinJavaComponent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;

/**
 * The service the system binds to when the user grants notification access; it feeds the
 * launcher's notification badges and media card.
 */
public class NotificationListener extends NotificationListenerService
        implements SharedPreferences.OnSharedPreferenceChangeListener, AppIdentity {
    /** Where the launcher hears of the notifications (the home screen's badges listen there). */
    public static NotificationHub hub = new NotificationHub();

    /** The holder the listener registers with while it lives. */
    public static final ServiceHolder service = new ServiceHolder(null);

    /** The media sessions, followed while connected (NotificationListenerTask's steps). */
    public SessionTracker sessionTracker;
    /** The same tracker, as the media card reads it (set when it is made). */
    public MediaSessionTracker mediaTracker;

    /** The listener's companion: where the running listener is found. */
    public static final NotificationListenerHolder Companion = new NotificationListenerHolder();
    public final Handler sessionHandler = new Handler(Looper.getMainLooper());

    /** The repository of home items, fetched on first use. */
    public final Object contextLazy$delegate =
            (LauncherContext3) () -> KoinJavaComponent.get(ClockRepository.class);

    /** The repository's item definitions, taken when the listener is created. */
    public Map<BaseIconLoader, LoadedResult> definitions;

    /** The listener's subscription to the dots setting, made once it is connected. */
    public ListenerSubscription subscription;

    /** The posted notifications' ranking data, by notification, in posting order. */
    public final LinkedHashMap<NotificationKey, NotificationData> notifications = new LinkedHashMap<>();

    /** The same notifications as entries, replayed to the hub's listeners on connection. */
    public final Set pendingMap = notifications.entrySet();

    /** The running listener, set while the system keeps it connected; weak so it does not leak. */
    public static WeakReference<NotificationListener> instance;

    /** Whether the system has connected this listener. */
    public boolean isRunning;

    /** The entries the launcher shows in popups beside the system's notifications; null until set. */
    public NotificationListenerHolder holder;

    /**
     * The listener's entries: for each posted notification key, the system's record and the
     * launcher's entry made from it, in posting order.
     */
    public final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>();

    /** Told when an entry changed; the payload says what changed, null for the whole entry. */
    public final ArrayList<BiConsumer<NotificationItem, Object>> changeObservers = new ArrayList<>();

    /** One posted notification: the system's record and the launcher's entry for it. */
    public static final class Entry {
        public final StatusBarNotification statusBarNotification;
        public final NotificationItem item;

        public Entry(StatusBarNotification statusBarNotification, NotificationItem item) {
            this.statusBarNotification = statusBarNotification;
            this.item = item;
        }
    }

    /** The launcher's entries of the posted notifications, each in the queue of its app (package and user). */
    public final ActionRegistry registry = new ActionRegistry();

    /** Stores the entry made for a posted notification, replacing the one of the same key. */
    public void putEntry(StatusBarNotification sbn, NotificationItem item) {
        entries.put(sbn.getKey(), new Entry(sbn, item));
        if (item instanceof ChangeListener) {
            ChangeListener entry = (ChangeListener) item;
            registry.post(entry.notificationKey, entry, this);
        }
    }

    /** Drops the entry of a removed notification. */
    public void removeEntry(String key) {
        Entry removed = entries.remove(key);
        if (removed != null && removed.item instanceof ChangeListener) {
            ChangeListener entry = (ChangeListener) removed.item;
            registry.remove(entry.notificationKey, entry);
        }
    }

    /** An app's entries changed (one coalesced update of its queue): their observers hear of each. */
    @Override
    public void onItemsChanged(ItemChangeQueue queue) {
        for (Object item : new ArrayList<>(queue.items)) {
            notifyChanged((NotificationItem) item, queue);
        }
    }

    /**
     * The summary entry of the group the child belongs to: same package, same user and same group,
     * flagged as the group's summary. Null when the child is not stored, has no group or its
     * summary is not posted.
     */
    @SuppressWarnings("unchecked")
    public <T extends NotificationItem> T findGroupSummary(T child) {
        StatusBarNotification childSbn = null;
        for (Entry entry : entries.values()) {
            if (entry.item == child) {
                childSbn = entry.statusBarNotification;
                break;
            }
        }
        if (childSbn == null) {
            return null;
        }
        String group = childSbn.getNotification().getGroup();
        if (group == null) {
            return null;
        }
        for (Entry entry : entries.values()) {
            StatusBarNotification sbn = entry.statusBarNotification;
            Notification notification = sbn.getNotification();
            if (entry.item != child
                    && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0
                    && group.equals(notification.getGroup())
                    && sbn.getPackageName().equals(childSbn.getPackageName())
                    && Objects.equals(sbn.getUser(), childSbn.getUser())) {
                return (T) entry.item;
            }
        }
        return null;
    }

    /**
     * Tells the observers that the entry changed (for example a dismissal the system refused, so
     * the entry stays), most recently added observer first.
     */
    public void notifyChanged(NotificationItem item, Object payload) {
        for (int i = changeObservers.size() - 1; i >= 0; i--) {
            changeObservers.get(i).accept(item, payload);
        }
    }

    /** Where the launcher's entries of posted notifications are read: by app, each app's in its order. */
    public ActionRegistry getNotificationRegistry() {
        return registry;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new NotificationListenerTask(this, 0).run();
    }

    @Override
    public void onDestroy() {
        new NotificationListenerTask(this, 1).run();
        super.onDestroy();
    }

    @Override
    public void onListenerConnected() {
        new NotificationListenerTask(this, 2).run();
    }

    @Override
    public void onListenerDisconnected() {
        new NotificationListenerTask(this, 3).run();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        if (holdsBack(sbn)) {
            return;
        }
        NotificationData data = dataOf(sbn, rankingMap);
        putEntry(sbn, new ChangeListener(this, sbn, data, 16));
        NotificationKey key = new NotificationKey(sbn);
        notifications.put(key, data);
        if (hub != null) {
            hub.dispatch(key, data, true);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
        if (pending().remove(sbn.getKey())) {
            showBatchReminder();
        }
        removeEntry(sbn.getKey());
        NotificationKey key = new NotificationKey(sbn);
        NotificationData data = notifications.remove(key);
        if (hub != null) {
            hub.dispatch(key, data, false);
        }
    }

    /** The notifications held back while batching is on. */
    public PendingNotifications pending() {
        return ((DefinitionResolver) ((LauncherContext3) contextLazy$delegate).getValue()).pending;
    }

    /**
     * While batching is on (NOTIFICATION_BATCHING_ENABLED), holds another app's notification back
     * (an ongoing one excepted): it waits in the queue for the batch screen instead of reaching the
     * tiles, and the launcher's batch reminder, whose tap opens that screen, counts the held ones.
     */
    public boolean holdsBack(StatusBarNotification sbn) {
        if (!getPrefs().getBoolean(PendingNotifications.KEY_BATCHING_ENABLED, false) || sbn.isOngoing()
                || sbn.getPackageName().equals(getPackageName())) {
            return false;
        }
        pending().hold(sbn);
        showBatchReminder();
        return true;
    }

    /** Posts the batch reminder with the count of held notifications, or takes it back at none. */
    public void showBatchReminder() {
        NotificationManager manager = getSystemService(NotificationManager.class);
        int count = pending().queue.size();
        if (count == 0) {
            manager.cancel(BATCH_REMINDER_TAG, 0);
            return;
        }
        manager.createNotificationChannel(SystemApiHelper.createBatchReminderChannel(getString(R.string.batch_reminder_channel)));
        Intent open = new Intent(this, BatchedNotificationsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification reminder = new Notification.Builder(this, "batch_reminder")
                .setSmallIcon(R.drawable.ic_ip_act_bell)
                .setContentTitle(getString(R.string.batched_notifications_title))
                .setContentText(getResources().getQuantityString(R.plurals.batch_reminder_text, count, count))
                .setContentIntent(PendingIntent.getActivity(this, 0, open,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                .build();
        manager.notify(BATCH_REMINDER_TAG, 0, reminder);
    }

    /** The tag of the launcher's batch reminder notification. */
    public static final String BATCH_REMINDER_TAG = "batch_reminder";

    /** The notification's ranking data from the system's ranking (its defaults when none is given). */
    private NotificationData dataOf(StatusBarNotification sbn, RankingMap rankingMap) {
        Ranking ranking = new Ranking();
        if (rankingMap != null) {
            rankingMap.getRanking(sbn.getKey(), ranking);
        }
        return new NotificationData(ranking, sbn.getNotification());
    }

    /** Takes the notifications the system holds now (none while the service is not bound). */
    public void loadNotifications() {
        StatusBarNotification[] active = getActiveNotifications();
        if (active != null) {
            RankingMap rankingMap = getCurrentRanking();
            for (StatusBarNotification sbn : active) {
                NotificationData data = dataOf(sbn, rankingMap);
                putEntry(sbn, new ChangeListener(this, sbn, data, 16));
                notifications.put(new NotificationKey(sbn), data);
            }
        }
    }

    /** Tells the hub's change listeners of every posted notification. */
    public void syncHub(NotificationHub hub) {
        for (Map.Entry<NotificationKey, NotificationData> entry : notifications.entrySet()) {
            hub.dispatch(entry.getKey(), entry.getValue(), true);
        }
    }

    /**
     * Subscribes to the dots setting on the first call; when the setting changed (changed true)
     * and the dots are on, the hub hears of every notification again.
     */
    public void updateState(boolean changed) {
        if (subscription == null) {
            subscription = new ListenerSubscription(getPrefs(), () -> updateState(true));
            subscription.setActive(true);
        }
        if (changed && hub != null && subscription.dotsEnabled()) {
            syncHub(hub);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (subscription != null) {
            subscription.onPreferenceChanged(key);
        }
    }

    /** The app's preferences. */
    public SharedPreferences getPrefs() {
        return KoinJavaComponent.get(SharedPreferences.class);
    }

    public ServiceHolder getService() {
        return service;
    }

    /** The connected listener, or null when the service is not running. */
    public static NotificationListener getInstance() {
        WeakReference<NotificationListener> ref = instance;
        return ref != null ? ref.get() : null;
    }
}
