// Stand-in for Google's Places nearby search (the places of stubs/places.csv of the type, within the radius)
// and Directions (one straight step from origin to destination) web services, on 127.0.0.1.
package webservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Any key parameter is ignored and every match comes back in one page, whereas the real services
 * require a key and page nearby results.
 */
public class WebServices {
    /** Starts a server on a free port; its base URL. */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/maps/api/place/nearbysearch/json", x -> {
            Map<String, String> q = query(x);
            String results = "";
            for (String line : Files.readAllLines(Paths.get("stubs/places.csv"))) {
                String[] p = line.split(",", 4);
                if (p[2].equals(q.get("type")) && metres(q.get("location"), p[3]) <= Double.parseDouble(q.get("radius"))) {
                    results += (results.isEmpty() ? "" : ",") + "{\"name\":\"" + p[0] + "\",\"vicinity\":\"" + p[1]
                            + "\",\"geometry\":{\"location\":" + location(p[3]) + "}}";
                }
            }
            reply(x, "{\"status\":\"" + (results.isEmpty() ? "ZERO_RESULTS" : "OK") + "\",\"results\":[" + results + "]}");
        });
        server.createContext("/maps/api/directions/json", x -> {
            Map<String, String> q = query(x);
            reply(x, "{\"status\":\"OK\",\"routes\":[{\"legs\":[{\"steps\":[{\"distance\":{\"value\":" + Math.round(metres(q.get("origin"),
                    q.get("destination"))) + "},\"start_location\":" + location(q.get("origin")) + ",\"end_location\":" + location(q.get("destination")) + "}]}]}]}");
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/maps/api/";
    }

    static Map<String, String> query(HttpExchange x) {
        Map<String, String> q = new HashMap<>();
        for (String pair : x.getRequestURI().getQuery().split("&")) {
            q.put(pair.split("=")[0], pair.split("=")[1]);
        }
        return q;
    }

    static String location(String latLng) {
        return "{\"lat\":" + latLng.split(",")[0] + ",\"lng\":" + latLng.split(",")[1] + "}";
    }

    /** Distance in metres between two "lat,lng" points, on a flat patch of the Earth. */
    static double metres(String from, String to) {
        double lat = Double.parseDouble(to.split(",")[0]) - Double.parseDouble(from.split(",")[0]);
        double lng = Double.parseDouble(to.split(",")[1]) - Double.parseDouble(from.split(",")[1]);
        // Real Directions distances follow roads; here degrees scale to metres by 111195,
        // longitude shrunk by the cosine of the origin's latitude.
        return 111195 * Math.hypot(lat, lng * Math.cos(Math.toRadians(Double.parseDouble(from.split(",")[0]))));
    }

    static void reply(HttpExchange x, String json) throws IOException {
        byte[] body = json.getBytes("UTF-8");
        x.sendResponseHeaders(200, body.length);
        x.getResponseBody().write(body);
        x.close();
    }
}
