package app.core;

import java.util.LinkedHashMap;

/**
 * The channels of a notification query by their internal id: the ids are put first with no
 * channel, then {@link DatabaseHolder#loadChannels} fills in the rows.
 */
public final class ChannelMap extends LinkedHashMap<Long, ChannelEntity> {
    /** The argument is unused (the callers pass null, the map starting empty). */
    public ChannelMap(Object unused) {
    }
}
