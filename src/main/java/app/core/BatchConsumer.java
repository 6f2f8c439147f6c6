package app.core;

import java.util.HashMap;

/** Takes one batch of entries; the map is reused after the call returns. */
public interface BatchConsumer {
    void accept(HashMap<Object, Object> batch);
}
