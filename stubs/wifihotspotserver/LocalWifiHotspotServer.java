// Stand-in for the wifi map's hotspot service, which can't be reached here: a small HTTP/1.1 server on a free
// 127.0.0.1 port answers GET <path>?lat=<lat>&lng=<lng> with a JSON array of `count` hotspots placed around that
// position (the shape of ApiWifiResponse), built from the request. One request per connection; close() stops it.
// The app reads its URL from AppSettings (wifiHotspotUrl).
package wifihotspotserver;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalWifiHotspotServer implements Closeable {
    private static final Pattern QUERY = Pattern.compile("[?&]lat=([-0-9.]+)&lng=([-0-9.]+)");
    private final ServerSocket socket;
    private final int count;

    public LocalWifiHotspotServer(int count) throws IOException {
        this.count = count;
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::accept, "wifi-hotspot-server");
        thread.setDaemon(true);
        thread.start();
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
                StringBuilder json = new StringBuilder("[");
                for (int i = 1; i <= count; i++) {
                    json.append(i > 1 ? "," : "").append(String.format(Locale.US,
                            "{\"_id\":\"h%d\",\"address\":\"Street %d\",\"city\":\"Town\",\"distance\":%d.0,\"lat\":\"%f\",\"lng\":\"%f\",\"name\":\"Hotspot %d\",\"password\":\"pass%d\"}",
                            i, i, i * 100, lat + i * 0.001, lng + i * 0.001, i, i));
                }
                byte[] body = json.append("]").toString().getBytes(StandardCharsets.UTF_8);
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
