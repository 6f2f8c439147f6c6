package app.core;

import android.util.Log;

import shared.ErrorReporter;

/** The app's recovered-error reports, with what the error happened on. */
public class CrashLoggerImpl extends ErrorReporter {

    /** Reports error; subject, when given, is what it happened on. */
    public void report(Throwable error, Object subject) {
        if (subject == null) {
            report(error);
        } else {
            Log.w(TAG, "Recovered error on " + subject, error);
        }
    }
}
