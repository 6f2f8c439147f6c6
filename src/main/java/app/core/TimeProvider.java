package app.core;

/** The clock the app reads the current time from, in System.currentTimeMillis() times. */
public interface TimeProvider {
    /** The system's wall clock. */
    TimeProvider SYSTEM = new TimeProvider() {
        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    };

    long currentTimeMillis();
}
