package app.core;

/**
 * The enum verifiers that ProtoMessage's info names for its state and color fields (protobuf's
 * EnumVerifier); the message info only holds them among its schema objects.
 */
public enum EnumVerifiers {
    STATE_VERIFIER,
    COLOR_VERIFIER
}
