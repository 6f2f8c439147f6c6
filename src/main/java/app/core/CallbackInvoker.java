package app.core;

import androidx.media3.common.util.ListenerSet;

/**
 * A player event handed to each registered listener: media3's {@link ListenerSet.Event}.
 */
public interface CallbackInvoker extends ListenerSet.Event<Object> {
}
