// Stand-in support: a small HTTP/1.1 server on this machine (loopback, a free port) for the stand-ins of the
// servers the app talks to (object storage, the app's back end). The host driver and the tests start them.
// It keeps response header names as written (clients such as the OSS SDK look them up case-sensitively).
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves HTTP/1.1 on a loopback port. An accept loop on a cached thread pool hands each connection
 * to serve, which reads one request and its body (by Content-Length or chunked) and passes it to
 * the subclass's handle. It then writes the status line, the response headers and the body, and
 * closes the connection. An exception from handle becomes a 500 response with the exception text.
 */
public abstract class LocalServer {
    private ServerSocket socket;
    private ExecutorService pool;

    /** One request and its response. */
    public static final class Exchange {
        public final String method;
        public final URI uri;
        public final byte[] body;
        private final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, String> responseHeaders = new LinkedHashMap<>();
        int code = 404;
        byte[] response = new byte[0];

        Exchange(String method, URI uri, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.uri = uri;
            this.headers.putAll(headers);
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name);
        }

        public Map<String, String> headers() {
            return headers;
        }

        public void setHeader(String name, String value) {
            responseHeaders.put(name, value);
        }

        public void send(int code, String contentType, byte[] data) {
            if (contentType != null) {
                responseHeaders.put("Content-Type", contentType);
            }
            this.code = code;
            this.response = data;
        }
    }

    /** Starts on a free loopback port; answers every request through {@link #handle}. */
    public synchronized LocalServer start() throws IOException {
        if (socket == null) {
            socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            pool = Executors.newCachedThreadPool();
            ServerSocket s = socket;
            pool.execute(() -> {
                while (!s.isClosed()) {
                    try {
                        Socket c = s.accept();
                        pool.execute(() -> serve(c));
                    } catch (IOException e) {
                        return;
                    }
                }
            });
        }
        return this;
    }

    public synchronized void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            pool.shutdownNow();
            socket = null;
        }
    }

    /** The base url, by host name, for example {@code http://localhost:41234}. */
    public String url() {
        return "http://localhost:" + socket.getLocalPort();
    }

    protected abstract void handle(Exchange exchange) throws Exception;

    private void serve(Socket c) {
        try (Socket conn = c) {
            InputStream in = new BufferedInputStream(conn.getInputStream());
            String[] request = line(in).split(" ");
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String h; !(h = line(in)).isEmpty(); ) {
                int i = h.indexOf(':');
                headers.put(h.substring(0, i).trim(), h.substring(i + 1).trim());
            }
            byte[] body = headers.containsKey("Content-Length")
                    ? in.readNBytes(Integer.parseInt(headers.get("Content-Length")))
                    : "chunked".equalsIgnoreCase(headers.get("Transfer-Encoding")) ? chunked(in) : new byte[0];
            Exchange ex = new Exchange(request[0], URI.create(request[1]), headers, body);
            try {
                handle(ex);
            } catch (Exception e) {
                ex.send(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder head = new StringBuilder("HTTP/1.1 " + ex.code + " " + (ex.code < 400 ? "OK" : "Error") + "\r\n");
            ex.responseHeaders.put("Content-Length", String.valueOf(ex.response.length));
            // Each connection carries a single exchange and is then closed, with no keep-alive as
            // a full HTTP/1.1 server would offer. The reason phrase is only OK or Error.
            ex.responseHeaders.put("Connection", "close");
            ex.responseHeaders.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
            OutputStream out = conn.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            out.write(ex.response);
            out.flush();
        } catch (Exception ignored) {
            // the client went away
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int ch; (ch = in.read()) != -1 && ch != '\n'; ) {
            if (ch != '\r') {
                b.write(ch);
            }
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    private static byte[] chunked(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) {
            b.write(in.readNBytes(n));
        }
        line(in);
        return b.toByteArray();
    }
}
