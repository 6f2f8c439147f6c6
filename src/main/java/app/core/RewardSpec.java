package app.core;

/**
 * The reward side of the app as bound on its definition in the injector; users resolve it by this
 * type.
 */
public interface RewardSpec {
}
