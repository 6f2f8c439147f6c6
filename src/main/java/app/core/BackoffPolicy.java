package app.core;

/** The policy a fetch retries by; {@link FetchComponents} holds it beside the fetch's executor. */
public interface BackoffPolicy {
}
