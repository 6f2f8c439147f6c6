/*
 * Wraps one posted status-bar notification together with its ranking data and turns it into what
 * the launcher's notification popup lists, sorts, draws and acts on. The constructor reads the
 * notification once and derives its extras, style template, category, group and ongoing state, a
 * conversation flag and a launcher rank from 0 to 3 kept in importance, which compareByImportance
 * and isMuted use. buildState assembles a RenderedContent with title, body text, conversation
 * rows, icon, big picture, action chips and an optional reply action, and stores the first result
 * it publishes in cachedState. bindPopup draws that object, while bindContent and bindSubtext draw
 * the ContentState obtained through getState. openContentIntent, dismissNotification and
 * dismissByUser act on the notification through the app's NotificationListener, and equals and
 * hashCode follow the status-bar key alone, whereas isSameNotification also compares post time and
 * ranking data.
 */
package app.core;

import core.ListUtils;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.IconCompat;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.shortcut.NougatShortcutOpException;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class ChangeListener implements NotificationItem, Comparable {
    public static final Companion Companion = new Companion();

    /**
     * Categories that can never lift a non-messaging notification to rank 2 in the constructor;
     * such a notification stays at rank 1 unless another rule lowers it to 0.
     */
    public static final Set<NotificationCategory> ignorableCategories = ArrayUtils.setOf(new NotificationCategory[]{NotificationCategory.PROMO, NotificationCategory.SYSTEM, NotificationCategory.PROGRESS, NotificationCategory.ERROR, NotificationCategory.SERVICE});
    /**
     * Template names of the platform's built-in styles. A notification with no template or with
     * one of these is ranked normally, while any other template name, such as a custom style
     * class, drives its rank to 0, so isMuted reports true for it.
     */
    public static final Set<String> styleClassNames = ArrayUtils.setOf(new String[]{"android.app.Notification$Style", "android.app.Notification$MessagingStyle", "android.app.Notification$BigTextStyle", "android.app.Notification$InboxStyle", "android.app.Notification$BigPictureStyle", "android.app.Notification$DecoratedCustomViewStyle"});
    /**
     * Lookup from each category's string form to its enum entry, filled once by the static block
     * below; the constructor feeds Notification.category through it and an unmatched category
     * becomes NONE.
     */
    public static final HashMap categoriesByKey;

    public final Context context;
    public final StatusBarNotification statusBarNotification;
    public final NotificationData data;
    /**
     * ActionItems supplied by the caller; buildState appends them after the notification's own and
     * smart actions without any cap, and one of them can become the reply action if it carries a
     * free-form remote input and a pending intent.
     */
    public final Collection extraActions;
    /**
     * Chooses how dismissal works: when true, dismissNotification only removes this entry from the
     * listener's holder instead of cancelling the system notification, and the dismissal reason
     * codes are -2 or -3 instead of -5 or -6.
     */
    public final boolean isPopup;
    public final PackageUserKey notificationKey;
    public final Notification notification;
    public final Bundle extras;
    public final String template;
    public final NotificationCategory category;
    /**
     * Hash of the status-bar key computed once; hashCode returns it, and equals and
     * isSameNotification compare it before the full key string, so most unequal entries are told
     * apart without a string comparison.
     */
    public final int keyHash;
    public final boolean isGroup;
    public final boolean isDismissable;
    /**
     * Supplies the ContentState through ChangeListenerProvider; getState is its only reader, and
     * toString, bindSubtext, bindContent, bindPopup and buildState all go through getState.
     */
    public final LazyProvider lazyState;
    /**
     * Empty until buildState first publishes a result; after that every buildState call returns
     * the stored RenderedContent unchanged instead of building again.
     */
    public final AtomicReference cachedState;
    public final boolean isConversation;
    public final boolean isGroupConversation;
    /**
     * Launcher rank from 0 to 3 worked out in the constructor, higher meaning earlier in
     * compareByImportance; it is separate from data.importance, which getRankingImportance
     * returns.
     */
    public final int importance;
    public final Object lazyPeople;

    /**
     * Set together with cancelTime by the first dismissNotification call only; later dismissals
     * keep the first reason and time.
     */
    public Integer cancelReason;
    public Long cancelTime;
    /**
     * When set before buildState runs, becomes the RenderedContent id; otherwise buildState draws
     * the next value from IdCounter.
     */
    public Long stableId;
    public boolean isMarked;

    static {
        // Runs once at class load, giving one entry per category string; if two entries shared a
        // string, the later put would win.
        HashMap result = new HashMap<>();
        for (NotificationCategory enumEntry : (Iterable<NotificationCategory>) NotificationCategory.getEntries()) {
            result.put(enumEntry.getAsString(), enumEntry);
        }
        categoriesByKey = result;
    }

    public ChangeListener(Context context, StatusBarNotification sbn, NotificationData data, int flags) {
        // Takes no extra actions and derives isPopup from bit 16 of flags: flags 0 gives a popup
        // entry, while flags 16 or 17 give a non-popup one.
        this(context, sbn, data, EmptyCollection.EMPTY, (flags & 16) == 0);
    }

    public ChangeListener(Context context, StatusBarNotification sbn, NotificationData data,
                          Collection extraActions, boolean derived) {
        this.context = context;
        this.statusBarNotification = sbn;
        this.data = data;
        this.extraActions = extraActions;
        this.isPopup = derived;
        this.notificationKey = new PackageUserKey(sbn.getPackageName(), sbn.getUser());
        Notification notification = sbn.getNotification();
        this.notification = notification;
        Bundle extras;
        try {
            // Reading a value unparcels the extras; a broken bundle throws here.
            Bundle notifExtras = notification.extras;
            notifExtras.getInt("");
            extras = notifExtras;
        } catch (IllegalArgumentException e) {
            extras = Bundle.EMPTY;
        }
        this.extras = extras;
        String template = extras.getString("android.template");
        this.template = template;
        NotificationCategory category = (NotificationCategory) categoriesByKey.get(notification.category);
        this.category = category != null ? category : NotificationCategory.NONE;
        this.keyHash = sbn.getKey().hashCode();
        String notifGroup = notification.getGroup();
        // Only a group summary counts as a group here: the notification needs a group key and the
        // group-summary flag bit 512. A child that merely belongs to a group gets false, which
        // dismissNotification relies on when it looks for the child's summary to cancel.
        this.isGroup = notifGroup != null && (notification.flags & 512) == 512;
        // Ongoing notifications are not dismissable by the user and cannot rise above rank 1
        // below.
        boolean isOngoing = (notification.flags & 2) == 2;
        this.isDismissable = !isOngoing;
        this.lazyState = new LazyProvider(new ChangeListenerProvider(0, this));
        this.cachedState = new AtomicReference<>();
        // Any one of three signals marks a conversation: a conversation in the ranking data, the
        // MESSAGE category, or the MessagingStyle template. A MESSAGE-category notification with a
        // BigTextStyle template is therefore a conversation here, though buildState only builds
        // conversation content for MessagingStyle.
        boolean isMessagingStyle = this.data.conversation != null
                || this.category == NotificationCategory.MESSAGE
                || Comparisons.areEqual(template, "android.app.Notification$MessagingStyle");
        this.isConversation = isMessagingStyle;
        boolean isGroupConversation = false;
        if (isMessagingStyle) {
            if (DebugFlags.atLeastP) {
                // From P on, the platform's explicit group-conversation extra decides; on N
                // through O the presence of a conversation title is taken as the sign of a group;
                // before N the value stays false.
                isGroupConversation = extras.getBoolean("android.isGroupConversation");
            } else if (DebugFlags.atLeastN) {
                isGroupConversation = extras.containsKey("android.conversationTitle");
            }
        }
        this.isGroupConversation = isGroupConversation;
        this.lazyPeople = ErrorReporter.lazyOf(3, new ChangeListenerProvider(1, this));
        // Rank starts at 1. With no template or a built-in one, a suspended or ambient
        // notification gets 0; otherwise, when it matches the interruption filter, is not ongoing
        // and its ranking importance is not 1, a conversation gets 3 and a non-ignorable category
        // gets 2. Any other template gives 0. For example, a BigTextStyle notification of category
        // NONE, not ongoing, matching the filter with ranking importance 3 gets 2; with category
        // PROMO it stays 1, and marked ongoing it also stays 1.
        int priority = 1;
        if (this.template == null || ChangeListener.styleClassNames.contains(this.template)) {
            NotificationData notifData = this.data;
            if (notifData.isSuspended || notifData.isAmbient) {
                priority = 0;
            } else if (notifData.matchesInterruptionFilter) {
                boolean isMinImportance = notifData.importance == 1;
                if (!isOngoing && !isMinImportance) {
                    if (isMessagingStyle) {
                        priority = 3;
                    } else if (!ignorableCategories.contains(this.category)) {
                        priority = 2;
                    }
                }
            }
        } else {
            priority = 0;
        }
        this.importance = priority;
    }

    /**
     * Rebuilds from another entry with the same context and status-bar notification. Mask bit 2
     * keeps the other entry's data instead of the given one and bit 4 keeps its extra actions:
     * mask 6 keeps both, mask 0 takes both new values. The copy is never a popup entry, and fields
     * such as stableId, cancelReason and the cached RenderedContent start empty again.
     */
    public ChangeListener(ChangeListener other, NotificationData data, Collection extraActions, int mask) {
        this(other.context, other.statusBarNotification, (mask & 2) != 0 ? other.data : data,
                (mask & 4) != 0 ? other.extraActions : extraActions, false);
    }

    /**
     * Opens the system notification settings for this notification's channel, but only when its
     * user equals the given user and the ranking data names a channel. The channel id goes both
     * directly into the intent and into the fragment-arguments bundle, with the package name
     * alongside. Returns true once the intent is handed to IntentLauncher, false when either
     * condition fails.
     */
    public static boolean openAppSettings(ChangeListener nl, UserRef userRef, View view) {
        PackageUserKey key = nl.notificationKey;

        if (Comparisons.areEqual(key.user, userRef.user)) {
            String channelId = nl.data.channelId;
            if (channelId != null) {
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                Bundle args = new Bundle();
                intent.putExtra(":settings:fragment_args_key", channelId);
                args.putString(":settings:fragment_args_key", channelId);
                intent.putExtra(":settings:show_fragment_args", args);
                intent.putExtra("android.provider.extra.APP_PACKAGE", key.packageName);
                IntentLauncher.startActivity(intent, nl.context, view);
                return true;
            }
        }

        return false;
    }

    /** Tells the notification listener's observers that this entry changed on screen. */
    public final void notifyChanged(ScrollState screen) {
        NotificationListener listener = AppHelpers.getNotificationListener();
        // Without a running listener the change is dropped and no error is raised.
        if (listener != null) {
            listener.notifyChanged(this, screen);
        }
    }

    public final ContentState getState() {
        // Every binding and rendering path in this class reads the ContentState through this
        // method.
        return (ContentState) lazyState.getValue();
    }

    /**
     * Records why and when this entry was first dismissed, then hands the dismissal to the
     * NotificationListener. Returns false only when no listener is running; an exception while
     * cancelling is reported and the call still returns true. Popup entries are removed from the
     * listener's holder, if it has one, and the system notification is not cancelled for them.
     */
    public final boolean dismissNotification(ScrollState screen, int reason) {
        if (this.cancelReason == null) {
            this.cancelReason = reason;
            this.cancelTime = System.currentTimeMillis();
        }

        ((ScrollStateImpl) screen).getClass();
        NotificationListener listener = AppHelpers.getNotificationListener();

        if (listener == null) {
            ErrorReporter.report(new IllegalStateException("Listener is null"));
            return false;
        }

        if (this.isPopup) {
            NotificationListenerHolder holder = listener.holder;
            if (holder != null) {
                holder.remove(this, false);
            }
        } else {
            try {
                // A child of a group (it has a group key but is not the summary) first cancels the
                // summary the listener finds for it, then cancels itself; summaries and ungrouped
                // notifications cancel only themselves.
                if (!this.isGroup && this.notification.getGroup() != null) {
                    ChangeListener summary = listener.findGroupSummary(this);
                    if (summary != null) {
                        listener.cancelNotification(summary.statusBarNotification.getKey());
                    }
                }
                listener.cancelNotification(this.statusBarNotification.getKey());
            } catch (Exception e) {
                // Observers are told the entry changed, with no screen, and the exception goes to
                // ErrorReporter rather than to the caller.
                listener.notifyChanged(this, null);
                ErrorReporter.report(e);
            }
        }

        return true;
    }

    /**
     * Sends the notification's content intent, or its full-screen intent when it has no content
     * intent. Returns false and shows an app-not-available toast when neither exists or the send
     * reports the intent as cancelled. After a successful send, a notification with flag bit 0x10
     * set is dismissed with reason -3 for popup entries or -6 otherwise.
     */
    public final boolean openContentIntent(ScrollState screen, View view) {
        Notification notification = this.notification;
        PendingIntent contentIntent = notification.contentIntent;
        if (contentIntent == null) {
            contentIntent = notification.fullScreenIntent;
        }
        Context context = this.context;
        if (contentIntent != null) {
            // Launch options come from basic activity options on U and later, or from the tapped
            // view on earlier versions; they are only passed along on M and later, where the send
            // path takes an options bundle.
            Bundle options = DebugFlags.atLeastU
                    ? IntentLauncher.toBundle(LaunchOptions.configure(AndroidCompat4.makeBasicOptions()))
                    : AvatarColorHelper.makeLaunchOptions(context, view);
            boolean sendWithOptions = DebugFlags.atLeastM;
            try {
                if (sendWithOptions) {
                    AndroidCompat4.send(contentIntent, context, null, options);
                } else {
                    contentIntent.send();
                }
            } catch (PendingIntent.CanceledException e) {
                Toasts.show(context, R.string.error_app_not_available, context, 0);
                return false;
            }
            if ((notification.flags & 0x10) != 0) {
                dismissNotification(screen, isPopup ? -3 : -6);
            }
            return true;
        }
        Toasts.show(context, R.string.error_app_not_available, context, 0);
        return false;
    }

    @Override
    public final boolean isGroup() {
        return this.isGroup;
    }

    /** Whether a row of this notification can expand on screen: a group's summary can, to its children. */
    public final boolean isExpandable(ScrollState screen) {
        return this.isGroup;
    }

    /**
     * Shows a row's expand state on its holder: the row is activated while it is expanded (not
     * collapsed), and its expand button says what a tap does.
     */
    public final void updateExpandState(Object section, ExpandableRowHolder holder, boolean collapsed) {
        holder.itemView.setActivated(!collapsed);
        // Holders without an arrow view only get the activated state.
        if (holder.arrowView != null) {
            holder.arrowView.setContentDescription(context.getText(collapsed ? R.string.row_expand : R.string.row_collapse));
        }
    }

    /**
     * Returns the RenderedContent stored in cachedState when there is one; otherwise builds it in
     * this order: action list, reply action, conversation, title and summary line, body text, main
     * icon, big picture, and finally stores it. The id is stableId when set, else a fresh
     * IdCounter value, so two first calls racing on one entry build two objects with different
     * ids.
     */
    public final RenderedContent buildState() {
        AtomicReference cache = this.cachedState;
        RenderedContent cached = (RenderedContent) cache.get();
        if (cached != null) {
            return cached;
        }
        TextFormatter formatter = new TextFormatter();
        Long stableId = this.stableId;
        long id = stableId != null ? stableId.longValue() : IdCounter.nextId.getAndIncrement();
        ContentState contentState = this.getState();
        Bundle extras = this.extras;
        CharSequence titleBig = extras.getCharSequence("android.title.big");
        ArrayList actions = new ArrayList<>();
        Notification notification = this.notification;
        // Before N, actions from the wearable extension take precedence. Only the first three
        // entries are looked at, and untitled ones are dropped without freeing a slot: four
        // actions whose second has an empty title yield two items, the first and the third. These
        // items carry no icon.
        if (!DebugFlags.atLeastN && notification.extras.containsKey("android.wearable.EXTENSIONS")) {
            List<Notification.Action> actions2 = new Notification.WearableExtender(notification).getActions();
            if (actions2 != null && !actions2.isEmpty()) {
                int i = 0;
                int count2 = Math.min(actions2.size(), 3);
                if (0 < count2) {
                    do {
                        Notification.Action action = actions2.get(i);
                        ActionItem item = null;
                        if (action != null) {
                            CharSequence label = action.title;
                            if (label != null) {
                                if (label.length() == 0) {
                                    label = null;
                                }

                                if (label != null) {
                                    item = new ActionItem(action, label, null, action.actionIntent);
                                }
                            }
                        }

                        if (item != null) {
                            actions.add(item);
                        }
                        ++i;
                    } while (i < count2);
                }
            }
        }

        // The notification's own actions are used only when the wearable step added none, with the
        // same first-three rule.
        if (actions.isEmpty()) {
            Notification.Action[] actArray = notification.actions;
            if (actArray != null && actArray.length != 0) {
                int i = 0;
                int j = Math.min(actArray.length, 3);
                if (0 < j) {
                    do {
                        Notification.Action action = actArray[i];
                        ActionItem item = null;
                        if (action != null) {
                            CharSequence label = action.title;
                            if (label != null) {
                                if (label.length() == 0) {
                                    label = null;
                                }

                                if (label != null) {
                                    item = new ActionItem(action, label, null, action.actionIntent);
                                }
                            }
                        }

                        if (item != null) {
                            actions.add(item);
                        }
                        ++i;
                    } while (i < j);
                }
            }
        }

        Context context = this.context;
        NotificationData data = this.data;

        // Smart actions from the ranking data fill up to min(4 - count, 2) more slots on Q and
        // later: after three actions one is added, after zero to two actions up to two. Unlike the
        // earlier steps, these load the action's icon, and an untitled smart action still uses up
        // a slot.
        if (Math.min(4 - actions.size(), 2) > 0) {
            List notifActions = data.smartActions;
            if (!notifActions.isEmpty() && DebugFlags.atLeastQ) {
                int i = 0;
                int count2 = Math.min(notifActions.size(), Math.min(4 - actions.size(), 2));
                if (0 < count2) {
                    do {
                        Notification.Action action = (Notification.Action) notifActions.get(i);
                        ActionItem item = null;
                        CharSequence label = action.title;
                        if (label != null) {
                            if (label.length() == 0) {
                                label = null;
                            }

                            if (label != null) {
                                Icon actionIcon = AndroidCompat4.getIcon(action);
                                Drawable icon = actionIcon != null ? actionIcon.loadDrawable(context) : null;
                                item = new ActionItem(action, label, icon, action.actionIntent);
                            }
                        }

                        if (item != null) {
                            actions.add(item);
                        }
                        ++i;
                    } while (i < count2);
                }
            }
        }

        // Caller-supplied actions follow with no limit, so the list can exceed four entries.
        if (!this.extraActions.isEmpty()) {
            actions.addAll(this.extraActions);
        }

        // The reply action is the first action in list order that has a non-null action, a remote
        // input allowing free-form text and a pending intent; only that action's first free-form
        // input is used. Quick-reply choices come from the ranking's smart replies when there are
        // any, else from that input's own choices, else none, and are cut to the first three.
        ReplyAction replyAction = null;
        if (!actions.isEmpty()) {
            for (Object typedAction : actions) {
                ActionItem item = (ActionItem) typedAction;
                Notification.Action act = item.action;
                if (act == null) {
                    continue;
                }
                RemoteInput[] inputs = act.getRemoteInputs();
                if (inputs == null) {
                    continue;
                }
                RemoteInput remoteInput = null;
                for (RemoteInput currentInput : inputs) {
                    if (currentInput.getAllowFreeFormInput()) {
                        remoteInput = currentInput;
                        break;
                    }
                }
                if (remoteInput == null) {
                    continue;
                }

                PendingIntent pendingIntent = act.actionIntent;
                if (pendingIntent == null) {
                    continue;
                }

                Collection choices = (Collection) data.smartReplies;
                if (choices.isEmpty()) {
                    CharSequence[] charSeqArray = remoteInput.getChoices();
                    if (charSeqArray != null) {
                        choices = ArrayUtils.toList(charSeqArray);
                    } else {
                        choices = null;
                    }

                    if (choices == null) {
                        choices = EmptyCollection.EMPTY;
                    }
                }

                List quickReplies = (List) choices;
                if (quickReplies.size() > 3) {
                    quickReplies = quickReplies.subList(0, 3);
                }

                replyAction = new ReplyAction(this, item, act, pendingIntent, remoteInput, quickReplies);
                break;
            }
        }

        // The reply action is always shown first.
        if (replyAction != null && !actions.isEmpty()) {
            ActionItem replyItem = replyAction.actionItem;
            // Moving the reply item to index 0 keeps the other actions in their order; bindPopup
            // depends on this position when it leaves out the reply action's chip.
            if (CollectionMapper.first(actions) != replyItem) {
                actions.remove(replyItem);
                actions.add(0, replyItem);
            }
        }

        String template = this.template;
        ConversationInfo conversation = null;
        // Conversation content is built only on N and later and only for the MessagingStyle
        // template; a MESSAGE-category notification without that template still takes the plain
        // text path below. Generated header avatars use the notification colour passed through
        // ensureContrast.
        if (DebugFlags.atLeastN && Comparisons.areEqual(template, "android.app.Notification$MessagingStyle")) {
            int convTitleBg = AvatarColorHelper.ensureContrast(notification.color, -1, true, 3.0);
            Parcelable[] tempParcArray = extras.getParcelableArray("android.messages");
            // Without a messages array no conversation is built, and the title, text and icon come
            // from the non-conversation paths.
            if (tempParcArray != null) {
                CharSequence convTitle = extras.getCharSequence("android.conversationTitle");
                // Supplies a person read from the extras, used as sender or title for groups whose
                // messages carry no sender.
                LazyValue lastPerson = ErrorReporter.lazyOf(3, new SwitchingProvider(18, extras));
                ArrayList messages = MessageParser.parse(tempParcArray);
                List tail;
                if (messages.size() < 2) {
                    if (!messages.isEmpty()) {
                        MessageEntry firstEntry = (MessageEntry) CollectionMapper.first(messages);
                        tail = Collections.singletonList(new MessageGroup(firstEntry));
                    } else {
                        tail = EmptyCollection.EMPTY;
                    }
                } else {
                    // Consecutive messages from the same sender share one group.
                    ArrayList groups = new ArrayList<>(6);
                    tail = groups;
                    MessageGroup currentGroup = null;
                    CharSequence lastSender = null;
                    for (Object entry : messages) {
                        MessageEntry entryItem = (MessageEntry) entry;
                        SenderInfo sender = entryItem.sender;
                        CharSequence senderName;
                        if (sender == null) {
                            senderName = null;
                        } else {
                            senderName = sender.key;
                            if (senderName == null) {
                                senderName = sender.name;
                            }
                        }

                        // A sender is identified by its key, or by its name when it has no key.
                        // Senders A, A, B, A give three groups of two, one and one messages;
                        // messages with no sender compare equal to each other, so consecutive ones
                        // also merge.
                        if (currentGroup != null && TextUtils.equals(senderName, lastSender)) {
                            currentGroup.messages.add(entryItem);
                        } else {
                            currentGroup = new MessageGroup(entryItem);
                            groups.add(currentGroup);
                            lastSender = senderName;
                        }
                    }
                }

                boolean isGroupConversation = this.isGroupConversation;
                // A single group in a conversation that is not a group conversation becomes the
                // compact form: one avatar, a title and all message texts as the body, with no
                // rows.
                if (tail.size() == 1 && !isGroupConversation) {
                    StringBuilder body = new StringBuilder();
                    MessageGroup onlyGroup = (MessageGroup) CollectionMapper.single(tail);

                    SenderInfo bestSender;
                    Drawable avatar;
                    // The avatar is used only from P on and only when the group has a sender: the
                    // sender's own icon if it loads, else a generated avatar on the contrast
                    // colour.
                    if (DebugFlags.atLeastP && (bestSender = onlyGroup.sender) != null) {
                        IconCompat icon = bestSender.icon;
                        if (icon == null || (avatar = icon.loadDrawable(context)) == null) {
                            avatar = AvatarFactory.createAvatar(context, bestSender, convTitleBg, false);
                        }
                    } else {
                        avatar = null;
                    }

                    // An empty conversation title is replaced by the group's sender name, or by
                    // the fallback person's name when the group has no sender.
                    if (convTitle == null || convTitle.length() == 0) {
                        SenderInfo titleSender = onlyGroup.sender;
                        if (titleSender == null) {
                            titleSender = (SenderInfo) lastPerson.getValue();
                        }
                        convTitle = titleSender != null ? titleSender.name : null;
                    }

                    // Texts are joined with a newline between them but not after the last one:
                    // messages "hi" and "there" give "hi\nthere".
                    int lastIndex = ListUtils.lastIndex(onlyGroup.messages);
                    int index = 0;
                    for (Object message : onlyGroup.messages) {
                        body.append(((MessageEntry) message).text);
                        if (index != lastIndex) {
                            body.append('\n');
                        }
                        index++;
                    }
                    conversation = new ConversationInfo(avatar, convTitle, body, EmptyCollection.EMPTY);
                } else {
                    // Only the last six groups are shown.
                    ArrayList rows = new ArrayList<>();
                    // Nine groups give start 3 and rows for groups 3 to 8; four groups give start
                    // 0 and all four rows. Each row takes its sender from the group or, failing
                    // that, from the fallback person.
                    int start = tail.size() - 6;
                    if (start < 0) {
                        start = 0;
                    }
                    int size = tail.size();
                    for (int i = start; i < size; i++) {
                        MessageGroup group2 = (MessageGroup) tail.get(i);
                        SenderInfo persons = group2.sender;
                        if (persons == null) {
                            persons = (SenderInfo) lastPerson.getValue();
                        }

                        ArrayList groupMessages = group2.messages;
                        ListUtils.lastIndex(groupMessages);
                        Drawable icon;
                        if (persons != null) {
                            IconCompat rxAvatar = persons.icon;
                            if (rxAvatar == null || (icon = rxAvatar.loadDrawable(context)) == null) {
                                // Row avatars that do not load from the sender's icon are
                                // generated on the same contrast colour as the header avatar.
                                int convAvatarTxtColor = AvatarColorHelper.ensureContrast(notification.color,
                                        -1, true, 3.0);
                                icon = AvatarFactory.createAvatar(context, persons, convAvatarTxtColor, true);
                            }
                        } else {
                            icon = null;
                        }

                        CharSequence sender = persons != null ? persons.name : null;
                        // Each row's text is the group's message texts joined with newlines by
                        // CollectionMapper.joinToString.
                        String prevText = CollectionMapper.joinToString(groupMessages,
                                "\n", null, null, new MigrationAction(27), 30);
                        rows.add(new ConversationRow(icon, sender, prevText));
                    }

                    Drawable convIcon;
                    // The header icon of a one-to-one conversation belongs to the first group with
                    // a sender, loaded or generated like the compact avatar; a group conversation
                    // uses the notification's large icon, and either may end up null.
                    if (!isGroupConversation) {
                        MessageGroup avatarGroup = null;
                        for (Object element : (Iterable) tail) {
                            if (((MessageGroup) element).sender != null) {
                                avatarGroup = (MessageGroup) element;
                                break;
                            }
                        }

                        SenderInfo avatar;
                        if (avatarGroup != null && (avatar = avatarGroup.sender) != null) {
                            IconCompat rxAvatar = avatar.icon;
                            if (rxAvatar == null || (convIcon = rxAvatar.loadDrawable(context)) == null) {
                                convIcon = AvatarFactory.createAvatar(context, avatar, convTitleBg, false);
                            }
                        } else {
                            convIcon = null;
                        }
                    } else {
                        Icon icon = AndroidApiHelper.getLargeIcon(notification);
                        if (icon != null) {
                            convIcon = icon.loadDrawable(context);
                        } else {
                            convIcon = null;
                        }
                    }
                    conversation = new ConversationInfo(convIcon, convTitle, null, rows);
                }
            }
        }

        Object people = null;
        if (conversation != null) {
            people = conversation.rows;
        }

        // Rows are non-empty only for the multi-row conversation form; the compact form and
        // non-conversation notifications get an empty list.
        Object conversationRows = people == null ? EmptyCollection.EMPTY : people;

        CharSequence title;
        // Title order: a non-empty conversation title; else the big title extra, unless it equals
        // the state's fallback title, in which case the title becomes null; else the state's
        // title. For example, a big title "Inbox" equal to a fallback title "Inbox" leaves no
        // title.
        if (conversation == null || (title = (CharSequence) conversation.title) == null || title.length() == 0) {
            if (titleBig != null && titleBig.length() != 0) {
                if (Comparisons.areEqual(contentState.fallbackTitle, titleBig)) {
                    title = null;
                } else {
                    title = titleBig;
                }
            } else {
                title = contentState.title;
            }
        }

        // The sub text is joined to the title through the concatenation_dot string when both are
        // non-empty. With a title and no sub text the summary line is the title; with sub text but
        // no title it is the sub text alone.
        CharSequence summaryText = extras.getCharSequence("android.subText");
        if (summaryText != null && summaryText.length() != 0) {
            if (title != null && title.length() != 0) {
                title = context.getString(R.string.concatenation_dot, title, summaryText);
                summaryText = title;
            }
        } else {
            summaryText = title;
        }

        CharSequence content;
        // The compact conversation form shows its joined messages; the multi-row form has no body
        // and gets an empty string.
        if (conversation != null) {
            CharSequence summaryTextFinal = (StringBuilder) conversation.body;
            content = summaryTextFinal == null ? "" : summaryTextFinal;
        } else {
            SpannableStringBuilder notifContentText = new SpannableStringBuilder();

            contentBlock:
            {
                // On M only (M or later but before N), a car-extension unread conversation with
                // participants and messages takes over the body. It shows the non-empty
                // participant names joined by ", " on a styled first line, then an empty line,
                // then the non-empty messages separated by line breaks, then the summary text. The
                // labelled break then skips the template switch.
                if (!DebugFlags.atLeastN && DebugFlags.atLeastM && extras.containsKey("android.car.EXTENSIONS")) {
                    Notification.CarExtender.UnreadConversation unreadConv = AndroidCompat4.getUnreadConversation(AndroidApiHelper.getCarExtender(notification));
                    if (unreadConv != null) {
                        String[] participants = AndroidCompat4.getParticipants(unreadConv);
                        String[] messages = AndroidCompat4.getMessages(unreadConv);
                        if (participants != null && participants.length != 0 && messages != null && messages.length != 0) {
                            StringBuilder participantList = new StringBuilder();
                            int i2 = 0;
                            for (String person : participants) {
                                if (person != null && person.length() != 0) {
                                    participantList.append(person);
                                    if (i2 < AndroidCompat4.getParticipants(unreadConv).length - 1) {
                                        participantList.append(", ");
                                    }
                                }
                                i2++;
                            }

                            if (participantList.length() > 0) {
                                notifContentText.append(participantList, new StyleSpan(1), 0).append('\n');
                                if (messages.length != 0) {
                                    notifContentText.append('\n');
                                }
                            }

                            int index = 0;
                            for (String message : messages) {
                                if (message != null && message.length() != 0) {
                                    notifContentText.append(message);
                                    if (index < messages.length - 1) {
                                        IntentLauncher.appendLineBreak(notifContentText);
                                    }
                                }
                                index++;
                            }

                            TextFormatter.appendSummary(extras, notifContentText);
                            break contentBlock;
                        }
                    }
                }

                if (template != null) {
                    // InboxStyle shows its non-empty lines separated by line breaks, plus the
                    // summary; BigTextStyle and BigPictureStyle show the big text, or the normal
                    // text when that is empty, plus the summary; any other template, or none,
                    // shows only the normal text.
                    switch (template) {
                        case "android.app.Notification$InboxStyle": {
                            CharSequence[] lines = extras.getCharSequenceArray("android.textLines");
                            if (lines != null && lines.length != 0) {
                                int index = 0;
                                for (CharSequence line : lines) {
                                    if (line != null && line.length() != 0) {
                                        notifContentText.append(line);
                                        if (index < lines.length - 1) {
                                            IntentLauncher.appendLineBreak(notifContentText);
                                        }
                                    }
                                    index++;
                                }
                            }
                            TextFormatter.appendSummary(extras, notifContentText);
                            break;
                        }
                        case "android.app.Notification$BigTextStyle":
                        case "android.app.Notification$BigPictureStyle": {
                            CharSequence bigText = extras.getCharSequence("android.bigText");
                            if (bigText != null && bigText.length() != 0) {
                                notifContentText.append(bigText);
                            } else {
                                TextFormatter.appendText(extras, notifContentText);
                            }
                            TextFormatter.appendSummary(extras, notifContentText);
                            break;
                        }
                        default:
                            TextFormatter.appendText(extras, notifContentText);
                            break;
                    }
                } else {
                    TextFormatter.appendText(extras, notifContentText);
                }
            }

            // TextAppearanceSpans carried in from the notification are removed, while other spans
            // such as the StyleSpan above stay on the text.
            TextAppearanceSpan[] spans = notifContentText.getSpans(0, notifContentText.length(), TextAppearanceSpan.class);
            for (TextAppearanceSpan span : spans) {
                notifContentText.removeSpan(span);
            }

            content = notifContentText;
        }

        Drawable captureNotificationOverlay = null;
        // Main icon order: on S and later the icon of the ranking data's shortcut; then the
        // conversation header icon; for BigPictureStyle the big large-icon extra, or the large
        // icon when that extra is absent; for other templates the large icon on M and later; and
        // finally a badged small icon.
        if (DebugFlags.atLeastS) {
            ShortcutInfo info = data.shortcutInfo;
            if (info != null) {
                try {
                    ShortcutManagerWrapper manager = (ShortcutManagerWrapper) ((LazyValue) formatter.shortcutManager).getValue();
                    int density = ((DisplayContextImpl) ((LazyValue) formatter.displayContext).getValue()).iconDensity();
                    ShortcutManagerImpl managerImpl = (ShortcutManagerImpl) manager;
                    try {
                        captureNotificationOverlay = managerImpl.launcherApps.getShortcutIconDrawable(info, density);
                    } catch (Exception e) {
                        // Any failure loading the shortcut icon ends as a
                        // NougatShortcutOpException caught just below, which leaves the icon null
                        // so the next source is tried.
                        throw new NougatShortcutOpException(1, e);
                    }
                } catch (NougatShortcutOpException e) {
                    captureNotificationOverlay = null;
                }
            }
        }

        boolean isBigPicture = Comparisons.areEqual(template, "android.app.Notification$BigPictureStyle");
        if (captureNotificationOverlay == null) {
            if ((conversation != null ? (Drawable) conversation.icon : null) != null) {
                captureNotificationOverlay = (Drawable) conversation.icon;
            } else if (isBigPicture) {
                // When the big large-icon key exists but holds neither a usable Icon nor a Bitmap,
                // the plain large icon is not tried and the small-icon badge is used instead.
                if (extras.containsKey("android.largeIcon.big")) {
                    Parcelable bigLargeIcon;
                    if (DebugFlags.atLeastT) {
                        bigLargeIcon = (Parcelable) CompatHelpers.getBigLargeIcon(extras);
                    } else {
                        bigLargeIcon = extras.getParcelable("android.largeIcon.big");
                    }

                    if (bigLargeIcon != null) {
                        if (DebugFlags.atLeastM && bigLargeIcon instanceof Icon) {
                            captureNotificationOverlay = AndroidApiHelper.asIcon(bigLargeIcon).loadDrawable(context);
                        } else if (bigLargeIcon instanceof Bitmap) {
                            // Bitmaps are wrapped in GrayscaleBitmapDrawable here and for the big
                            // picture below.
                            captureNotificationOverlay = new GrayscaleBitmapDrawable((Bitmap) bigLargeIcon);
                        }
                    }
                } else {
                    Icon sdkIcon;
                    if (DebugFlags.atLeastM && (sdkIcon = AndroidApiHelper.getLargeIcon(notification)) != null) {
                        captureNotificationOverlay = sdkIcon.loadDrawable(context);
                    }
                }
            } else {
                Icon sdkLargeIcon;
                if (DebugFlags.atLeastM && (sdkLargeIcon = AndroidApiHelper.getLargeIcon(notification)) != null) {
                    captureNotificationOverlay = sdkLargeIcon.loadDrawable(context);
                }
            }
        }

        if (captureNotificationOverlay == null) {
            Icon sdkSmallIcon;
            Drawable smallIcon;
            if (DebugFlags.atLeastM && (sdkSmallIcon = notification.getSmallIcon()) != null) {
                smallIcon = sdkSmallIcon.loadDrawable(context);
            } else {
                smallIcon = null;
            }

            // The small icon, or the bell drawable when there is none or before M, is wrapped by
            // DrawableTints and drawn inside a BadgedDrawable whose style uses the notification
            // colour passed through ensureContrast.
            Drawable finalImg = smallIcon == null ? context.getDrawable(R.drawable.ic_unthemed_bell) : smallIcon;
            int size5 = AvatarColorHelper.ensureContrast(notification.color, -1, true, 3.0);
            AvatarStyle style = new AvatarStyle(-1, size5);
            Drawable tinted = DrawableTints.wrap(finalImg);
            captureNotificationOverlay = new BadgedDrawable(tinted, style, 0.5F);
        }

        GrayscaleBitmapDrawable picture = null;
        // A big picture exists only for BigPictureStyle with a non-null picture extra; from T on
        // it is read through CompatHelpers, and its content description is read only on S and
        // later.
        if (isBigPicture) {
            if (extras.containsKey("android.picture")) {
                Bitmap bitmap = (Bitmap) (DebugFlags.atLeastT
                        ? (Parcelable) CompatHelpers.getPicture(extras)
                        : extras.getParcelable("android.picture"));
                if (bitmap != null) {
                    picture = new GrayscaleBitmapDrawable(bitmap);
                }
            }
        }

        String pictureContentDescription = isBigPicture && DebugFlags.atLeastS
                ? extras.getString("android.pictureContentDescription") : null;

        RenderedContent rendered = new RenderedContent(id, summaryText, content, (List) conversationRows,
                captureNotificationOverlay, picture, pictureContentDescription, actions, replyAction);

        // Publishes the result if the cache is still empty; when another thread stored its own
        // result first, the loop ends and this call returns its own object while the cache keeps
        // the other one.
        while (!cache.compareAndSet(null, rendered) && cache.get() == null) {
        }

        return rendered;
    }

    @Override
    public final boolean isConversation() {
        return this.isConversation;
    }

    /**
     * Group summaries sort before all other notifications. Otherwise an entry with a sort key
     * comes before one without, two keys compare as strings ("a" before "b"), and equal or missing
     * keys fall through to compareByImportance.
     */
    public final int compareForSort(ChangeListener other) {
        int groupCmp = Boolean.compare(this.isGroup, other.isGroup);
        if (groupCmp != 0) {
            return -groupCmp;
        }

        String thisSortKey = this.notification.getSortKey();
        String otherSortKey = other.notification.getSortKey();

        if (thisSortKey != null) {
            if (otherSortKey == null) {
                return -1;
            }

            int keyCmp = thisSortKey.compareTo(otherSortKey);
            if (keyCmp != 0) {
                return keyCmp;
            }
        } else if (otherSortKey != null) {
            return 1;
        }

        return this.compareByImportance(other);
    }

    /**
     * True for the same object, or when key hash, key, post time and ranking data all match; a
     * re-posted notification with the same key but a new post time counts as different here,
     * though equals would call the two equal.
     */
    public final boolean isSameNotification(ChangeListener other) {
        if (this != other) {
            String otherKey = other.statusBarNotification.getKey();
            StatusBarNotification sbn = this.statusBarNotification;
            if (this.keyHash != other.keyHash
                    || !sbn.getKey().equals(otherKey)
                    || sbn.getPostTime() != other.statusBarNotification.getPostTime()
                    || !Comparisons.areEqual(this.data, other.data)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int getRankingImportance() {
        return this.data.importance;
    }

    @Override
    public final boolean isDismissable() {
        return this.isDismissable;
    }

    @Override
    public final String getChannelId() {
        // A missing channel id is returned as an empty string, never null.
        String text = this.data.channelId;
        if (text == null) {
            text = "";
        }

        return text;
    }

    /**
     * Orders higher launcher rank first, then higher ranking priority, then higher ranking
     * importance, then a known category before NONE, then the newer when timestamp, and last the
     * status-bar key in ascending string order. A rank-3 conversation thus precedes any rank-2
     * entry whatever its timestamp, and the result is 0 only when the keys are equal.
     */
    public final int compareByImportance(ChangeListener other) {
        int importanceCmp = Comparisons.compareInts(this.importance, other.importance);
        if (importanceCmp != 0) {
            return -importanceCmp;
        }

        NotificationData thisData = this.data;
        NotificationData otherData = other.data;
        int priorityCmp = Comparisons.compareInts(thisData.priority, otherData.priority);
        if (priorityCmp != 0) {
            return -priorityCmp;
        }

        int rankingCmp = Comparisons.compareInts(thisData.importance, otherData.importance);
        if (rankingCmp != 0) {
            return -rankingCmp;
        }

        NotificationCategory none = NotificationCategory.NONE;
        int categoryCmp = Boolean.compare(this.category == none, other.category == none);
        if (categoryCmp != 0) {
            return categoryCmp;
        }

        int whenCmp = Comparisons.compareLongs(this.notification.when, other.notification.when);
        if (whenCmp != 0) {
            return -whenCmp;
        }

        return this.statusBarNotification.getKey().compareTo(other.statusBarNotification.getKey());
    }

    @Override
    public final PackageUserKey getPackageUserKey(UserRef user) {
        return this.notificationKey;
    }

    /**
     * Formats the time source on every bind but rebuilds the " • time" suffix only when the
     * formatted text changed, keeping both in the shared ContentState; a time of "5m" gives " •
     * 5m". With no time source the subtext view is hidden.
     */
    public final void bindSubtext(ViewHolder viewHolder) {
        ContentState contentState = this.getState();
        TimeSource timeSource = contentState.timeSource;
        String subText;
        if (timeSource == null) {
            subText = null;
        } else {
            CharSequence flatSubText = timeSource.format();
            if (Comparisons.areEqual(flatSubText, contentState.lastTime)) {
                subText = contentState.timeSuffix;
            } else {
                contentState.lastTime = flatSubText;
                subText = contentState.timeSuffix = " \u2022 " + flatSubText;
            }
        }

        boolean hideSubText = subText == null || subText.length() == 0;

        TextView subtextView = viewHolder.subtextView;
        subtextView.setVisibility(hideSubText ? View.GONE : View.VISIBLE);
        if (!hideSubText) {
            subtextView.setText(subText);
        }
    }

    @Override
    public final boolean hasConversation() {
        return this.data.conversation != null;
    }

    @Override
    public final int compareTo(Object other) {
        // Uses compareByImportance alone, so group summaries and sort keys play no part in this
        // natural order; it returns 0 only for equal keys, which matches equals.
        return this.compareByImportance((ChangeListener) other);
    }

    /**
     * Shows the app label as header and binds the subtext, then shows the state's title and text
     * only when isPopupView is true; otherwise both views are hidden. Conversations get up to
     * three text lines and others one, and maxLines is only set when it differs from the current
     * value.
     */
    public final void bindContent(
            NotificationState notification,
            ViewHolder vh,
            boolean isPopupView
    ) {
        ContentState contentState = this.getState();
        CharSequence rawTitle = contentState.title;
        this.bindSubtext(vh);

        vh.headerView.setText(notification.appLabel);

        boolean hasContentTitle = rawTitle != null && rawTitle.length() != 0 && isPopupView;
        CharSequence contentText = contentState.text;
        boolean hasContentText = contentText.length() > 0 && isPopupView;

        TextView titleView = vh.titleView;
        titleView.setVisibility(hasContentTitle ? View.VISIBLE : View.GONE);
        if (hasContentTitle) {
            titleView.setText(rawTitle);
        }

        TextView contentView = vh.textView;
        contentView.setVisibility(hasContentText ? View.VISIBLE : View.GONE);
        if (hasContentText) {
            int expectedLines = 1;
            if (this.isConversation) {
                expectedLines = 3;
            }

            if (contentView.getMaxLines() != expectedLines) {
                contentView.setMaxLines(expectedLines);
            }

            contentView.setText(contentText);
        }
    }

    /**
     * Two entries are equal when their status-bar keys match, whatever their data or post time;
     * the cached hash is compared first, so most unequal entries skip the string comparison.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeListener)) {
            return false;
        }

        ChangeListener that = (ChangeListener) other;
        String otherKey = that.statusBarNotification.getKey();

        if (this.keyHash != that.keyHash) {
            return false;
        }

        return this.statusBarNotification.getKey().equals(otherKey);
    }

    @Override
    public final int hashCode() {
        return this.keyHash;
    }

    @Override
    public final String getPackageName() {
        return this.notificationKey.packageName;
    }

    @Override
    public final String getKey() {
        return this.statusBarNotification.getKey();
    }

    /**
     * Compares only the counts of smart actions and smart replies, not their content: two entries
     * with two different replies each count as having the same actions.
     */
    public final boolean hasSameActions(ChangeListener other) {
        NotificationData thisData = this.data;
        NotificationData otherData = other.data;
        return thisData.smartActions.size() == otherData.smartActions.size()
                && thisData.smartReplies.size() == otherData.smartReplies.size();
    }

    /**
     * Binds a popup tile either from the rendered content (hasContent) or from the lighter
     * ContentState, and adds conversation rows and action or reply chips only with content. Child
     * views are reused: missing rows or chips are added, surplus ones removed from the end, and
     * every kept child is rebound in full, since a chip may switch between action and reply.
     */
    public final void bindPopup(
            DisplayContext displayContext,
            ThemeProvider themeProvider,
            ScrollState screen,
            RenderedContent rendered,
            ViewHolderRef vh,
            boolean canReply,
            boolean hasContent,
            boolean hasActions
    ) {
        CharSequence finalTitle;
        if (hasContent) {
            finalTitle = rendered.title;
        } else {
            finalTitle = this.getState().title;
        }

        String fallbackTitle = this.getState().fallbackTitle;
        boolean titleEmpty = finalTitle == null || finalTitle.length() == 0;
        // The header falls back to the state's fallback title when the chosen title is empty, and
        // is hidden only when both are empty.
        boolean showHeader = !titleEmpty || (fallbackTitle != null && fallbackTitle.length() != 0);

        TextView headerView = vh.headerView;
        headerView.setVisibility(showHeader ? View.VISIBLE : View.GONE);
        if (showHeader) {
            headerView.setText(titleEmpty ? fallbackTitle : finalTitle);
        }

        this.bindSubtext(vh);

        GrayscaleBitmapDrawable picture;
        if (hasContent) {
            picture = rendered.picture;
        } else {
            picture = null;
        }

        CharSequence subtext;
        if (hasContent) {
            subtext = rendered.text;
        } else {
            subtext = this.getState().text;
        }

        boolean useBigPicture = picture != null;

        ImageView iconView = vh.iconView;
        // The rendered icon is shown in both modes, and the rows below are read from it as well,
        // so rendered must be non-null even when hasContent is false.
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageDrawable(rendered.icon);

        TextView detailView = vh.textView;
        TextView summaryView = vh.titleView;
        // With content, the body goes to the text view and the title view is hidden; without it,
        // the state's text goes to the title view and the text view is hidden.
        if (hasContent) {
            summaryView.setVisibility(View.GONE);

            boolean useDetailText = subtext.length() > 0;
            detailView.setVisibility(useDetailText ? View.VISIBLE : View.GONE);
            if (useDetailText) {
                detailView.setText(subtext);
            }
        } else {
            boolean hideSummaryText = subtext == null || subtext.length() == 0;
            summaryView.setVisibility(hideSummaryText ? View.GONE : View.VISIBLE);
            if (!hideSummaryText) {
                summaryView.setText(subtext);
            }

            detailView.setVisibility(View.GONE);
        }

        ImageView coverView = vh.pictureView;
        coverView.setVisibility(useBigPicture ? View.VISIBLE : View.GONE);
        if (useBigPicture) {
            coverView.setImageDrawable(picture);
            coverView.setContentDescription(rendered.pictureDescription);
        }

        List rows = rendered.conversationRows;
        int rowCount = rows.size();
        ViewGroup conversationContainer = vh.conversationContainer;
        if (hasContent && rowCount != 0) {
            // The container is resized to one child per row: three rows over five children remove
            // the two children from index 3, and three rows over one child inflate two more, each
            // tagged with a RowHolder.
            int missing = rowCount - conversationContainer.getChildCount();
            if (missing != 0) {
                if (missing > 0) {
                    for (int childIndex = 0; childIndex < missing; ++childIndex) {
                        View rowView = LayoutUtils.inflate(conversationContainer,
                                R.layout.popup_tile_notification_conversation_item);
                        rowView.setTag(new RowHolder(displayContext, rowView));
                        conversationContainer.addView(rowView);
                    }
                } else {
                    conversationContainer.removeViews(rowCount, -missing);
                }
            }

            for (int childIndex = 0; childIndex < rowCount; ++childIndex) {
                ConversationRow row = (ConversationRow) rows.get(childIndex);
                RowHolder rowHolder = (RowHolder) ViewUtils.childAt(conversationContainer, childIndex).getTag();
                rowHolder.avatarView.setImageDrawable(row.avatar);

                CharSequence sender = row.sender;
                boolean hideSender = sender == null || sender.length() == 0;
                TextView senderView = rowHolder.senderView;
                senderView.setVisibility(hideSender ? View.GONE : View.VISIBLE);
                if (!hideSender) {
                    senderView.setText(sender);
                }

                String message = row.text;
                boolean hideMessage = message == null || message.length() == 0;
                TextView messageView = rowHolder.messageView;
                messageView.setVisibility(hideMessage ? View.GONE : View.VISIBLE);
                if (!hideMessage) {
                    messageView.setText(message);
                }
            }
        } else if (conversationContainer.getChildCount() > 0) {
            conversationContainer.removeAllViews();
        }

        ViewGroup actionsContainer = vh.actionsContainer;
        if (hasContent && hasActions) {
            ReplyAction replyAction = rendered.replyAction;
            // With inline reply the reply action gets no chip of its own.
            int skipped = replyAction != null && canReply ? 1 : 0;
            Context context = vh.rootView.getContext();
            ArrayList actions = rendered.actions;
            // Actions are read from index skipped onward. For example, actions Reply, Archive and
            // Mark with two quick replies and canReply true give skipped 1 and actionCount 2, so
            // four chips: Archive, Mark, then the two replies; with canReply false there are five
            // chips, starting with Reply.
            int actionCount = actions.size() - skipped;

            List quickReplies;
            if (replyAction != null) {
                quickReplies = replyAction.choices;
            } else {
                quickReplies = null;
            }

            int chipCount = (quickReplies != null ? quickReplies.size() : 0) + actionCount;
            int missing = chipCount - actionsContainer.getChildCount();
            if (missing != 0) {
                if (missing > 0) {
                    for (int childIndex = 0; childIndex < missing; ++childIndex) {
                        TextView chip = new Chip(context, null);
                        PopupTheme theme = ((ThemeProviderImpl) themeProvider).theme;
                        chip.setTypeface(theme.typefaces.regular);
                        actionsContainer.addView(chip);
                    }
                } else {
                    actionsContainer.removeViews(chipCount, -missing);
                }
            }

            int childCount = actionsContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Chips below actionCount carry an action and its icon with no stroke; the rest
                // carry quick replies with a stroke and no icon. Each chip's tag is its action
                // item or its reply text.
                if (i < actionCount) {
                    ActionItem item = (ActionItem) actions.get(i + skipped);
                    Chip chipView = (Chip) ViewUtils.childAt(actionsContainer, i);
                    chipView.setText(item.title);
                    chipView.setTag(item);
                    chipView.setChipIcon(item.icon);
                    chipView.setChipStrokeWidth(0.0F);
                    chipView.setOnClickListener(new ChipClickListener(this, screen, rendered, item, 0));
                } else {
                    float strokeWidth = ViewUtils.getDimension(context, R.dimen.notification_reply_chip_stroke_width);
                    CharSequence reply = (CharSequence) quickReplies.get(i - actionCount);
                    Chip replyChip = (Chip) ViewUtils.childAt(actionsContainer, i);
                    replyChip.setText(reply);
                    replyChip.setTag(reply);
                    replyChip.setChipIcon(null);
                    replyChip.setChipStrokeWidth(strokeWidth);
                    replyChip.setOnClickListener(new ReplyClickListener(screen, replyAction, replyChip, 1));
                }
            }
        } else if (actionsContainer.getChildCount() > 0) {
            // Without content or without actions every chip is removed.
            actionsContainer.removeAllViews();
        }
    }

    @Override
    public final String toString() {
        return "Ln(cc=" + this.getState() + ")";
    }

    @Override
    public final int getPriority() {
        return this.data.priority;
    }

    public final boolean dismissByUser(ScrollState tiles) {
        // Ongoing notifications cannot be dismissed by the user and return false; others are
        // dismissed with reason -2 for popup entries or -5 otherwise.
        if (!this.isDismissable) {
            return false;
        }

        return this.dismissNotification(tiles, this.isPopup ? -2 : -5);
    }

    @Override
    public final CharSequence getLabel() {
        return this.data.label;
    }

    @Override
    public final NotificationCategory getCategory() {
        return this.category;
    }

    @Override
    public final boolean isMuted() {
        // Rank 0 means muted: suspended, ambient, or using a template outside styleClassNames.
        return this.importance == 0;
    }

    /** The companion of ChangeListener; the shared sets and the category map are its static fields above. */
    public static final class Companion {
        private Companion() {
        }
    }
}
