package app.core;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * The web search suggestion engines of a binding, wired to its holder's source once that is ready
 * (ReminderMoreAction case 22 starts suggestionsLabel in scope with a BindingCollector).
 */
public final class IconBinding implements SuggestionsBase {
    public final CoroutineScope scope;
    public final IconBindingHolder holder;
    private final List<SearchEngine> engines;
    /** The engines wired to {@link #suggestionSource}; empty until setupSuggestionEngines. */
    public List<? extends SearchEngine> wiredEngines = Collections.emptyList();
    /** The source the engines are wired to; null until setupSuggestionEngines. */
    public SuggestionSource suggestionSource;

    public IconBinding(CoroutineScope scope, IconBindingHolder holder, List<SearchEngine> engines) {
        this.scope = scope;
        this.holder = holder;
        this.engines = engines;
    }

    @Override
    public List<SearchEngine> getEngines() {
        return engines;
    }

    @Override
    public void setupSuggestionEngines(List<? extends SearchEngine> engines, SuggestionSource suggestionSource) {
        this.wiredEngines = engines;
        this.suggestionSource = suggestionSource;
    }
}
