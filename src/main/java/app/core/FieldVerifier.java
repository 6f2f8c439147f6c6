package app.core;

/**
 * The enum verifier that a message's info names for its enum field (protobuf's EnumVerifier);
 * the message info only holds it among its schema objects.
 */
public enum FieldVerifier {
    DEFAULT
}
