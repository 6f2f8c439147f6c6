package app.core;

/** Where a tile list's rows take their messages from (ToastActionItem's source). */
public interface MessageSource {
}
