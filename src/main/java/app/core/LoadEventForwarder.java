/*
 * Receives load and media-data events reported for a child source and passes them on. Each handler
 * first runs resolveWindow. A null result drops the event. Otherwise a task carrying the remapped
 * window index and period id is posted to sessionInfo.handler, so listeners are called on that
 * handler rather than on the reporting thread. windowInfo provides the known periods, the window
 * uid and the index offset.
 */
package app.core;

import android.util.Pair;

import java.io.IOException;

public final class LoadEventForwarder implements EventListener, LoadListener {
    public final SessionInfo sessionInfo;
    public final WindowInfo windowInfo;

    public LoadEventForwarder(SessionInfo sessionInfo, WindowInfo windowInfo) {
        this.sessionInfo = sessionInfo;
        this.windowInfo = windowInfo;
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, UriRequest uriRequest, MediaLoadData mediaLoadData) {
        // A null pair means the period does not belong to this window, so the event is not
        // forwarded.
        Pair pair = resolveWindow(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((Poster) this.sessionInfo.handler).post(new LoadEventTask(this, pair, uriRequest, mediaLoadData, 0));
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, UriRequest uriRequest, MediaLoadData mediaLoadData) {
        Pair pair = resolveWindow(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((Poster) this.sessionInfo.handler).post(new LoadEventTask(this, pair, uriRequest, mediaLoadData, 1));
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, UriRequest uriRequest, MediaLoadData mediaLoadData, int value) {
        Pair pair = resolveWindow(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((Poster) this.sessionInfo.handler).post(new LoadCanceledEventTask(this, pair, uriRequest, mediaLoadData, value));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, UriRequest uriRequest, MediaLoadData mediaLoadData, IOException iOException, boolean canceled) {
        Pair pair = resolveWindow(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((Poster) this.sessionInfo.handler).post(new LoadErrorEventTask(this, pair, uriRequest, mediaLoadData, iOException, canceled));
        }
    }

    @Override
    public final void onMediaDataDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair pair = resolveWindow(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((Poster) this.sessionInfo.handler).post(new MediaDataEventTask(this, pair, mediaLoadData, 0));
        }
    }

    @Override
    public final void onMediaFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair pair = resolveWindow(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((Poster) this.sessionInfo.handler).post(new MediaDataEventTask(this, pair, mediaLoadData, 1));
        }
    }

    // Maps a child window and period to the parent's window index and a period id bound to this window.
    public final Pair resolveWindow(int windowIndex, MediaPeriodId mediaPeriodId) {
        MediaPeriodId resolvedId;
        WindowInfo windowInfo = this.windowInfo;
        // With no period id, the event is window-level. It is forwarded with a null id and only
        // the index is shifted.
        if (mediaPeriodId != null) {
            resolvedId = null;
            // A linear scan that stops at the first stored period with the same
            // windowSequenceNumber. Other fields are not compared.
            for (int index = 0; index < windowInfo.items.size(); index++) {
                MediaPeriodId candidate = (MediaPeriodId) windowInfo.items.get(index);
                if (candidate.windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    int flag = Flags.flag;
                    // Passes a Pair of this window's uid and the incoming periodUid to
                    // mediaPeriodId.resolve, which gives the id to report upward.
                    resolvedId = mediaPeriodId.resolve(Pair.create(windowInfo.windowUid, mediaPeriodId.periodUid));
                    break;
                }
            }
            // No matching stored period means this window does not own the event.
            if (resolvedId == null) {
                return null;
            }
        } else {
            resolvedId = null;
        }
        // The index is shifted by windowOffset. For example, windowIndex 2 with windowOffset 5 is
        // reported as 7.
        return Pair.create(windowIndex + windowInfo.windowOffset, resolvedId);
    }
}
