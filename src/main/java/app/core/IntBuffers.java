package app.core;

import java.nio.IntBuffer;

/** Int buffers over arrays (java.nio's IntBuffer). */
public final class IntBuffers {
    private IntBuffers() {
    }

    public static IntBuffer wrap(int[] array) {
        return IntBuffer.wrap(array);
    }
}
