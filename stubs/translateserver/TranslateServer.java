/*
 * Stand-in for the outside translation and transliteration web services (Google's
 * translate_a/single and inputtools request endpoints). A small HTTP server on 127.0.0.1 answering
 * in the shapes the callers parse:
 *  - GET  /translate_a/single?sl=<from>&tl=<to>&q=<text>   (JKTranslatorView) answers
 *         [[["<translation>","<text>",null,null]],null,"<from>"]; each word is looked up in a
 *         small English / French / Spanish / German / Hindi word table (through English), and a
 *         word it lacks stays as it is;
 *  - POST /request  form itc=<input tools code>&text=<word>  (TransliterationManager) answers
 *         ["SUCCESS",[["<word>",["<candidate>",...]]]]; for hi-t-i0-und the Latin word is written
 *         in Devanagari (a word table, else letter by letter), other codes give the word back.
 * Anything else is 404. writeBaseUrl points the app's settings at this server: the translator's
 * "translate_url" and TransliterationManager's service URL.
 */
package translateserver;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velbevik.image_editor.utils.TransliterationManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class TranslateServer {
    /** The translator's preference key of its service URL. */
    public static final String TRANSLATE_URL_KEY = "translate_url";

    private static final String[] LANGS = {"en", "fr", "es", "de", "hi"};
    private static final String[][] WORDS = {
            {"hello", "bonjour", "hola", "hallo", "नमस्ते"},
            {"world", "monde", "mundo", "welt", "दुनिया"},
            {"good", "bon", "bueno", "gut", "अच्छा"},
            {"morning", "matin", "mañana", "morgen", "सुबह"},
            {"night", "nuit", "noche", "nacht", "रात"},
            {"thank", "merci", "gracias", "danke", "धन्यवाद"},
            {"you", "vous", "tú", "du", "आप"},
            {"friend", "ami", "amigo", "freund", "दोस्त"},
            {"love", "amour", "amor", "liebe", "प्यार"},
            {"water", "eau", "agua", "wasser", "पानी"},
            {"yes", "oui", "sí", "ja", "हाँ"},
            {"no", "non", "no", "nein", "नहीं"},
            {"cat", "chat", "gato", "katze", "बिल्ली"},
            {"dog", "chien", "perro", "hund", "कुत्ता"},
    };
    private static final Map<String, String> HINDI_WORDS = new HashMap<>();
    private static final String[][] HINDI_LETTERS = {
            {"aa", "आ"}, {"ee", "ई"}, {"oo", "ऊ"}, {"ai", "ऐ"}, {"au", "औ"},
            {"kh", "ख"}, {"gh", "घ"}, {"ch", "च"}, {"jh", "झ"}, {"th", "थ"}, {"dh", "ध"}, {"ph", "फ"},
            {"bh", "भ"}, {"sh", "श"},
            {"a", "अ"}, {"i", "इ"}, {"u", "उ"}, {"e", "ए"}, {"o", "ओ"},
            {"k", "क"}, {"g", "ग"}, {"j", "ज"}, {"t", "त"}, {"d", "द"}, {"n", "न"}, {"p", "प"},
            {"b", "ब"}, {"m", "म"}, {"y", "य"}, {"r", "र"}, {"l", "ल"}, {"v", "व"}, {"w", "व"},
            {"s", "स"}, {"h", "ह"}, {"f", "फ"}, {"z", "ज़"}, {"q", "क"}, {"x", "क्स"}, {"c", "क"},
    };

    static {
        HINDI_WORDS.put("namaste", "नमस्ते");
        HINDI_WORDS.put("nmaste", "नमस्ते");
        HINDI_WORDS.put("dost", "दोस्त");
        HINDI_WORDS.put("pyar", "प्यार");
        HINDI_WORDS.put("pani", "पानी");
        HINDI_WORDS.put("bharat", "भारत");
        HINDI_WORDS.put("dhanyavad", "धन्यवाद");
    }

    private static HttpServer server;
    private static String baseUrl;

    /** Starts the server once per process on a free port; returns e.g. "http://127.0.0.1:40123/". */
    public static synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            baseUrl = null;
        }
    }

    /** Starts the server if needed and points the translator and the transliterator at it. */
    public static String writeBaseUrl(Context context) throws IOException {
        String url = start();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(TRANSLATE_URL_KEY, url + "translate_a/single").commit();
        TransliterationManager.setServiceUrl(context, url + "request");
        return url;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        if (path.equals("/translate_a/single")) {
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            String text = query.containsKey("q") ? query.get("q") : "";
            // When sl is "auto", langIndex finds no row for "au", so the text comes back
            // untranslated and "auto" is echoed in the third slot, whereas the real service
            // detects the source language and reports the detected code there.
            String from = query.containsKey("sl") ? query.get("sl") : "en";
            String translation = translate(text, from, query.containsKey("tl") ? query.get("tl") : "en");
            body = "[[[" + JSONObject.quote(translation) + "," + JSONObject.quote(text) + ",null,null]],null,"
                    + JSONObject.quote(from) + "]";
        } else if (path.equals("/request") && "POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), "UTF-8"));
            String word = form.containsKey("text") ? form.get("text") : "";
            String candidate = "hi-t-i0-und".equals(form.get("itc")) ? toDevanagari(word) : word;
            // Exactly one candidate is returned for each word, and form fields other than itc and
            // text are ignored, whereas the real input tools service answers with a list of
            // several candidates.
            JSONArray entry = new JSONArray().put(word).put(new JSONArray().put(candidate));
            body = new JSONArray().put("SUCCESS").put(new JSONArray().put(entry)).toString();
        } else {
            byte[] notFound = "not found".getBytes("UTF-8");
            exchange.sendResponseHeaders(404, notFound.length);
            exchange.getResponseBody().write(notFound);
            return;
        }
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
    }

    /** Word by word through the table; the language codes are cut to their first two letters. */
    static String translate(String text, String from, String to) {
        int src = langIndex(from);
        int dst = langIndex(to);
        StringBuilder sb = new StringBuilder();
        // Tokens are split only at whitespace, so a word with punctuation attached, such as
        // "hello,", matches no row and stays as it is, unlike the real service, which translates
        // whole sentences whatever their punctuation.
        for (String token : text.split("(?<=\\s)|(?=\\s)")) {
            String translated = token;
            if (src >= 0 && dst >= 0 && !token.trim().isEmpty()) {
                for (String[] row : WORDS) {
                    if (row[src].equalsIgnoreCase(token)) {
                        translated = row[dst];
                        break;
                    }
                }
            }
            sb.append(translated);
        }
        return sb.toString();
    }

    private static int langIndex(String code) {
        String lang = code.length() > 2 ? code.substring(0, 2) : code;
        for (int i = 0; i < LANGS.length; i++) {
            if (LANGS[i].equalsIgnoreCase(lang)) {
                return i;
            }
        }
        return -1;
    }

    static String toDevanagari(String word) {
        String lower = word.toLowerCase(Locale.ENGLISH);
        if (HINDI_WORDS.containsKey(lower)) {
            return HINDI_WORDS.get(lower);
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < lower.length()) {
            String match = null;
            for (String[] pair : HINDI_LETTERS) {
                if (lower.startsWith(pair[0], i)) {
                    match = pair[0];
                    sb.append(pair[1]);
                    break;
                }
            }
            if (match == null) {
                sb.append(lower.charAt(i));
                i++;
            } else {
                i += match.length();
            }
        }
        return sb.toString();
    }

    private static Map<String, String> parseForm(String raw) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return form;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
