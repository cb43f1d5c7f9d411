// Stand-in for Google's Places nearby search and Directions web services, on 127.0.0.1: it answers
// place/nearbysearch/json from the places in stubs/places.csv (name,address,type,lat,lng) of the asked
// type within radius metres of location, and directions/json with one route whose one step runs
// straight from origin to destination.
package webservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class WebServices {
    /** Starts a server on a free port and returns its base URL, for the app's baseUrl setting. */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/maps/api/place/nearbysearch/json", exchange -> {
            Map<String, String> q = query(exchange);
            double[] at = point(q.get("location"));
            StringBuilder results = new StringBuilder();
            for (String line : Files.readAllLines(Paths.get("stubs/places.csv"))) {
                String[] p = line.split(",");
                double lat = Double.parseDouble(p[3]), lng = Double.parseDouble(p[4]);
                if (p[2].equals(q.get("type")) && metres(at[0], at[1], lat, lng) <= Double.parseDouble(q.get("radius"))) {
                    results.append(results.length() == 0 ? "" : ",").append(String.format(
                            "{\"name\":\"%s\",\"vicinity\":\"%s\",\"geometry\":{\"location\":%s}}", p[0], p[1], location(lat, lng)));
                }
            }
            reply(exchange, String.format("{\"status\":\"%s\",\"results\":[%s]}", results.length() == 0 ? "ZERO_RESULTS" : "OK", results));
        });
        server.createContext("/maps/api/directions/json", exchange -> {
            Map<String, String> q = query(exchange);
            double[] from = point(q.get("origin")), to = point(q.get("destination"));
            reply(exchange, String.format("{\"status\":\"OK\",\"routes\":[{\"legs\":[{\"steps\":[{\"distance\":{\"value\":%d},"
                            + "\"start_location\":%s,\"end_location\":%s}]}]}]}",
                    Math.round(metres(from[0], from[1], to[0], to[1])), location(from[0], from[1]), location(to[0], to[1])));
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/maps/api/";
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> q = new HashMap<>();
        for (String pair : exchange.getRequestURI().getQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], kv[1]);
        }
        return q;
    }

    static double[] point(String latLng) {
        String[] p = latLng.split(",");
        return new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
    }

    static String location(double lat, double lng) {
        return "{\"lat\":" + lat + ",\"lng\":" + lng + "}";
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
