// Stands in for the wallpaper collection server (the manifest and images WallpaperCollectionActivity downloads).
package wallpaperserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Serves a wallpaper collection from a folder of image files on 127.0.0.1: each subfolder is a
 * category and each image in it a wallpaper (images directly in the folder are listed under
 * "Wallpapers"). GET /manifest.json gives {"wallpapers": [{"name", "category", "url"}, ...]} and
 * GET /images/&lt;category&gt;/&lt;file&gt; the image.
 * Run: java wallpaperserver.WallpaperCollectionServer &lt;folder&gt; [port] (port 0 picks a free one);
 * then point the app at it with the preference dralalio.launcher.key.WALLPAPER_COLLECTION_URL or
 * the resource wallpaper_collection_manifest_url (http://127.0.0.1:8765/manifest.json).
 */
public final class WallpaperCollectionServer {
    private static final String ROOT_CATEGORY = "Wallpapers";

    private final File folder;
    private final HttpServer server;

    public WallpaperCollectionServer(File folder, int port) throws IOException {
        this.folder = folder;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/manifest.json", this::serveManifest);
        server.createContext("/images/", this::serveImage);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: WallpaperCollectionServer <image folder> [port]");
            System.exit(2);
        }
        WallpaperCollectionServer server = new WallpaperCollectionServer(new File(args[0]),
                args.length > 1 ? Integer.parseInt(args[1]) : 8765);
        server.start();
        System.out.println("Serving " + server.manifestUrl());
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

    public String manifestUrl() {
        return "http://127.0.0.1:" + port() + "/manifest.json";
    }

    /** The manifest of the folder as it is now, with image addresses on this server. */
    public String manifest() {
        StringBuilder json = new StringBuilder("{\"wallpapers\": [");
        boolean first = true;
        for (File[] entry : images()) {
            File image = entry[1];
            String category = entry[0] == null ? ROOT_CATEGORY : entry[0].getName();
            String path = entry[0] == null ? image.getName() : entry[0].getName() + "/" + image.getName();
            json.append(first ? "" : ", ").append("{\"name\": ").append(quote(baseName(image.getName())))
                    .append(", \"category\": ").append(quote(category))
                    .append(", \"url\": ").append(quote("http://127.0.0.1:" + port() + "/images/" + encodePath(path)))
                    .append('}');
            first = false;
        }
        return json.append("]}").toString();
    }

    /** Pairs of (category folder or null, image file), sorted by category then file name. */
    private List<File[]> images() {
        List<File[]> result = new ArrayList<>();
        File[] files = sorted(folder.listFiles());
        for (File file : files) {
            if (isImage(file)) {
                result.add(new File[]{null, file});
            }
        }
        for (File dir : files) {
            if (dir.isDirectory()) {
                for (File file : sorted(dir.listFiles())) {
                    if (isImage(file)) {
                        result.add(new File[]{dir, file});
                    }
                }
            }
        }
        return result;
    }

    private void serveManifest(HttpExchange exchange) throws IOException {
        send(exchange, 200, "application/json", manifest().getBytes(StandardCharsets.UTF_8));
    }

    private void serveImage(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/images/".length()),
                StandardCharsets.UTF_8);
        File file = new File(folder, path);
        // Only image files inside the folder are served.
        if (path.contains("..") || !isImage(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        send(exchange, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".webp") ? "image/webp" : "image/jpeg",
                Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static boolean isImage(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")
                || name.endsWith(".webp"));
    }

    private static File[] sorted(File[] files) {
        File[] result = files == null ? new File[0] : files.clone();
        Arrays.sort(result);
        return result;
    }

    private static String baseName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    private static String encodePath(String path) {
        StringBuilder result = new StringBuilder();
        for (String part : path.split("/")) {
            result.append(result.length() == 0 ? "" : "/")
                    .append(URLEncoder.encode(part, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return result.toString();
    }

    private static String quote(String text) {
        StringBuilder result = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                result.append('\\').append(c);
            } else if (c < 0x20) {
                result.append(String.format("\\u%04x", (int) c));
            } else {
                result.append(c);
            }
        }
        return result.append('"').toString();
    }
}
