// Stand-in for Google's Places nearby search and Directions web services, on 127.0.0.1. Nearby search answers
// the places of stubs/places.csv (name,address,type,lat,lng) of the asked type within radius metres of location;
// directions, one route whose one step runs straight from origin to destination.
package webservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class WebServices {
    /** Starts a server on a free port and returns its base URL, for the app's baseUrl setting. */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/maps/api/place/nearbysearch/json", x -> {
            Map<String, String> q = query(x);
            String results = "";
            for (String line : Files.readAllLines(Paths.get("stubs/places.csv"))) {
                String[] p = line.split(",");
                if (p[2].equals(q.get("type")) && metres(q.get("location"), p[3] + "," + p[4]) <= Double.parseDouble(q.get("radius"))) {
                    results += (results.isEmpty() ? "" : ",") + "{\"name\":\"" + p[0] + "\",\"vicinity\":\"" + p[1]
                            + "\",\"geometry\":{\"location\":" + location(p[3] + "," + p[4]) + "}}";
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

    /** Great-circle distance in metres between two "lat,lng" points. */
    static double metres(String from, String to) {
        double lat1 = Math.toRadians(Double.parseDouble(from.split(",")[0])), lng1 = Math.toRadians(Double.parseDouble(from.split(",")[1]));
        double lat2 = Math.toRadians(Double.parseDouble(to.split(",")[0])), lng2 = Math.toRadians(Double.parseDouble(to.split(",")[1]));
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static void reply(HttpExchange x, String json) throws IOException {
        byte[] body = json.getBytes("UTF-8");
        x.sendResponseHeaders(200, body.length);
        x.getResponseBody().write(body);
        x.close();
    }
}
