package app.core;

import androidx.media3.common.Timeline;

/** A media timeline (media3's Timeline) as DualRangeKey names it. */
public abstract class Timeline2 extends Timeline {
}
