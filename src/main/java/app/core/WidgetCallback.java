package app.core;

/**
 * The screen a widget is added from, told of the add (AddItemActivity, for a widget another app
 * asks to pin).
 */
public interface WidgetCallback {
}
