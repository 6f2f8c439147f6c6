package app.core;

import java.io.Closeable;
import java.io.IOException;

/**
 * A running "su" shell process. {@link #getStatus()} is {@link #ROOT_SHELL} or
 * {@link #NON_ROOT_SHELL} while the process lives and negative once it has ended.
 */
public final class RootShell implements Closeable {
    public static final int UNKNOWN = -1;
    public static final int NON_ROOT_SHELL = 0;
    public static final int ROOT_SHELL = 1;

    public final Process process;
    private final int shellStatus;

    public RootShell(Process process, int shellStatus) {
        this.process = process;
        this.shellStatus = shellStatus;
    }

    public int getStatus() {
        return process.isAlive() ? shellStatus : UNKNOWN;
    }

    @Override
    public void close() throws IOException {
        process.getOutputStream().close();
        process.destroy();
    }
}
