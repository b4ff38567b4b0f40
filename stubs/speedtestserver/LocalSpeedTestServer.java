// Stand-in for the speed test servers, which can't be reached here: the config service (the client's position), the
// static server list, and the test servers' download files and upload endpoint. A small HTTP/1.1 server on a free
// 127.0.0.1 port does their work for real: every listed server points at this one (path /<n>/upload.php), the files
// random<W>x<H>.jpg are W x H random bytes, an upload's body is read and counted. One request per connection; a fixed
// pool of threads; close() stops it. The engine reads the two URLs from AppSettings (configUrl, serverListUrl).
package speedtestserver;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalSpeedTestServer implements Closeable {
    private static final Pattern FILE = Pattern.compile("/\\d+/random(\\d+)x(\\d+)\\.jpg");

    private final double clientLat, clientLon;
    private final List<String[]> servers = new ArrayList<>(); // name, lat, lon
    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
        Thread t = new Thread(r, "speedtest-server");
        t.setDaemon(true);
        return t;
    });
    /** Bytes of upload bodies received. */
    public final AtomicLong uploadedBytes = new AtomicLong();

    /** A server whose config answer puts the client at lat, lon; add the listed servers, then start(). */
    public LocalSpeedTestServer(double clientLat, double clientLon) throws IOException {
        this.clientLat = clientLat;
        this.clientLon = clientLon;
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    }

    public LocalSpeedTestServer addServer(String name, double lat, double lon) {
        servers.add(new String[]{name, String.valueOf(lat), String.valueOf(lon)});
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public String configUrl() {
        return baseUrl() + "/speedtest-config.php";
    }

    public String serverListUrl() {
        return baseUrl() + "/speedtest-servers-static.php";
    }

    public LocalSpeedTestServer start() {
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    pool.execute(() -> serve(client));
                } catch (IOException | java.util.concurrent.RejectedExecutionException e) {
                    return;
                }
            }
        });
        return this;
    }

    @Override
    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
        try {
            pool.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            c.setSoTimeout(10000);
            InputStream in = c.getInputStream();
            String[] request = readLine(in).split(" ");
            // A chunked upload has no Content-Length, so length stays 0 and its body is never read
            // or counted; HTTP/1.1 servers must accept chunked bodies.
            long length = 0;
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                    length = Long.parseLong(header.substring(15).trim());
                }
            }
            String path = request.length > 1 ? request[1] : "/";
            OutputStream out = new BufferedOutputStream(c.getOutputStream(), 65536);
            Matcher file = FILE.matcher(path);
            if (path.equals("/speedtest-config.php")) {
                answer(out, "text/xml", String.format(Locale.ROOT, "<settings>\n<client ip=\"127.0.0.1\" lat=\"%s\" lon=\"%s\" "
                        + "isp=\"Loopback\" isprating=\"3.7\" rating=\"0\" ispdlavg=\"0\" ispulavg=\"0\" loggedin=\"0\" "
                        + "country=\"ZZ\" />\n</settings>\n", clientLat, clientLon));
            } else if (path.equals("/speedtest-servers-static.php")) {
                StringBuilder list = new StringBuilder("<settings>\n<servers>\n");
                for (int i = 0; i < servers.size(); i++) {
                    String[] s = servers.get(i);
                    list.append(String.format(Locale.ROOT, "<server url=\"%s/%d/upload.php\" lat=\"%s\" lon=\"%s\" name=\"%s\" "
                            + "country=\"Local\" cc=\"ZZ\" sponsor=\"Local\" id=\"%d\" host=\"127.0.0.1\" />\n",
                            baseUrl(), i + 1, s[1], s[2], s[0], i + 1));
                }
                answer(out, "text/xml", list.append("</servers>\n</settings>\n").toString());
            } else if (request[0].equals("POST") && path.endsWith("/upload.php")) {
                byte[] buffer = new byte[65536];
                long left = length;
                while (left > 0) {
                    int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                    if (n < 0) break;
                    left -= n;
                    uploadedBytes.addAndGet(n);
                }
                answer(out, "text/plain", "size=" + (length - left));
            } else if (file.matches()) {
                long size = Long.parseLong(file.group(1)) * Long.parseLong(file.group(2));
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: image/jpeg\r\nContent-Length: " + size
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                Random random = new Random();
                byte[] chunk = new byte[65536];
                for (long left = size; left > 0; left -= chunk.length) {
                    random.nextBytes(chunk);
                    out.write(chunk, 0, (int) Math.min(chunk.length, left));
                }
            } else {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            }
            out.flush();
        } catch (IOException | RuntimeException ignored) {
            // the client went away
        }
    }

    private static void answer(OutputStream out, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') line.append((char) b);
        }
        return line.toString();
    }
}
