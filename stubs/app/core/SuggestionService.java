// Stands in for the web search engines' suggestion service (an outside web service): it answers no suggestions.
package app.core;

import java.util.Collections;
import java.util.List;

public final class SuggestionService {

    private SuggestionService() {
    }

    /** The suggestions the engine's service gives for the query: none here. */
    public static List<SuggestionRequest> fetch(SearchEngine engine, String query) {
        return Collections.emptyList();
    }
}
