package app.core;

/** Takes the address or city the user typed into the weather's fixed-location dialog. */
public interface LocationReceiver {
    void onLocationEntered(String address);
}
