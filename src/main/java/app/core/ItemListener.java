package app.core;

/**
 * What the item model ({@link LauncherModel2}) is to those it is handed to as the owner of the
 * launcher's items; no member of it is called through this type.
 */
public interface ItemListener {
}
