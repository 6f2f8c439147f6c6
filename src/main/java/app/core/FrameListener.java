package app.core;

import android.media.MediaCodec;

/** Listens for frames that a MediaCodec has rendered to its output surface. */
public interface FrameListener extends MediaCodec.OnFrameRenderedListener {
}
