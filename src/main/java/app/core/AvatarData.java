package app.core;

/**
 * A person shown in a notification (the fields of {@link android.app.Person}); any field may be
 * null or false.
 */
public final class AvatarData extends SenderInfo {
}
