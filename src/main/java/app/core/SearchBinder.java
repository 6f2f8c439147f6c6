package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import core.Page;

/**
 * The search's apps section (the module's definition): the app tiles of the drawer's page whose
 * label has a word that starts with the query, from the navigator of the screen nodes' args. It
 * holds the widget binder, presenter and options builder the module builds it with.
 */
public final class SearchBinder {
    public final CalculatorViewModel args;
    public final WidgetBinder widgetBinder;
    public final Presenter presenter;
    public final OptionsBuilder options;

    public SearchBinder(CalculatorViewModel args, WidgetBinder widgetBinder, Presenter presenter,
            OptionsBuilder options) {
        this.args = args;
        this.widgetBinder = widgetBinder;
        this.presenter = presenter;
        this.options = options;
    }

    /** The section's rows for the query. */
    public List items(String query) {
        String prefix = query.toLowerCase(Locale.getDefault());
        ArrayList matches = new ArrayList();
        for (Object item : ((ScreenNavigator) args.lazyHost.getValue()).pageItems(Page.ALL)) {
            if (item instanceof AppTileItem) {
                String label = ((AppTileItem) item).app.label;
                String text = label == null ? "" : label.toLowerCase(Locale.getDefault());
                if (text.startsWith(prefix) || text.contains(" " + prefix)) {
                    matches.add(item);
                }
            }
        }
        return matches;
    }
}
