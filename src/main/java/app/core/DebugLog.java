package app.core;

import core.Logging;

/** The launcher's debug log as the app.core files name it: the same logger as core.Logging. */
public final class DebugLog {

    public static final Logging logger = Logging.logger;

    private DebugLog() {}

    public static Logging get() {
        return logger;
    }

    public static void log(String message) {
        logger.log(message);
    }
}
