package core;

/** Decides on and runs the onboarding; the DI module provides OnboardingManagerImpl. */
public interface OnboardingManager {
}
