package app.core;

/** The privacy request an {@link ExternalPrivacyContext} holds; compared by value. */
public abstract class PrivacyRequest {
}
