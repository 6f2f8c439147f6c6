/*
 * Enum of two provider kinds, UNKNOWN and ANDROID_FIREBASE, with no fields or methods.
 */
package app.core;

public enum ProviderType {
    UNKNOWN,
    ANDROID_FIREBASE;

}
