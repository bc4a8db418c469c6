/*
 * Stand-in for the GIF search service that the served Giphy SDK (GPHApiClient) calls. A small HTTP
 * server on 127.0.0.1 over the tagged GIFs in stubs/content/giphy/ (index.json: [{"id", "tags"}],
 * and <id>.gif, made by stubs/contentserver/make_content.py):
 *  - GET /v1/gifs/search?q=words&limit=n&offset=k  the GIFs with a tag equal to one of the words,
 *                                                 in index order, in the SDK's response shape;
 *  - GET /media/<id>.gif                           the GIF file.
 * Anything else is 404. The keyboard reads the service address from its default
 * SharedPreferences under "giphy_url"; writeBaseUrl points that setting at this server.
 */
package giphyserver;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import krk.joker.jokerkeyboard.quicktext.gif.GifServiceSession;

public class GiphyServer {
    /** The preference that holds the GIF service's address. */
    public static final String URL_KEY = GifServiceSession.URL_KEY;

    private static HttpServer server;
    private static String baseUrl;

    public static synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        final File root = new File(System.getProperty("user.dir"), "stubs/content/giphy").getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, root);
            } catch (JSONException e) {
                send(exchange, 500, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    /** Starts the server if needed and points the keyboard's "giphy_url" setting at it. */
    public static String writeBaseUrl(Context context) throws IOException {
        String url = start();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(URL_KEY, url).commit();
        return url;
    }

    private static void handle(HttpExchange exchange, File root) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/v1/gifs/search")) {
            send(exchange, 200, "application/json", search(root, exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(root, path.startsWith("/media/") ? path.substring("/media/".length()) : "");
        if (!path.startsWith("/media/") || !file.getCanonicalFile().getParentFile().equals(root) || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/gif", Files.readAllBytes(file.toPath()));
    }

    /**
     * The real search service needs an api_key and ranks results by relevance. This stub ignores
     * every parameter except q, limit and offset. It returns, in index order, only entries that
     * have a tag exactly equal to one word of the lowercased query.
     */
    private static String search(File root, String query) throws IOException, JSONException {
        String words = "";
        int limit = 25;
        int offset = 0;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (key.equals("q")) {
                words = value.toLowerCase(Locale.ROOT);
            } else if (key.equals("limit")) {
                limit = Integer.parseInt(value);
            } else if (key.equals("offset")) {
                offset = Integer.parseInt(value);
            }
        }
        List<String> asked = Arrays.asList(words.trim().split("\\s+"));
        JSONArray index = new JSONArray(new String(Files.readAllBytes(new File(root, "index.json").toPath()), StandardCharsets.UTF_8));
        JSONArray data = new JSONArray();
        int found = 0;
        for (int i = 0; i < index.length(); i++) {
            JSONObject entry = index.getJSONObject(i);
            JSONArray tags = entry.getJSONArray("tags");
            boolean match = false;
            for (int t = 0; t < tags.length() && !match; t++) {
                match = asked.contains(tags.getString(t));
            }
            if (!match) {
                continue;
            }
            if (found++ < offset || data.length() >= limit) {
                continue;
            }
            String id = entry.getString("id");
            // Every rendition is reported as 40 by 30 whatever the GIF's real size, and only
            // fixed_width and original are given. The service returns many renditions, each with
            // its own dimensions.
            JSONObject image = new JSONObject().put("url", baseUrl + "media/" + id + ".gif").put("width", 40).put("height", 30);
            data.put(new JSONObject().put("type", "gif").put("id", id).put("url", baseUrl + "media/" + id + ".gif")
                    .put("images", new JSONObject().put("fixed_width", image).put("original", image)));
        }
        return new JSONObject().put("data", data)
                .put("pagination", new JSONObject().put("total_count", found).put("count", data.length()).put("offset", offset))
                .put("meta", new JSONObject().put("status", 200).put("msg", "OK").put("response_id", "stand-in"))
                .toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
