package app.core;

/** Whether a subscription offer starts with a free period: {@link FreeTrial} or {@link NoTrial}. */
public abstract class TrialState {
}
