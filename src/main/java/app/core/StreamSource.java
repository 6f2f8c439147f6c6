/*
 * Reads bytes for one stream of a framed connection out of a local buffer, blocking on the
 * connection's monitor until data arrives, the stream is finished, or an error is recorded. Each
 * read adds to the connection's unacknowledged byte count and sends a window update once half the
 * window has been consumed since the last update. Closing marks the source closed under the same
 * monitor, drops any buffered bytes and returns their credit to the connection window. All shared
 * fields of the FramedStream are touched only while holding its lock.
 */
package app.core;

import java.io.IOException;

import okhttp3.internal.http2.StreamResetException;

public final class StreamSource implements UpstreamSource {
    public boolean closed;
    public final FramedStream connection;
    public boolean finished;
    public final long maxByteCount;
    public final ReadBuffer readBuffer;
    public final ReadBuffer receiveBuffer;

    public StreamSource(FramedStream connection, long maxByteCount, boolean finished) {
        this.connection = connection;
        this.maxByteCount = maxByteCount;
        this.finished = finished;
        this.receiveBuffer = new ReadBuffer();
        this.readBuffer = new ReadBuffer();
    }

    // UpstreamSource (reading from the stream)
    @Override
    public final long read(ReadBuffer sink, long byteCount) {
        try {
            IOException errorCode;
            long bytesRead;
            boolean waitedForData;

            // A negative request is rejected before the connection lock is taken.
            if (byteCount < 0) {
                throw new IllegalArgumentException(Messages.formatMessage("byteCount < 0: ", byteCount).toString());
            }

            FramedStream connection = this.connection;
            do {
                synchronized (connection) {
                    connection.readTimeout.enter();
                    try {
                        errorCode = null;
                        // An error code counts only while the stream is not finished, so a
                        // finished stream drains to end of stream instead of failing.
                        if (connection.errorCode() != 0 && !this.finished) {
                            errorCode = connection.errorException;
                            if (errorCode == null) {
                                errorCode = new StreamResetException(connection.errorCode());
                            }
                        }

                        // A closed source fails even if bytes remain buffered.
                        if (this.closed) {
                            throw new IOException("stream closed");
                        }

                        waitedForData = false;
                        bytesRead = -1;

                        // Buffered bytes are delivered before any recorded error is thrown, so
                        // data received before a reset is not lost.
                        if (this.readBuffer.size > 0) {
                            bytesRead = this.readBuffer.read(sink, Math.min(byteCount, this.readBuffer.size));

                            connection.unacknowledgedBytesRead += bytesRead;
                            // The difference is the bytes read since the last window update.
                            long unacknowledgedBytesRead = connection.unacknowledgedBytesRead - connection.windowUpdateThreshold;

                            // For example, with a window of 65535 and a threshold of 0, reading
                            // 40000 bytes exceeds 32767, so an update of 40000 is sent and the
                            // threshold moves to 40000.
                            if (errorCode == null && unacknowledgedBytesRead >= connection.writer.settings.windowSize() / 2) {
                                connection.writer.windowUpdate(connection.id, unacknowledgedBytesRead);
                                connection.windowUpdateThreshold = connection.unacknowledgedBytesRead;
                            }
                        } else {
                            // Waiting happens only when more data can still come; otherwise the
                            // loop ends with -1 or the error.
                            if (!this.finished && errorCode == null) {
                                connection.waitForReadable();
                                waitedForData = true;
                            }
                        }
                    } finally {
                        // The timeout is exited in finally so a throw inside the lock cannot leave
                        // it entered.
                        connection.readTimeout.exit();
                    }
                }
            } while (waitedForData);

            if (bytesRead != -1) {
                return bytesRead;
            }
            if (errorCode != null) {
                throw errorCode;
            }
            return -1;
        } catch (Throwable thrown) {
            // Checked exceptions such as the IOException above are rethrown unchanged without
            // being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        long bytesDiscarded;
        FramedStream connection = this.connection;
        synchronized (connection) {
            // Readers blocked in waitForReadable are woken by notifyAll and see the closed flag,
            // so they throw instead of waiting on.
            this.closed = true;
            bytesDiscarded = this.readBuffer.size;
            this.readBuffer.clear();
            connection.notifyAll();
        }

        // Discarded bytes were never read, so their credit is handed back to the connection window
        // here.
        if (bytesDiscarded > 0) {
            byte[] emptyBytes = Bytes.EMPTY;
            this.connection.writer.updateConnectionWindow(bytesDiscarded);
        }
        this.connection.removeIfIdle();
    }

    @Override
    public final IoTimeout timeout() {
        return this.connection.readTimeout;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
