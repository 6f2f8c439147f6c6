package dralalio.launcher.play_store;

/**
 * The type key of the Play Store helper's definition in the dependency module (ProviderFactory(9)).
 */
public final class PlayStoreHelper {
}
