/*
 * Media3 renderer that reads camera-motion samples from its stream and passes the three floats
 * decoded from each sample to a CameraMotionListener. The player installs the listener through
 * handleMessage. render pulls samples up to 100 ms past the playback position, drops those before
 * the last reset position, and decodes only 16-byte payloads. Position resets rewind lastTimeUs;
 * both resets and disabling call onCameraMotionReset when a listener is set.
 */
package app.core;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.video.spherical.CameraMotionListener;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer
extends BaseRenderer {
    /**
     * Time in microseconds of the most recently read sample. It is set to Long.MIN_VALUE after a
     * reset so that the read-ahead check in render passes.
     */
    public long lastTimeUs;
    public final ByteReader parser;
    public final SampleBuffer inputBuffer;
    public CameraMotionListener motionListener;

    public CameraMotionRenderer() {
        super(6);
        this.inputBuffer = new SampleBuffer(1);
        this.parser = new ByteReader();
    }

    @Override
    public final int supportsFormat(Format format) {
        // Only samples with the application/x-camera-motion MIME type get a nonzero support level;
        // every other format reports all-zero capabilities.
        return "application/x-camera-motion".equals(format.sampleMimeType) ? Messages.capabilities(4, 0, 0, 0) : Messages.capabilities(0, 0, 0, 0);
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final void handleMessage(int n, Object object) {
        // Message type 8 carries the listener, and the object is cast without a type check; other
        // message types are ignored.
        if (n == 8) {
            this.motionListener = (CameraMotionListener)object;
        }
    }

    @Override
    public final void render(long l, long l2) {
        // Reads ahead until the stream is exhausted or the last sample lies 100000 µs past
        // position l. For example, with l = 2000000, reading stops once a sample at 2100000 or
        // later has been read.
        while (!this.hasReadStreamToEnd() && this.lastTimeUs < 100000L + l) {
            SampleBuffer sampleBuffer = this.inputBuffer;
            sampleBuffer.clear();
            FormatHolder dialogHolder = this.getFormatHolder();
            dialogHolder.clear();
            int n = 0;
            // Any readSource result other than -4, or a buffer with flag 4 set, ends this render
            // pass. The buffer and holder are cleared beforehand so that stale data never carries
            // over.
            if (this.readSource(dialogHolder, sampleBuffer, 0) != -4 || sampleBuffer.hasFlag(4)) {
                break;
            }
            // Samples earlier than the last reset position only advance lastTimeUs and are never
            // parsed or delivered.
            boolean bl = (this.lastTimeUs = sampleBuffer.timeUs) < this.getLastResetPositionUs();
            if (this.motionListener != null && !bl) {
                sampleBuffer.flip();
                ByteBuffer buffer = sampleBuffer.data;
                // int flags = SampleFlags.FLAGS; (a name declared nowhere; the value was never read)
                float[] fArray;
                // A payload of any length other than 16 bytes yields no floats, and the continue
                // below skips delivery for that sample.
                if (buffer.remaining() != 16) {
                    fArray = null;
                } else {
                    byte[] bytes = buffer.array();
                    int limit = buffer.limit();
                    ByteReader byteReader = this.parser;
                    byteReader.reset(limit, bytes);
                    // Skips the first four bytes of the payload; the remaining twelve hold the
                    // three floats.
                    byteReader.setPosition(buffer.arrayOffset() + 4);
                    fArray = new float[3];
                    // three little-endian 32-bit floats
                    for (; n < 3; n++) {
                        byte[] data = byteReader.data;
                        int start = byteReader.position;
                        byteReader.position = start + 1;
                        int bits = data[start] & 0xFF;
                        byteReader.position = start + 2;
                        bits = (data[start + 1] & 0xFF) << 8 | bits;
                        byteReader.position = start + 3;
                        bits = bits | (data[start + 2] & 0xFF) << 16;
                        byteReader.position = start + 4;
                        fArray[n] = Float.intBitsToFloat((data[start + 3] & 0xFF) << 24 | bits);
                    }
                }
                if (fArray == null) {
                    continue;
                }
                this.motionListener.onCameraMotion(this.lastTimeUs, fArray);
            }
        }
    }

    @Override
    public final void onPositionReset(long l, boolean bl) {
        // Long.MIN_VALUE is below any read-ahead limit, so the next render reads again from the
        // new position.
        this.lastTimeUs = Long.MIN_VALUE;
        CameraMotionListener cameraMotionListener = this.motionListener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotionReset();
            return;
        }
    }

    @Override
    public final boolean isReady() {
        // Reports ready unconditionally, whatever has or has not been read.
        return true;
    }

    @Override
    public final boolean isEnded() {
        return this.hasReadStreamToEnd();
    }

    @Override
    public final void onDisabled() {
        CameraMotionListener cameraMotionListener = this.motionListener;
        if (cameraMotionListener != null) {
            cameraMotionListener.onCameraMotionReset();
            return;
        }
    }
}
