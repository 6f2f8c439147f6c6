package app.core;

/** The handler of resumable calls, as the dependency module registers it (ValueProvider(29)). */
public final class ResumableCallHandler {
}
