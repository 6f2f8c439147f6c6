/*
 * Shows one media session as a list card: the constructor reads the session's controller, caches
 * its metadata description and playback state, and registers a playback callback and a palette
 * observer. `bind` fills a `DraggableItem` holder with the play/pause icon and runs a coroutine
 * task for title, subtitle and artwork, cancelling the holder's earlier task. Taps go to the
 * transport controls, or open the notification's content intent, the session activity or the
 * package's launcher activity, in that order of fallback. `updateOverlay` asks the adapter to
 * redraw this card's row when playback or the palette changes. Dismissal either dismisses the
 * notification or stops playback and adds the package and controller to the tracker's dismissed
 * sets.
 */
package app.core;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.WallpaperThemeManager;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MediaControlCard extends ListItemBase implements ListEntry, DataObserver {
    public static final MediaCardCompanion Companion;
    /**
     * Metadata keys naming artwork URIs, in the order album art, art, display icon.
     */
    public static final String[] ART_URI_KEYS;
    public final MediaSessionEntry session;
    public final HostSettings settings;
    public final ScrollState callbacks;
    public final BadgeManager themeSource;
    public final CoroutineScope scope;
    public final MediaRepository repository;
    public final PrefsStore prefs;
    public final Clock clock;
    public final MediaController mediaController;
    public final int sessionId;
    public final MediaController.TransportControls transportControls;
    public final ScreenNavigator item;
    /**
     * Taken from the session; it supplies the notification key for launch tracking, the content
     * intent opened on a plain tap, and the dismissal behaviour in `connectListener`.
     */
    public ChangeListener launchState;
    /**
     * Null when the controller has no metadata; `bind` then shows empty title and subtitle.
     */
    public MediaDescription description;
    /**
     * Stiffer, less damped spring (0.6 damping, 400 stiffness) shared by the X and Y scale pulse
     * on the play button.
     */
    public final Spring activeSpring;
    /**
     * Softer spring (0.75 damping, 200 stiffness) that settles the skip slide back to zero
     * translation.
     */
    public final Spring inactiveSpring;
    public final int viewType;

    public final boolean interactive;
    public final int columns;
    public final PlaybackCallbackHelper playbackCallback;
    /**
     * Boxed so it can be compared null-safely; only `Boolean.TRUE` counts as playing in `bind` and
     * `onAction`.
     */
    public Boolean playing;
    public Bitmap artwork;
    public ArtworkRef cachedArt;
    public LaunchedJob pendingJob;
    public long lastUpdateTime;
    /**
     * Set by `skipTrack`; `bind` compares the two skip times to tell whether the latest skip went
     * backward.
     */
    public long lastSkipPrevTime;
    public long lastSkipNextTime;

    public final Context context;

    static {
        Companion = new MediaCardCompanion();
        ART_URI_KEYS = new String[]{"android.media.metadata.ALBUM_ART_URI", "android.media.metadata.ART_URI", "android.media.metadata.DISPLAY_ICON_URI"};
    }

    public MediaControlCard(MediaSessionEntry session, HostSettings settings, ScreenNavigator item, Context context, ScrollState callbacks, BadgeManager themeSource, CoroutineScope scope, MediaRepository repository, PrefsStore prefs, Clock clock) {
        super(45);
        this.session = session;
        this.settings = settings;
        this.item = item;
        this.context = context;
        this.callbacks = callbacks;
        this.themeSource = themeSource;
        this.scope = scope;
        this.repository = repository;
        this.prefs = prefs;
        this.clock = clock;
        this.mediaController = this.session.mediaController;
        this.sessionId = this.session.sessionId;
        this.transportControls = this.mediaController.getTransportControls();
        this.launchState = this.session.launchState;

        // Set initial description
        MediaMetadata metadata = mediaController.getMetadata();
        // `description` is computed once here from the metadata.
        this.description = metadata == null ? null : metadata.getDescription();

        // Initialize fields
        Spring active = new Spring(1.0f);
        active.withDampingRatio(0.6f);
        active.withStiffness(400f);
        activeSpring = active;

        Spring inactive = new Spring(0.0f);
        inactive.withDampingRatio(0.75f);
        inactive.withStiffness(200f);
        inactiveSpring = inactive;
        this.viewType = 6;
        this.interactive = true;
        this.columns = 3;

        // Initialize playback state
        playbackCallback = new PlaybackCallbackHelper(this);
        // Starts as playing, so if the controller reports no state the card shows the pause icon.
        playing = true;

        // Get current state and update initially
        PlaybackState state = mediaController.getPlaybackState();
        if (state != null) {
            // No adapter notification here, since the card is still being constructed and may not
            // be in the list yet.
            updatePlaybackState(state, false);
        }

        // Register callback
        mediaController.registerCallback(playbackCallback);

        // Observe theme changes
        ((WallpaperThemeManager) themeSource).paletteState.observeForever(this);
    }


    /**
     * Maps a `PlaybackState` to the boolean `playing` and, only on a real change, optionally
     * requests a partial rebind. Buffering returns early, so the icon keeps its previous look
     * while loading. Every state except PLAYING, for example paused or stopped, yields false. The
     * `equals` check also handles a null `playing`.
     */
    public final void updatePlaybackState(PlaybackState state, boolean updateOverlay) {
        boolean isPlaying;

        switch (state.getState()) {
            case 6: // STATE_BUFFERING
                return;

            case 3: // STATE_PLAYING
                isPlaying = true;
                break;

            default:
                isPlaying = false;
                break;
        }

        if (!Boolean.valueOf(isPlaying).equals(playing)) {
            playing = isPlaying;
            if (updateOverlay) updateOverlay(true);
        }
    }

    // ListEntry interface implementations
    @Override
    public final void bind(TileHolder holder) {
        // Only `DraggableItem` holders carry the views this card writes to; any other holder type
        // is rejected.
        if (!(holder instanceof DraggableItem)) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        Bitmap artwork = this.artwork;
        CharSequence title = description != null ?
                description.getTitle() : null;
        String titleStr = title != null ?
                TextHelper.toPlainString(title) : null;
        // Null text becomes "" so it can be compared directly with the text already in the views.
        String titleString = titleStr != null ? titleStr : "";

        CharSequence subtitle = description != null ?
                description.getSubtitle() : null;
        String subtitleStr = subtitle != null ?
                TextHelper.toPlainString(subtitle) : null;
        String subtitleString = subtitleStr != null ? subtitleStr : "";

        // The play/pause icon is set before the early return below, so a playback change alone
        // still updates the icon.
        DraggableItem itemHolder = (DraggableItem) holder;

        // Set play/pause icon
        itemHolder.playButton.setImageDrawable(
                StringUtils.areEqual(playing, Boolean.TRUE)
                        ? itemHolder.pauseIcon
                        : itemHolder.playIcon
        );

        // Skip update if nothing changed
        if (artwork != null
                && StringUtils.areEqual(((ArtworkDrawable) itemHolder.artworkView.getDrawable()).bitmap, artwork)
                && StringUtils.areEqual(itemHolder.titleView.getText(), titleString)
                && StringUtils.areEqual(itemHolder.subtitleView.getText(), subtitleString)) {
            return;
        }

        // Reached when `artwork` is null or when the shown bitmap, title or subtitle differs; with
        // no artwork a new task is always launched.
        long currentTime = SystemClock.elapsedRealtime();
        boolean isTextUpdate = !CursorColumns.isWithin(lastUpdateTime, 300L, currentTime);
        // The task's two flags come from a 300 ms window around `lastUpdateTime` and a 5000 ms
        // window around `lastSkipPrevTime`. The skip flag also requires the last previous-skip to
        // be newer than the last next-skip.
        boolean isSkipFeedback = CursorColumns.isWithin(lastSkipPrevTime, 5000L, currentTime)
                && lastSkipPrevTime > lastSkipNextTime;

        BindContentTask task = new BindContentTask(
                holder, titleString, subtitleString, isTextUpdate, this, isSkipFeedback, artwork, null
        );
        // The job runs on the card's scope and is stored on the holder, so the next bind of the
        // same holder can cancel it.
        LaunchedJob newJob = CoroutineLauncher.launch(
                scope, null, task, 3
        );

        // Cancel previous job if any
        AbstractJob oldJob = itemHolder.updateJob;
        // Cancelling keeps a slower earlier task from overwriting newer content when the holder is
        // rebound.
        if (oldJob != null) {
            oldJob.cancel(null);
        }
        itemHolder.updateJob = newJob;
    }


    @Override
    public final int compareTo(Object other) {
        return Executors2.compareEntries(this, (ListEntry) other);
    }

    /**
     * Redraws this card's row only when `settings` is ready and the card is found among the first
     * `entryCount` entries. With true, the change carries a payload for a partial rebind, as from
     * playback updates. With false, the whole item is rebound, as on palette changes.
     */
    public final void updateOverlay(boolean updateNowPlaying) {
        HostSettings settings = this.settings;
        if (settings.isReady()) {
            int index = ArrayUtils2.indexOf(
                    settings.entries,
                    this,
                    settings.entryCount
            );

            if (index >= 0) {
                EntryAdapter adapter = settings.adapter;
                if (updateNowPlaying) {
                    adapter.observable.notifyItemRangeChanged(index, 1, Integer.valueOf(2));
                } else {
                    adapter.notifyItemChanged(index);
                }
            }
        }
    }


    public final void skipTrack(View view, boolean isForward) {
        // Direction is flipped in right-to-left layouts: with `isForward` true and `isRtl` true,
        // `skipNext` is false and the call skips to the previous track.
        boolean skipNext = isForward ^ DrawableTints.isRtl;
        if (skipNext) {
            MediaController.TransportControls transportControls = this.transportControls;
            transportControls.skipToNext();
            long currentTime = SystemClock.elapsedRealtime();
            this.lastSkipNextTime = currentTime;
        } else {
            MediaController.TransportControls transportControls = this.transportControls;
            transportControls.skipToPrevious();
            long currentTime = SystemClock.elapsedRealtime();
            this.lastSkipPrevTime = currentTime;
        }

        Context viewContext = view.getContext();
        float minFlingVelocity = ViewConfiguration.get(viewContext).getScaledMinimumFlingVelocity();
        // The kick scales with the device's minimum fling velocity. For a minimum of 50,
        // `velocity` is -250, so a next-skip starts at +250 and a previous-skip at -250 before the
        // spring returns the view to 0.
        float velocity = -minFlingVelocity * 5.0f;
        SpringAnimator zOffsetAnim = new SpringAnimator(view,
                SpringAnimator.TRANSLATION_X);
        zOffsetAnim.spring = this.inactiveSpring;
        zOffsetAnim.startVelocity = skipNext ? -velocity : velocity;
        zOffsetAnim.animateToFinalPosition(0.0f);
    }

    @Override
    public final int getViewType() {
        return this.viewType;
    }

    @Override
    public final boolean isInteractive() {
        return this.interactive;
    }

    @Override
    public final int getColumns() {
        return this.columns;
    }

    @Override
    public final int getSortOrder() {
        // All cards of this kind share sort order 0; ordering among entries comes from
        // `Executors2.compareEntries`.
        return 0;
    }

    @Override
    public final int compareWith(ListEntry other) {
        return Executors2.compareEntries(this, other);
    }


    @Override
    public final boolean onLongClick(DialogListener itemDragHelperCallback, TileHolder tileHolder, View view) {
        // Long press opens the options for this card's repository entry and always consumes the
        // event.
        EntryHandle e = this.repository.getEntry(item);
        ShowOptionsAction action = new ShowOptionsAction(false, e);
        ((RemoteResponseService) e.dispatcher).send(action);
        return true;
    }

    @Override
    public final void onAction(ClickEvent launcherActions, TileHolder tileHolder, View view) {
        View itemView = tileHolder.itemView;

        switch (view.getId()) {
            case R.id.action_play:
                // A null `playing` counts as not playing, so the tap sends `play`.
                boolean isPlaying = StringUtils.areEqual(this.playing, Boolean.TRUE);
                MediaController.TransportControls transportControls = this.transportControls;

                if (isPlaying) {
                    transportControls.pause();
                } else {
                    transportControls.play();
                }

                Context viewContext = view.getContext();
                float minFlingVelocity = ViewConfiguration.get(viewContext).getScaledMinimumFlingVelocity();
                // A small negative start velocity, 0.05 times the minimum fling velocity. One
                // spring instance drives both X and Y scale, giving a short pulse that settles at
                // full size.
                float velocity = -minFlingVelocity * 0.05f;
                SpringAnimator scaleAnim =
                        new SpringAnimator(view, SpringAnimator.SCALE_X);
                Spring zAnim = scaleAnim.spring = this.activeSpring;
                scaleAnim.startVelocity = velocity;
                scaleAnim.animateToFinalPosition(1.0f);
                SpringAnimator anim = new SpringAnimator(view, SpringAnimator.SCALE_Y);
                anim.spring = zAnim;
                anim.startVelocity = velocity;
                anim.animateToFinalPosition(1.0f);
                break;

            case R.id.action_skip_previous:
                skipTrack(itemView, false);
                break;

            case R.id.action_skip_next:
                skipTrack(itemView, true);
                break;

            default:
                ListClickEvent clickEvent = (ListClickEvent) launcherActions;
                // The launch is recorded before any attempt to open content, so it is counted even
                // if every route fails.
                PackageUserKey launchItem = this.launchState.notificationKey;
                ((LaunchTracker) clickEvent.owner.launchTracker).onItemLaunched(launchItem);

                // Check if callback handled the click
                boolean handled = this.launchState.openContentIntent(this.callbacks, view);

                // Fallbacks in order: the notification's content intent, then the session
                // activity, then the package's launcher activity.
                if (!handled) {
                    MediaController mediaController = this.mediaController;
                    PendingIntent sessionActivity = mediaController.getSessionActivity();
                    ActivityStarter type = ActivityStarter.INSTANCE;
                    Context context = this.context;

                    if (sessionActivity != null) {
                        Bundle options;
                        // Launch options depend on two platform flags: one allows a background
                        // activity start, the other sends the intent with options.
                        if (DebugFlags.supportsBackgroundStartMode) {
                            options = IntentLauncher.toBundle(
                                    PlatformApiHelper.allowBackgroundActivityStart(PendingIntentHelper.makeBasicOptions())
                            );
                        } else {
                            options = AvatarColorHelper.makeLaunchOptions(context, view);
                        }

                        try {
                            if (DebugFlags.supportsSendOptions) {
                                PendingIntentHelper.send(sessionActivity, context, null, options);
                            } else {
                                sessionActivity.send();
                            }
                            // On success this leaves the switch; a `CanceledException` falls
                            // through to the launcher intent below.
                            break;
                        } catch (PendingIntent.CanceledException e) {
                            // Fall back to normal launch
                        }
                    }

                    // Targets the launcher activity of the session's own package.
                    Intent intent = new Intent("android.intent.action.MAIN")
                            .addCategory("android.intent.category.LAUNCHER")
                            .setPackage(mediaController.getPackageName());

                    int width = view.getMeasuredWidth();
                    int height = view.getMeasuredHeight();

                    ActivityOptions options;
                    // The scale-up starts from a square of side min(width, height) centred on the
                    // view. For a 300×100 view, it starts at x 100, y 0 and is 100×100.
                    if (width >= height) {
                        options = ActivityOptions.makeScaleUpAnimation(
                                view,
                                (width - height) / 2,
                                0,
                                height,
                                height
                        );
                    } else {
                        options = ActivityOptions.makeScaleUpAnimation(
                                view,
                                0,
                                (height - width) / 2,
                                width,
                                width
                        );
                    }

                    ActivityStarter.start(
                            type,
                            context,
                            intent,
                            IntentLauncher.toBundle(options),
                            8
                    );
                }
                break;
        }

        // Runs after every branch, including play, skip and launch, since each one only breaks out
        // of the switch.
        Analytics2.logEvent(this.prefs, "interact_media_hsi");
    }

    @Override
    public final boolean connectListener(int index) {
        ChangeListener launchState = this.launchState;

        // A dismissable notification of the session is dismissed instead. Otherwise playback is stopped and the
        // package is recorded as dismissed.
        if (launchState.isDismissable) {
            // A dismissable notification decides the result itself; the session is left running.
            return launchState.dismissByUser(this.callbacks);
        } else {
            // Playback stops before the listener lookup, so it stays stopped even if that lookup
            // fails and false is returned.
            this.transportControls.stop();

            ((ListenerLookup) this.callbacks).getClass();
            NotificationListener.Companion.getClass();
            // With no notification listener instance the error is reported and the dismissal
            // counts as failed.
            NotificationListener listener = NotificationListenerHolder.getInstance();
            if (listener == null) {
                ErrorReporter.report(new IllegalStateException("Listener is null"));
                return false;
            }

            MediaSessionTracker mediaManager = listener.mediaTracker;

            MediaController mc = this.mediaController;
            String packageName = mc.getPackageName();

            // Remember the dismissed package
            Set<String> updatedPackages = new LinkedHashSet(
                    MathUtils.mapCapacity(
                            ((Set<String>) mediaManager.dismissedPackages).size() + 1
                    )
            );

            updatedPackages.addAll((Collection) mediaManager.dismissedPackages);
            updatedPackages.add(packageName);

            mediaManager.dismissedPackages = updatedPackages;

            // Add controller to controllers set
            Set<MediaController> updatedControllers = new LinkedHashSet(
                    MathUtils.mapCapacity(
                            ((Set<MediaController>) mediaManager.dismissedControllers).size() + 1
                    )
            );

            // The controller set is rebuilt the same way, so the tracker holds both the dismissed
            // package and this exact controller.
            updatedControllers.addAll((Collection) mediaManager.dismissedControllers);
            updatedControllers.add(mc);

            mediaManager.dismissedControllers = updatedControllers;

            // The dismissed controller gets its own callback bound to the tracker, in addition to
            // the card's `playbackCallback`.
            DismissedSessionCallback callback = new DismissedSessionCallback(mediaManager, mc);
            mc.registerCallback(callback);

            // Refreshing with the current active sessions lets the tracker apply the updated
            // dismissed sets.
            mediaManager.refresh(mediaManager.activeSessions);
            return true;
        }
    }

    // DataObserver interface
    @Override
    public final void onChanged(Object changedData) {
        ColorPalette palette = (ColorPalette) changedData;
        // Clearing the cached art and asking for a full rebind makes the card redraw with the new
        // palette.
        this.cachedArt = null;
        this.updateOverlay(false);
    }

    @Override
    public final String toString() {
        return "Mhsi()";
    }

}
