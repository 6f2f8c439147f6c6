package app.core;

/**
 * A dialog content's preview block that runs as a suspend block; given the icon view and the
 * content view, it fills them (case 14 of {@link ViewActionHandler}).
 */
public interface SuspendAction extends BinaryCallback {
}
