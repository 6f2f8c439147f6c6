// Stands in for the app's weather back end (the forecast server WeatherFetcher asks).
package weatherserver;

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

/**
 * Serves weather forecasts on 127.0.0.1 from a folder holding one file per location, named after
 * its coordinates ("43.08,-79.07.json") and holding the forecast in the shape WeatherForecast reads
 * (current, hourly, daily). GET /forecast?lat=&lt;latitude&gt;&amp;lon=&lt;longitude&gt; answers the
 * file whose coordinates lie within 0.01 degrees of the ones asked (the file as it is now), or 404.
 * Run: java weatherserver.WeatherServer &lt;folder&gt; [port] (port 0 picks a free one); the app asks
 * the address in the preference dralalio.launcher.key.WEATHER_FORECAST_URL or the resource
 * weather_forecast_url (http://127.0.0.1:8767/forecast?lat=%s&amp;lon=%s).
 */
public final class WeatherServer {
    private static final double TOLERANCE = 0.01;

    private final File folder;
    private final HttpServer server;

    public WeatherServer(File folder, int port) throws IOException {
        this.folder = folder;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/forecast", this::serveForecast);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: WeatherServer <folder of LAT,LON.json files> [port]");
            System.exit(2);
        }
        WeatherServer server = new WeatherServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8767);
        server.start();
        System.out.println("Serving http://127.0.0.1:" + server.port() + "/forecast?lat=%s&lon=%s");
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

    /** The folder's file for the location, or null when it holds none. */
    public File forecastFile(double latitude, double longitude) {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            return null;
        }
        for (File file : files) {
            String[] parts = file.getName().substring(0, file.getName().length() - 5).split(",");
            try {
                if (parts.length == 2 && Math.abs(Double.parseDouble(parts[0]) - latitude) <= TOLERANCE
                        && Math.abs(Double.parseDouble(parts[1]) - longitude) <= TOLERANCE) {
                    return file;
                }
            } catch (NumberFormatException notCoordinates) {
                // a file of another name is no location's
            }
        }
        return null;
    }

    private void serveForecast(HttpExchange exchange) throws IOException {
        Double latitude = null;
        Double longitude = null;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals < 0) {
                    continue;
                }
                String name = pair.substring(0, equals);
                String value = URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
                try {
                    if (name.equals("lat")) {
                        latitude = Double.valueOf(value);
                    } else if (name.equals("lon")) {
                        longitude = Double.valueOf(value);
                    }
                } catch (NumberFormatException badNumber) {
                    respond(exchange, 400, "Bad coordinate " + value);
                    return;
                }
            }
        }
        if (latitude == null || longitude == null) {
            respond(exchange, 400, "lat and lon are needed");
            return;
        }
        File file = forecastFile(latitude, longitude);
        if (file == null) {
            respond(exchange, 404, "No forecast for " + latitude + "," + longitude);
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void respond(HttpExchange exchange, int status, String message) throws IOException {
        byte[] body = message.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
