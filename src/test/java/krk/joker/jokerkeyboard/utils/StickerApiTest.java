/*
 * Runs StickerApi and FileOps against a local HTTP server that each test starts on a free loopback
 * port. Under the versions path the server records the method and decoded body of each request and
 * answers with a fixed JSON list. At pack.json it serves a fixed JSON object, and any other path
 * gets the server's 404. StickerApi finds the server through the base URL stored in default shared
 * preferences, so that preference must be written before the call.
 */
package krk.joker.jokerkeyboard.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import krk.joker.jokerkeyboard.diy.DiyConstants;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class StickerApiTest {

    private HttpServer server;
    /**
     * The server's thread writes this value and the test thread reads it, so it is held in an
     * atomic reference.
     */
    private final AtomicReference<String> posted = new AtomicReference<>();

    private String startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/stickerpack/versions/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // The body is URL-decoded so the assertion can compare the JSON as sent, for
                // example versions=[{"id":7,"ver":1}], rather than its percent-encoded form.
                posted.set(exchange.getRequestMethod() + " " + URLDecoder.decode(
                        new String(in.readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            }
            byte[] body = "[{\"id\":7}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/pack.json", exchange -> {
            byte[] body = "{\"ok\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        if (server != null) {
            // A zero delay closes the port at once, before the next test starts its own server.
            server.stop(0);
        }
    }

    @Test
    public void stickerUpdatePostsVersionsToTheBaseUrlSetting() throws Exception {
        String base = startServer();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(DiyConstants.BASE_URL_KEY, base).commit();
        final AtomicReference<String> answer = new AtomicReference<>();

        StickerApi.checkStickerUpdate("[{\"id\":7,\"ver\":1}]", new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                answer.set(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                answer.set("failed: " + t);
            }
        });
        // Waits up to 100 rounds of 50 ms, about 5 seconds. Idling the main looper runs the
        // Retrofit callback, which Robolectric otherwise keeps queued on the main thread.
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("POST versions=[{\"id\":7,\"ver\":1}]", posted.get());
        assertEquals("[{\"id\":7}]", answer.get());
    }

    @Test
    public void downloadFileWritesIntoNewFolderAndDeleteFileRemovesIt() throws Exception {
        String base = startServer();
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stickers/7");
        File target = new File(dir, "package.json");

        // The stickers/7 folder does not exist yet, so downloadFile has to create it.
        assertTrue(FileOps.downloadFile(base + "pack.json", RuntimeEnvironment.getApplication(), target.getPath()));
        assertEquals("{\"ok\":1}", new String(java.nio.file.Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        // The server has no context for this path and answers 404, so the download must return
        // false and leave no file behind.
        assertFalse(FileOps.downloadFile(base + "missing.json", RuntimeEnvironment.getApplication(), new File(dir, "x.json").getPath()));
        assertFalse(new File(dir, "x.json").exists());

        // Deleting the parent stickers folder must also remove the nested 7 folder and the file
        // inside it.
        assertTrue(FileOps.deleteFile(dir.getParent()));
        assertFalse(dir.getParentFile().exists());
    }
}
