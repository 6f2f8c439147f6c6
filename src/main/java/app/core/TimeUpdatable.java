package app.core;

/** A part that keeps time while the launcher is in front: started on resume, stopped on pause. */
public interface TimeUpdatable {
    void onResume();

    void onPause();
}
