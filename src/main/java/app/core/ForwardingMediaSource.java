/*
 * Wraps one child MediaSourceBase and presents it through a MaskingTimeline, which holds a
 * PlaceholderTimeline built from the media item until a real timeline is available. The child is
 * prepared once, through prepareChildSource. That happens in prepareSourceInternal unless lazy
 * preparation applies, and otherwise on the first createPeriod. createPeriod hands out
 * PendingPeriod wrappers; one created before preparation is kept as unpreparedPeriod, and
 * setPreparePositionOverride may adjust its start position. Enable, disable and release go to the
 * entries in childSources, and release resets the flags so the child can be prepared again.
 */
package app.core;

import android.os.Handler;

import java.util.HashMap;
import java.util.Objects;

public final class ForwardingMediaSource extends MediaSourceBase {
    public Handler eventHandler;
    public TransferListener transferListener;
    public boolean isPrepared;
    /**
     * Period created before preparation; setPreparePositionOverride dereferences it, so it must be
     * set before that call, and releasePeriod clears it.
     */
    public PendingPeriod unpreparedPeriod;
    /**
     * Guards prepareChildSource from a second run; it is set before each call and reset on
     * release.
     */
    public boolean hasStartedPreparing;
    /**
     * Holds at most one entry, keyed by null; prepareChildSource rejects a second one.
     */
    public final HashMap<Object, ChildSource> childSources = new HashMap<>();
    public final MediaSourceBase mediaSource;
    public final boolean useLazyPreparation;
    public final TimelineWindow window;
    public final PeriodInfo period;
    public MaskingTimeline timeline;
    public boolean hasRealTimeline;

    public ForwardingMediaSource(MediaSourceBase mediaSource, boolean useLazyPreparation) {
        this.mediaSource = mediaSource;
        // Lazy preparation is kept only for a single-window child; otherwise the child is prepared
        // as soon as this source is.
        this.useLazyPreparation = useLazyPreparation && mediaSource.isSingleWindow();
        window = new TimelineWindow();
        period = new PeriodInfo();
        Timeline initialTimeline = mediaSource.getInitialTimeline();
        if (initialTimeline != null) {
            // Null replaced uids make createPeriod pass period uids through unchanged.
            timeline = new MaskingTimeline(initialTimeline, null, null);
            hasRealTimeline = true;
            return;
        }
        // No timeline yet: mask the source with a placeholder until the real one arrives.
        MediaItem mediaItem = mediaSource.getMediaItem();
        timeline = new MaskingTimeline(new PlaceholderTimeline(mediaItem),
                TimelineWindow.SINGLE_WINDOW_UID, MaskingTimeline.MASKING_PERIOD_UID);
    }

    @Override
    public final Timeline getInitialTimeline() {
        return mediaSource.getInitialTimeline();
    }

    // Refresh errors surface through the masking period instead.
    @Override
    public final void maybeThrowSourceInfoRefreshError() {}

    @Override
    public final void disableInternal() {
        // Each child is disabled with the caller it was prepared with.
        for (ChildSource childSource : childSources.values()) {
            childSource.mediaSource.disable(childSource.caller);
        }
    }

    @Override
    public final MediaItem getMediaItem() {
        return mediaSource.getMediaItem();
    }

    @Override
    public final void updateMediaItem(MediaItem mediaItem) {
        if (hasRealTimeline) {
            MaskingTimeline timeline = this.timeline;
            // Wraps the inner timeline rather than the MaskingTimeline itself, so repeated updates
            // do not nest maskings, and keeps the replaced uids.
            TimelineWithUpdatedMediaItem updatedTimeline = new TimelineWithUpdatedMediaItem(this.timeline.timeline, mediaItem);
            this.timeline = new MaskingTimeline(updatedTimeline, timeline.replacedWindowUid,
                    timeline.replacedPeriodUid);
        } else {
            this.timeline = new MaskingTimeline(new PlaceholderTimeline(mediaItem),
                    TimelineWindow.SINGLE_WINDOW_UID, MaskingTimeline.MASKING_PERIOD_UID);
        }
        mediaSource.updateMediaItem(mediaItem);
    }

    /**
     * Requires eventHandler (set in prepareSourceInternal) and a non-null playerId.
     */
    public final void prepareChildSource() {
        HashMap<Object, ChildSource> childSources = this.childSources;
        Assertions.checkArgument(!childSources.containsKey(null));
        ChildSourceCaller caller = new ChildSourceCaller(0, this);
        ChildEventListener eventListener = new ChildEventListener(this);
        MediaSourceBase mediaSource = this.mediaSource;
        // Registered before prepareSource so enable, disable and release can reach the child
        // through the map.
        childSources.put(null, new ChildSource(mediaSource, caller, eventListener));
        Handler handler = Objects.requireNonNull(eventHandler);
        ListenerAndHandler eventEntry = new ListenerAndHandler();
        eventEntry.handler = handler;
        eventEntry.listener = eventListener;
        // Child events are delivered on this source's handler; releaseSourceInternal removes both
        // listeners again.
        mediaSource.eventDispatcher.listeners.add(eventEntry);
        DrmListenerEntry drmEntry = new DrmListenerEntry();
        drmEntry.listener = eventListener;
        mediaSource.drmEventDispatcher.listeners.add(drmEntry);
        TransferListener transferListener = this.transferListener;
        PlayerId playerId = this.playerId;
        Assertions.checkNotNull(playerId);
        mediaSource.prepareSource(caller, transferListener, playerId);
        // Keep the child disabled while this source has no enabled callers.
        if (enabledCallers.isEmpty()) {
            mediaSource.disable(caller);
        }
    }

    @Override
    public final boolean isSingleWindow() {
        return mediaSource.isSingleWindow();
    }

    @Override
    public final void releaseSourceInternal() {
        // Resetting both flags lets a later prepare start the child again.
        isPrepared = false;
        hasStartedPreparing = false;
        HashMap<Object, ChildSource> childSources = this.childSources;
        for (ChildSource childSource : childSources.values()) {
            childSource.mediaSource.releaseSource(childSource.caller);
            ChildEventListener eventListener = childSource.eventListener;
            MediaSourceBase mediaSource = childSource.mediaSource;
            mediaSource.removeEventListener(eventListener);
            mediaSource.removeDrmEventListener(eventListener);
        }
        // Emptying the map lets the null-key check in prepareChildSource pass on the next prepare.
        childSources.clear();
    }

    /**
     * Returns false when the pending period's uid is not in the current timeline. With a duration
     * of 10000000 µs, a request of 12000000 gives 9999999, a request of 5000000 is kept, and a
     * zero duration gives 0.
     */
    public final boolean setPreparePositionOverride(long positionUs) {
        PendingPeriod unpreparedPeriod = this.unpreparedPeriod;
        int index = this.timeline.getIndexOfPeriod(unpreparedPeriod.periodId.periodUid);
        if (index == -1) {
            return false;
        }
        MaskingTimeline timeline = this.timeline;
        PeriodInfo period = this.period;
        // Fills the shared period scratch object; it is read immediately after.
        timeline.getPeriod(index, period, false);
        long durationUs = period.durationUs;
        // -9223372036854775807L marks an unset duration; otherwise clamp to the last position in the period.
        unpreparedPeriod.startPositionUs = durationUs != -9223372036854775807L && positionUs >= durationUs
                ? Math.max(0L, durationUs - 1L) : positionUs;
        return true;
    }

    @Override
    public final void prepareSourceInternal(TransferListener transferListener) {
        this.transferListener = transferListener;
        // prepareChildSource needs this handler, so preparation here must precede it.
        eventHandler = Handlers.createForCurrentLooper(null);
        if (!useLazyPreparation) {
            hasStartedPreparing = true;
            prepareChildSource();
        }
    }

    @Override
    public final PendingPeriod createPeriod(PeriodId id, Allocator allocator,
            long startPositionUs) {
        PendingPeriod maskingPeriod = new PendingPeriod(id, allocator, startPositionUs);
        // A fresh wrapper must not already be bound to a source.
        Assertions.checkState(maskingPeriod.mediaSource == null);
        maskingPeriod.mediaSource = mediaSource;
        if (isPrepared) {
            Object replacedPeriodUid = timeline.replacedPeriodUid;
            Object periodUid = id.periodUid;
            // A request for the masking period uid is redirected to the uid it replaced when the
            // timeline records one; otherwise the id passes through.
            PeriodId childId = id.copyWithPeriodUid(replacedPeriodUid != null
                    && periodUid.equals(MaskingTimeline.MASKING_PERIOD_UID)
                    ? timeline.replacedPeriodUid : periodUid);
            long overrideUs = maskingPeriod.startPositionUs;
            // A start position stored on the wrapper replaces the requested one unless it holds
            // the unset marker.
            if (overrideUs != -9223372036854775807L) {
                startPositionUs = overrideUs;
            }
            MediaSourceBase childSource = maskingPeriod.mediaSource;
            Period mediaPeriod = maskingPeriod.mediaPeriod = childSource.createPeriod(childId, allocator, startPositionUs);
            // The child period is prepared at once only when the wrapper already has a callback;
            // otherwise the wrapper is returned unprepared.
            if (maskingPeriod.callback != null) {
                mediaPeriod.prepare(maskingPeriod, startPositionUs);
                return maskingPeriod;
            }
        } else {
            // Before preparation, the wrapper is remembered and the first such call starts child
            // preparation.
            unpreparedPeriod = maskingPeriod;
            if (!hasStartedPreparing) {
                hasStartedPreparing = true;
                prepareChildSource();
            }
        }
        return maskingPeriod;
    }

    @Override
    public final void releasePeriod(Period mediaPeriod) {
        PendingPeriod maskingPeriod = (PendingPeriod) mediaPeriod;
        // Only a wrapper that created a child period has one to release.
        if (maskingPeriod.mediaPeriod != null) {
            MediaSourceBase childSource = maskingPeriod.mediaSource;
            childSource.releasePeriod(maskingPeriod.mediaPeriod);
        }
        if (mediaPeriod == unpreparedPeriod) {
            unpreparedPeriod = null;
        }
    }

    @Override
    public final void enableInternal() {
        for (ChildSource childSource : childSources.values()) {
            childSource.mediaSource.enable(childSource.caller);
        }
    }
}
