/*
 * Read-only accessors describing one user profile; implementations supply every value.
 */
package app.core;

public interface ProfileInfo {
    String getDisplayName();

    String getEmail();

    String getId();

    boolean isVerified();

    long getCreatedAt();

    String getPhotoUrl();
}
