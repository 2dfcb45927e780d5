// Stand-in for the Google Places API web service's Nearby Search
// (GET maps/api/place/nearbysearch/json), which cannot be reached here. It answers the request that
// fragments/NearbyPlacesMapFragment builds (location=lat,lng&rankby=distance&type=...&key=...) from
// a small data file of places (places.json beside this file), in the JSON shape that the
// google_places POJOs read. Nothing in the app starts it: tests and runs start it and point the
// app at it through the "places_base_url" preference.
package placesserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A tiny HTTP server on the loopback address. Like the real service it ranks by distance only
 * together with a type, answers HTTP 200 with a "status" field ("OK", "ZERO_RESULTS",
 * "INVALID_REQUEST", "REQUEST_DENIED"), and returns at most 20 places. With rankby=distance the
 * real service takes no radius; this stand-in keeps to its largest search radius, 50 km, so that
 * a place far from every entry of the data file gets no results.
 */
public final class PlacesServer implements Closeable {
    public static final String PATH = "/maps/api/place/nearbysearch/json";
    /** The default data file, relative to the project directory. */
    public static final String DEFAULT_DATA_FILE = "stubs/placesserver/places.json";

    private static final int MAX_RESULTS = 20;
    private static final double MAX_DISTANCE_METRES = 50_000;
    private static final double EARTH_RADIUS_METRES = 6_371_000;

    /** One entry of the data file. */
    static final class Entry {
        String name;
        String vicinity;
        double lat;
        double lng;
        List<String> types = new ArrayList<>();
    }

    private final HttpServer server;
    private final List<Entry> places;
    private final Gson gson = new Gson();

    private PlacesServer(HttpServer server, List<Entry> places) {
        this.server = server;
        this.places = places;
    }

    /**
     * Starts a server on the loopback address that answers from the given data file (a JSON array
     * of {name, vicinity, lat, lng, types}). Port 0 takes any free port.
     */
    public static PlacesServer start(File dataFile, int port) throws IOException {
        List<Entry> places;
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            places = new Gson().fromJson(reader, new TypeToken<List<Entry>>() {}.getType());
        }
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PlacesServer placesServer = new PlacesServer(httpServer, places);
        httpServer.createContext("/", placesServer::handle);
        httpServer.start();
        return placesServer;
    }

    /** The base address to give the app ("places_base_url"), ending in a slash as Retrofit wants. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod()) || !PATH.equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, "{\"error\":\"not found\"}");
                return;
            }
            send(exchange, 200, gson.toJson(answer(parseQuery(exchange.getRequestURI().getRawQuery()))));
        } finally {
            exchange.close();
        }
    }

    /** The response body for the query parameters of one nearby search. */
    JsonObject answer(Map<String, String> query) {
        JsonObject body = new JsonObject();
        body.add("html_attributions", new JsonArray());
        JsonArray results = new JsonArray();
        body.add("results", results);

        String key = query.get("key");
        String type = query.get("type");
        double[] origin = parseLocation(query.get("location"));
        if (key == null || key.isEmpty()) {
            body.addProperty("status", "REQUEST_DENIED");
            return body;
        }
        // rankby=distance needs a type, and every search needs a location.
        if (origin == null || ("distance".equals(query.get("rankby")) && (type == null || type.isEmpty()))) {
            body.addProperty("status", "INVALID_REQUEST");
            return body;
        }

        List<Entry> found = new ArrayList<>();
        Map<Entry, Double> distances = new HashMap<>();
        for (Entry place : places) {
            double distance = distanceMetres(origin[0], origin[1], place.lat, place.lng);
            if (distance <= MAX_DISTANCE_METRES && (type == null || place.types.contains(type))) {
                found.add(place);
                distances.put(place, distance);
            }
        }
        found.sort(Comparator.comparingDouble(distances::get));

        for (Entry place : found.subList(0, Math.min(MAX_RESULTS, found.size()))) {
            JsonObject location = new JsonObject();
            location.addProperty("lat", place.lat);
            location.addProperty("lng", place.lng);
            JsonObject geometry = new JsonObject();
            geometry.add("location", location);

            JsonObject result = new JsonObject();
            result.addProperty("name", place.name);
            result.addProperty("vicinity", place.vicinity);
            result.add("geometry", geometry);
            JsonArray types = new JsonArray();
            place.types.forEach(types::add);
            result.add("types", types);
            results.add(result);
        }
        body.addProperty("status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
        return body;
    }

    /** "lat,lng" in degrees, or null when it is missing or not two numbers. */
    private static double[] parseLocation(String location) {
        if (location == null) return null;
        String[] parts = location.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** Great-circle (haversine) distance. */
    private static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * For runs by hand: {@code java -cp target/classes placesserver.PlacesServer [port] [data file]}
     * from the project directory; prints the base address to store as "places_base_url".
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dataFile = new File(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        PlacesServer server = start(dataFile, port);
        System.out.println(server.baseUrl());
    }
}
