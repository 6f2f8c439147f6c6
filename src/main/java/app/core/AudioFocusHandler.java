/*
 * Wraps an audio focus listener so that each focus change is posted as a DispatchTask rather than
 * handled in the framework's callback. The task carries the change code, 0 and this handler, and
 * runs on the looper of the Handler given to the constructor.
 */
package app.core;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager.OnAudioFocusChangeListener delegate;
    public final Handler handler;

    public AudioFocusHandler(AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, Handler handler) {
        this.delegate = onAudioFocusChangeListener;
        Looper looper = handler.getLooper();
        int i = HandlerUtil.version;
        // A new Handler on the supplied handler's looper, so posted tasks run on that looper's
        // thread.
        this.handler = new Handler(looper, null);
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        HandlerUtil.post(this.handler, new DispatchTask(i, 0, this));
    }
}
