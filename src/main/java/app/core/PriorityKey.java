package app.core;

import androidx.media3.common.Format;

import dralalio.launcher.util.SwitchCaseException;

import java.util.Comparator;

/**
 * The comparators of several classes in one; kind picks which:
 * 0 track formats by falling bitrate, 2 subtitle cues by falling priority.
 */
public final class PriorityKey implements Comparator {
    public final int kind;

    public PriorityKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return ((Format) second).bitrate - ((Format) first).bitrate;
            case 2:
                return Integer.compare(((TextLayoutWrapper) second).extras, ((TextLayoutWrapper) first).extras);
            default:
                throw new SwitchCaseException(this.kind);
        }
    }
}
