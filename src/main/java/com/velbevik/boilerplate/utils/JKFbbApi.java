package com.velbevik.boilerplate.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import krk.joker.jokerkeyboard.diy.DiyConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client of the image editor's API on the content server. The server's address is the app's
 * base URL setting ({@link DiyConstants#BASE_URL_KEY} in the default SharedPreferences), kept in
 * {@link #BASE_URL}; relative image urls in the answers are appended to it.
 *
 * A request posts its payload as JSON to the endpoint's path under the base URL and expects a
 * JSON object back; the request's callbacks run on the main thread.
 */
public class JKFbbApi {

    /**
     * The content server's base URL, ending with "/" (or "" when the setting is not there). Read
     * from the setting when this class loads and again on every {@link #execute}.
     */
    public static String BASE_URL = readBaseUrl();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public enum ApiEndpoints {
        /** The background frame categories of the editor: {"version", "backgroundFrameCategories"}. */
        GET_ALL_BACKGROUND_FRAMES_DATA("api/background_frames.json");

        private final String path;

        ApiEndpoints(String path) {
            this.path = path;
        }

        /** The endpoint's path below the base URL. */
        public String getPath() {
            return path;
        }
    }

    /**
     * One call: where it goes, what it sends, and what is told of the answer.
     */
    public interface ApiRequest {
        ApiEndpoints getApiRequestEndPoint();

        /** The JSON object posted as the request body. */
        JSONObject getApiRequestPayloadConfig() throws JSONException;

        /** Called once the call has ended, after onApiRequestDone or onApiRequestError. */
        void onApiRequestAlways(String endpoint);

        /** The server's answer, a JSON object. */
        void onApiRequestDone(JSONObject res);

        /** The call failed: no answer, an HTTP status other than 200, or an answer that is not a JSON object. */
        void onApiRequestError(String error);
    }

    /**
     * A running call. Once cancelled, none of its request's callbacks run.
     */
    public static class ApiCall {
        private volatile boolean cancelled;
        private volatile HttpURLConnection connection;

        public void cancel() {
            cancelled = true;
            HttpURLConnection c = connection;
            if (c != null) {
                c.disconnect();
            }
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }

    /**
     * Starts the call on the background executor and returns at once.
     */
    public static ApiCall execute(final ApiRequest request) {
        BASE_URL = readBaseUrl();
        final String url = BASE_URL + request.getApiRequestEndPoint().getPath();
        final ApiCall call = new ApiCall();
        PreferredExecutorTask.TaskExecutors.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject result = null;
                String error = null;
                try {
                    String payload = request.getApiRequestPayloadConfig().toString();
                    result = new JSONObject(post(call, url, payload));
                } catch (IOException | JSONException e) {
                    error = url + " : " + e;
                }
                final JSONObject res = result;
                final String err = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCancelled()) {
                            return;
                        }
                        if (res != null) {
                            request.onApiRequestDone(res);
                        } else {
                            request.onApiRequestError(err);
                        }
                        request.onApiRequestAlways(url);
                    }
                });
            }
        });
        return call;
    }

    private static String post(ApiCall call, String url, String payload) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        call.connection = connection;
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The base URL setting of the running app, with a trailing "/" added when missing. */
    private static String readBaseUrl() {
        Context context = currentApplication();
        if (context == null) {
            return "";
        }
        String url = PreferenceManager.getDefaultSharedPreferences(context).getString(DiyConstants.BASE_URL_KEY, "");
        if (url.length() > 0 && !url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
