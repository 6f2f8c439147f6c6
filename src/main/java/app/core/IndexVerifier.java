package app.core;

/**
 * The enum verifier that LogRequestMessage's info names for its index field (protobuf's
 * EnumVerifier); the message info only holds it among its schema objects.
 */
public enum IndexVerifier {
    INSTANCE
}
