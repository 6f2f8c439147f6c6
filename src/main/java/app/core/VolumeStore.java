package app.core;

/** A service resolved from the injector under this type; ResumableBoolCall resumes its suspending handle call. */
public interface VolumeStore {
}
