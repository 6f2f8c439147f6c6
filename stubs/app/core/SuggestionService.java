package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.ServerConnectionException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The web search engines' suggestion service (an outside web service; stubs/suggestionserver
 * stands in for it): asked at the address of the preference
 * dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_URL, else of the resource web_search_suggestions_url
 * (%s the encoded query), it answers a JSON array of suggested texts.
 */
public final class SuggestionService {
    /** Preference that points the app at a suggestion server. */
    public static final String URL_KEY = "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_URL";

    private SuggestionService() {
    }

    /**
     * The suggestions the service gives for the query, each with the engine's search address for
     * it; a service that can't be reached or answers no list throws ServerConnectionException.
     */
    public static List<SuggestionRequest> fetch(SearchEngine engine, String query) throws ServerConnectionException {
        Context context = ((BackgroundWorker) engine.searchProvider).context;
        String address = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString(URL_KEY, context.getString(R.string.web_search_suggestions_url));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(String.format(address, android.net.Uri.encode(query))).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            String text;
            try (InputStream in = connection.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONArray array = new JSONArray(text);
            List<SuggestionRequest> suggestions = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                String suggestion = array.getString(i);
                suggestions.add(new SuggestionRequest(suggestion, String.format(engine.urlFormat, android.net.Uri.encode(suggestion))));
            }
            return suggestions;
        } catch (IOException | JSONException e) {
            throw new ServerConnectionException("Search suggestions could not be read", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
