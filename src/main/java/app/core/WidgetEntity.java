package app.core;

/**
 * A stored widget as the widget binder handles it: its id in the widget host, its provider
 * (source), its row's flags (1: its provider is found from the source, 2: it has no provider
 * info) and whether it lives in the widget popup rather than on the home page.
 */
public interface WidgetEntity {
    int getAppWidgetId();

    FlowSource getSource();

    boolean hasFlag(int flag);

    boolean isInPopup();
}
