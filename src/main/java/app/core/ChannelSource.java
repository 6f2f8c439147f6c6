package app.core;

import java.io.IOException;
import java.nio.channels.FileChannel;

/** Opens a file channel on demand. */
public interface ChannelSource {
    FileChannel openChannel() throws IOException;
}
