/*
 * Wraps a payload for delivery to a PlayerHost on its playback thread. send may be called once per
 * message: it hands the message to the host's handler, or logs a warning and wakes waiters if the
 * host is released or its playback thread has died.
 */
package app.core;

import android.os.Looper;

public final class PlayerMessage {
    public final MessageTarget target;
    public final MessageSender sender;
    public Object payload;
    public final Looper looper;
    public int index;
    public boolean isSent;

    public PlayerMessage(MessageTarget messageTarget, MessageSender messageSender, MessageType messageType, int i, Looper looper) {
        this.target = messageTarget;
        this.sender = messageSender;
        this.looper = looper;
    }

    public final void send() {
        BitmapCache.checkState(!this.isSent);
        this.isSent = true;
        PlayerHost playerHost = (PlayerHost) this.target;
        synchronized (playerHost) {
            if (playerHost.released || !playerHost.playbackLooper.getThread().isAlive()) {
                Logger.warn("Ignoring messages sent after release.");
                wakeWaiters(false);
            } else {
                playerHost.handler.obtainMessage(14, this).send();
            }
        }
    }

    /**
     * Wakes every thread waiting on this message's monitor.
     */
    public final synchronized void wakeWaiters(boolean z) {
        notifyAll();
    }
}
