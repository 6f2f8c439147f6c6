package dralalio.launcher.shortcut;

/** Thrown when the user leaves a shortcut's config screen without creating the shortcut. */
public final class UserCanceledShortcutCreationException extends ShortcutCreationException {

    // Bit 1 of mask drops the message (the cause is always null).
    public UserCanceledShortcutCreationException(int mask) {
        super((mask & 1) != 0 ? null : "User canceled shortcut creation", (Throwable) null);
    }
}
