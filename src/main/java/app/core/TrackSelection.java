/*
 * Base for selecting among tracks of one TrackGroup. The constructor copies the chosen formats and
 * sorts them with PriorityKey(0), then records where each sorted format sits in the group.
 * Subclasses report the selected index into that sorted order. Per-track blacklist times and a
 * cached hash are stored alongside.
 */
package app.core;

import androidx.media3.common.Format;

import java.util.Arrays;
import java.util.List;

public abstract class TrackSelection {
    public final long[] blacklistUntil;
    /**
     * Zero means not yet computed, so a hash that happens to be zero is recomputed on each call.
     */
    public int hashCodeCache;
    public final int length;
    public final Format[] formats;
    public final int[] tracks;
    public final TrackGroup trackGroup;

    public TrackSelection(TrackGroup trackGroup, int[] trackIndices) {
        int i = 0;
        // At least one track index is required.
        BitmapCache.checkState(trackIndices.length > 0);
        // Calling getClass throws NullPointerException on a null group before any field is set.
        trackGroup.getClass();
        this.trackGroup = trackGroup;
        int length = trackIndices.length;
        this.length = length;
        this.formats = new Format[length];
        for (int index = 0; index < trackIndices.length; index++) {
            this.formats[index] = trackGroup.formats[trackIndices[index]];
        }
        // After sorting, position i in formats no longer matches position i in trackIndices.
        Arrays.sort(this.formats, new PriorityKey(0));
        this.tracks = new int[this.length];
        while (true) {
            int count = this.length;
            if (i < count) {
                int[] trackArray = this.tracks;
                Format format = this.formats[i];
                int position = 0;
                // Looks up the format by identity in the group and stores its group position, or
                // -1 if absent. Example: indices [2, 0] sorted so that group format 0 comes first
                // give tracks [0, 2].
                while (true) {
                    Format[] groupFormats = trackGroup.formats;
                    if (position >= groupFormats.length) {
                        position = -1;
                        break;
                    } else if (format == groupFormats[position]) {
                        break;
                    } else {
                        position++;
                    }
                }
                trackArray[i] = position;
                i++;
            } else {
                // Every entry starts at zero, so isBlacklisted stays false for any non-negative
                // time until a subclass sets one.
                this.blacklistUntil = new long[count];
                return;
            }
        }
    }

    public int getPreferredQueueSize(long playbackPosition, List queue) {
        // The default keeps the whole queue; subclasses may return a smaller size.
        return queue.size();
    }

    public abstract int getSelectedIndex();

    public abstract int getSelectedIndexInTrackGroup();

    public final Format getSelectedFormat() {
        // getSelectedIndex must index the sorted formats array, not the group.
        return this.formats[getSelectedIndex()];
    }

    public abstract Object getSelectionData();

    /**
     * Matches by reference, not equals, and returns the position in the sorted order.
     */
    public final int indexOf(Format format) {
        for (int i = 0; i < this.length; i++) {
            if (this.formats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    public final boolean isBlacklisted(int index, long now) {
        return this.blacklistUntil[index] > now;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, then compares the group and the group-order
        // tracks array.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackSelection trackSelection = (TrackSelection) obj;
        if (this.trackGroup.equals(trackSelection.trackGroup) && Arrays.equals(this.tracks, trackSelection.tracks)) {
            return true;
        }
        return false;
    }

    public void enable() {
    }

    public final int hashCode() {
        if (this.hashCodeCache == 0) {
            // Mixes the group's identity hash times 31 with the hash of tracks.
            this.hashCodeCache = Arrays.hashCode(this.tracks) + (System.identityHashCode(this.trackGroup) * 31);
        }
        return this.hashCodeCache;
    }

    public void onEnabled() {
    }

    public void onPlaybackSpeed(float speed) {
    }

    public abstract void updateSelectedTrack(long playbackPosition, long bufferedDuration, List queue, ChunkIterator[] chunkIterators);
}
