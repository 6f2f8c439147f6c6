package core;

import android.util.Log;

/** The launcher's debug log: lifecycle and layout steps are written under one tag. */
public final class Logging {

    public static final Logging logger = new Logging("Launcher");

    public final String tag;

    public Logging(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
