package core;

/**
 * An overlay state value: asks for the dialog that case {@link #dialogId} of
 * app.core.ActionDispatcher2 builds on an AlertDialogFragment, for {@link #value} (the value that
 * case reads). The one who shows the overlay builds and shows that dialog and sets the overlay
 * state back to null when it closes.
 */
public final class OverlayRequest {

    public final int dialogId;
    public final Object value;

    public OverlayRequest(int dialogId, Object value) {
        this.dialogId = dialogId;
        this.value = value;
    }
}
