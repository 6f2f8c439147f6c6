package app.core;

/** The coin's current state: the details of the coin shown now. */
public final class CoinState {
    public final Details details;

    public CoinState(Details details) {
        this.details = details;
    }

    /** A coin's details: the key its switch is stored under. */
    public static final class Details {
        public final String key;

        public Details(String key) {
            this.key = key;
        }
    }
}
