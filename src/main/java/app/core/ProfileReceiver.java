package app.core;

/**
 * Receives the notifications AppComponents hands to the app's parts. AppComponents only holds it;
 * none of its users calls a member of it yet.
 */
public interface ProfileReceiver {
}
