package app.core;

/**
 * The type the widget binder is bound to and handed around under; holders cast it back to
 * {@link WidgetBinder} where they need its members.
 */
public interface LoggerHolder {
}
