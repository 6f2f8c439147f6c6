package app.core;

/** The preference store as bound on its definition in the injector; users resolve it by this type. */
public interface PrefsStore {
}
