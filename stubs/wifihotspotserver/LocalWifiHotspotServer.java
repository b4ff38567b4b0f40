// Stand-in for the wifi map's hotspot service, which can't be reached here: a small HTTP/1.1 server on a free
// 127.0.0.1 port holds the hotspots its caller adds (addHotspot) and answers GET <path>?lat=<lat>&lng=<lng> with a
// JSON array (the shape of ApiWifiResponse) of those within `radius` metres of that position, nearest first, each
// with its distance in metres from it. One request per connection; close() stops it. The app reads its URL from
// AppSettings (wifiHotspotUrl).
package wifihotspotserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalWifiHotspotServer implements Closeable {
    private static final Pattern QUERY = Pattern.compile("[?&]lat=([-0-9.]+)&lng=([-0-9.]+)");
    private final ServerSocket socket;
    private final double radius;
    private final List<JsonObject> hotspots = new CopyOnWriteArrayList<>();
    /** The positions asked, as "lat,lng". */
    public final List<String> asked = new CopyOnWriteArrayList<>();

    public LocalWifiHotspotServer(double radius) throws IOException {
        this.radius = radius;
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::accept, "wifi-hotspot-server");
        thread.setDaemon(true);
        thread.start();
    }

    public LocalWifiHotspotServer addHotspot(String name, String address, String city, String password, double lat, double lng) {
        JsonObject hotspot = new JsonObject();
        hotspot.addProperty("_id", "h" + (hotspots.size() + 1));
        hotspot.addProperty("address", address);
        hotspot.addProperty("city", city);
        hotspot.addProperty("lat", String.valueOf(lat));
        hotspot.addProperty("lng", String.valueOf(lng));
        hotspot.addProperty("name", name);
        hotspot.addProperty("password", password);
        hotspots.add(hotspot);
        return this;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/hotspots";
    }

    private void accept() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                String line = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII)).readLine();
                Matcher m = QUERY.matcher(line == null ? "" : line);
                boolean found = m.find();
                double lat = found ? Double.parseDouble(m.group(1)) : 0, lng = found ? Double.parseDouble(m.group(2)) : 0;
                asked.add(String.format(Locale.US, "%f,%f", lat, lng));
                List<JsonObject> near = new ArrayList<>();
                for (JsonObject hotspot : hotspots) {
                    double d = distance(lat, lng, Double.parseDouble(hotspot.get("lat").getAsString()), Double.parseDouble(hotspot.get("lng").getAsString()));
                    if (d <= radius) {
                        JsonObject answer = hotspot.deepCopy();
                        answer.addProperty("distance", d);
                        near.add(answer);
                    }
                }
                near.sort(Comparator.comparingDouble(h -> h.get("distance").getAsDouble()));
                JsonArray json = new JsonArray();
                near.forEach(json::add);
                byte[] body = new Gson().toJson(json).getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(body);
                out.flush();
            } catch (IOException e) {
                if (socket.isClosed()) {
                    return;
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
