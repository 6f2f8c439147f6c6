package app.core;

/** Told when a setting state it was registered with (BitmapLoader.register) changes. */
public interface SettingStateObserver {
    void onStateChanged(ChangeEvent event);
}
