package app.core;

import android.net.Uri;

import dralalio.launcher.util.exception.ServerConnectionException;

import java.util.List;

/**
 * A web search engine that search suggestions can come from: its id (as stored under
 * WEB_SEARCH_SUGGESTIONS_ENGINE; -1 is the "none" option), the name and icon its option shows,
 * the address of its site and the query URL format (%s stands for the encoded query). provider
 * names who runs the engine.
 */
public abstract class SearchEngine {
    public final int id;
    public final int titleRes;
    public final int iconRes;
    public final int iconColorRes;
    public final String url;
    public final String urlFormat;
    public final Object searchProvider;

    public SearchEngine(int id, int titleRes, int iconRes, int iconColorRes, String url, String urlFormat,
            Object searchProvider) {
        this.id = id;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.iconColorRes = iconColorRes;
        this.url = url;
        this.urlFormat = urlFormat;
        this.searchProvider = searchProvider;
    }

    /** The query URL format, the pattern the web suggestions' engine item formats the query with. */
    public String getContext() {
        return urlFormat;
    }

    /** The suggestions the engine gives for the query, each with the address the engine returned. */
    public List<SuggestionRequest> search(String query) throws ServerConnectionException {
        return SuggestionService.fetch(this, query);
    }

    /** The suggestion as it is listed: its text, with this engine's search address for that text. */
    public SuggestionRequest toSuggestion(SuggestionRequest suggestion) {
        String text = suggestion.getText();
        return new SuggestionRequest(text, String.format(urlFormat, Uri.encode(QueryEncodingKt.encodeQuery(text).toString())));
    }
}
