// Stands in for the web search engines' suggestion service (the outside web service SuggestionService asks).
package suggestionserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves search suggestions on 127.0.0.1 from a word list file (one word or phrase a line):
 * GET /suggest?q=&lt;query&gt; gives a JSON array of the lines that start with the query, ignoring case,
 * at most ten, in the file's order.
 * Run: java suggestionserver.SuggestionServer &lt;word list&gt; [port] (port 0 picks a free one);
 * the app asks the address in the preference dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_URL or
 * the resource web_search_suggestions_url (http://127.0.0.1:8766/suggest?q=%s).
 */
public final class SuggestionServer {
    private static final int MAX_SUGGESTIONS = 10;

    private final File words;
    private final HttpServer server;

    public SuggestionServer(File words, int port) throws IOException {
        this.words = words;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/suggest", this::serveSuggestions);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: SuggestionServer <word list file> [port]");
            System.exit(2);
        }
        SuggestionServer server = new SuggestionServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8766);
        server.start();
        System.out.println("Serving http://127.0.0.1:" + server.port() + "/suggest?q=%s");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The lines of the word list that start with the query (the file as it is now). */
    public List<String> suggestions(String query) throws IOException {
        String prefix = query.trim().toLowerCase(Locale.ROOT);
        List<String> found = new ArrayList<>();
        for (String line : Files.readAllLines(words.toPath(), StandardCharsets.UTF_8)) {
            String word = line.trim();
            if (!word.isEmpty() && !prefix.isEmpty() && word.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                found.add(word);
                if (found.size() == MAX_SUGGESTIONS) {
                    break;
                }
            }
        }
        return found;
    }

    private void serveSuggestions(HttpExchange exchange) throws IOException {
        String query = "";
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.startsWith("q=")) {
                    query = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
                }
            }
        }
        StringBuilder json = new StringBuilder("[");
        for (String word : suggestions(query)) {
            json.append(json.length() > 1 ? ", " : "").append('"')
                    .append(word.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        byte[] body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
