package core;

/** The background effects the DI module provides; BackgroundEffectsImpl implements it. */
public interface BackgroundEffects {
}
