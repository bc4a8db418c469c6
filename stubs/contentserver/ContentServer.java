/*
 * Stand-in for the app's content server (themes, stickers, fonts, sounds, effects, backgrounds).
 * A small HTTP server on 127.0.0.1 that serves the sample data in stubs/content/:
 *  - GET  /<path>              the file stubs/content/<path> (lists such as api/sounds.json,
 *                              previews, zips); //<path> too, as a web server takes it;
 *  - POST /GetData.<ext>       a form post; answers stubs/content/GetData/<value>.json for the
 *                              form field "value" (e.g. value=backgrounds, value=Sticker), or
 *                              GetData/<name>.json for the first field's name when there is no
 *                              "value" (IsSpecial=true gives GetData/IsSpecial.json).
 * Anything else is 404. The app reads the base URL from its default SharedPreferences under
 * DiyConstants.BASE_URL_KEY; writeBaseUrl points that setting at this server.
 * Sample data is made by stubs/contentserver/make_content.py.
 */
package contentserver;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import krk.joker.jokerkeyboard.diy.DiyConstants;

public class ContentServer {

    private static HttpServer server;
    private static ServerSocket front;
    private static String baseUrl;

    /** The sample data folder: stubs/content under the project folder (the working directory). */
    public static File contentRoot() {
        return new File(System.getProperty("user.dir"), "stubs/content");
    }

    /**
     * Starts the server once per process, bound to 127.0.0.1 on a free port, and returns its base
     * URL, ending with "/" (e.g. "http://127.0.0.1:40123/").
     */
    public static synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        final File root = contentRoot().getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, root);
            } finally {
                exchange.close();
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + startFront(server.getAddress().getPort()) + "/";
        return baseUrl;
    }

    /**
     * A web server takes "//name" as "/name" (the app joins paths that begin with "/" to the base
     * URL, which ends with one), but HttpServer reads "name" there as a host and finds no handler.
     * So the base URL is a front port that passes each connection on to the server with the
     * request line's leading slashes made one, and asks the server to close the connection after
     * its answer, so that the next request comes through here too. Returns the front's port.
     */
    private static int startFront(final int port) throws IOException {
        final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        front = socket;
        daemon(() -> {
            while (true) {
                final Socket client = socket.accept();
                daemon(() -> {
                    Socket back = new Socket(InetAddress.getLoopbackAddress(), port);
                    InputStream in = client.getInputStream();
                    ByteArrayOutputStream line = new ByteArrayOutputStream();
                    for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
                        line.write(c);
                    }
                    String request = line.toString("ISO-8859-1").replaceFirst(" //+", " /");
                    back.getOutputStream().write((request + "\nConnection: close\r\n").getBytes("ISO-8859-1"));
                    daemon(() -> pipe(back.getInputStream(), client.getOutputStream(), client));
                    pipe(in, back.getOutputStream(), back);
                });
            }
        });
        return socket.getLocalPort();
    }

    private interface Work {
        void run() throws IOException;
    }

    private static void daemon(final Work work) {
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (IOException e) {
                // the connection closed
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /** Copies until the end of the stream, then closes the socket that the copy writes to. */
    private static void pipe(final InputStream in, final OutputStream out, final Socket to) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } finally {
            to.close();
        }
    }

    /** Stops the server if it runs. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            try {
                front.close();
            } catch (IOException e) {
                // already closed
            }
            baseUrl = null;
        }
    }

    /**
     * Starts the server if needed and writes its base URL into the app's default
     * SharedPreferences under DiyConstants.BASE_URL_KEY, the key that every screen reads it from.
     */
    public static String writeBaseUrl(Context context) throws IOException {
        String url = start();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(DiyConstants.BASE_URL_KEY, url).commit();
        return url;
    }

    private static void handle(HttpExchange exchange, File root) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.startsWith("/") ? path.substring(1) : path;
        File file;
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod()) && name.startsWith("GetData.")) {
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            String key = form.containsKey("value") ? form.get("value")
                    : (form.isEmpty() ? "" : form.keySet().iterator().next());
            file = new File(root, "GetData/" + key + ".json");
        } else {
            file = new File(root, URLDecoder.decode(name, "UTF-8"));
        }
        File canonical = file.getCanonicalFile();
        if (!canonical.getPath().startsWith(root.getPath() + File.separator) || !canonical.isFile()) {
            byte[] body = "not found".getBytes("UTF-8");
            exchange.sendResponseHeaders(404, body.length);
            exchange.getResponseBody().write(body);
            return;
        }
        byte[] body = Files.readAllBytes(canonical.toPath());
        exchange.getResponseHeaders().set("Content-Type", contentType(canonical.getName()));
        if ("HEAD".equalsIgnoreCase(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".webp")) return "image/webp";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".wav")) return "audio/wav";
        if (name.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** Reads an application/x-www-form-urlencoded body, keeping the fields' order. */
    private static Map<String, String> parseForm(byte[] body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String text = new String(body, "UTF-8");
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return form;
    }
}
