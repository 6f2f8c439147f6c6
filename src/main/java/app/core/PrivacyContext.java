package app.core;

/** The privacy context a logged event carries; {@link ExternalPrivacyContext} wraps a request. */
public abstract class PrivacyContext {
}
