package app.core;

/** The usage breaker as the injector hands it out; UsageBreakerImpl keeps whether it is on. */
public interface UsageBreaker {
}
