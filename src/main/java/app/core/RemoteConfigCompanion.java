package app.core;

/** The companion of RemoteConfigReader (RemoteConfigReader.Companion). */
public final class RemoteConfigCompanion {
}
