package app.core;

/** A widget as its sizing gets it (cases 10 and the default of {@link ViewActionHandler}). */
public interface LayoutInput extends WidgetEntity {
}
