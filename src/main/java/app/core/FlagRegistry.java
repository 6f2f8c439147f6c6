package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Every remotely configured setting (a {@link ThreadSafeLazy}), so their cached values can be refilled together. */
public final class FlagRegistry {
    public static final List<ThreadSafeLazy> all = new CopyOnWriteArrayList<>();

    private FlagRegistry() {
    }

    public static ThreadSafeLazy register(ThreadSafeLazy flag) {
        all.add(flag);
        return flag;
    }
}
