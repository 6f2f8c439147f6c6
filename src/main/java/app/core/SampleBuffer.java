package app.core;

import androidx.media3.decoder.DecoderInputBuffer;

/** media3's DecoderInputBuffer under the name the camera-motion renderer reads samples into. */
public final class SampleBuffer extends DecoderInputBuffer {

    public SampleBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }

    /** Whether the sample carries the buffer flag (C.BUFFER_FLAG_*). */
    public boolean hasFlag(int flag) {
        return getFlag(flag);
    }
}
