package app.core;

/** The ways an account can be verified, as the sign-in sheet offers them. */
public enum VerifyMethod {
    GOOGLE,
    EMAIL
}
