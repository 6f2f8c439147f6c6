package app.core;

/** The clock the app reads the current time from, in System.currentTimeMillis() times. */
public interface TimeProvider {
    TimeProvider SYSTEM = System::currentTimeMillis;

    long currentTimeMillis();
}
