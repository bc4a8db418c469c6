/*
 * Starts a JDK HTTP server on a free loopback port that serves a version list and a pack json, and
 * points the app's base URL preference at it. It then writes an older package.json into the pack
 * folder and starts the download service. The test polls the pack info on disk until the service
 * has replaced version 1 with version 2, or until 10 s pass.
 */
package krk.joker.jokerkeyboard.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import joker.jokerkeyboard.ui.sticker.StickerAddOn;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.utils.StickerFileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /**
     * Kept in a field so tearDown can stop the server even after a failed assertion.
     */
    private HttpServer server;

    /**
     * Drains the request body before replying, then sends status 200 with the exact UTF-8 byte
     * length so the client reads a fixed-length body.
     */
    private static void serve(HttpServer server, String path, String body) {
        server.createContext(path, exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @After
    public void tearDown() {
        // The null check covers a test that failed before the server was created. stop(0) returns
        // without waiting for open exchanges.
        if (server != null) server.stop(0);
    }

    @Test
    public void stickerSyncFetchesTheNewerPackJsonIntoThePackFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose any free port, which is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The listed pack is version 2, newer than the version 1 written to disk below, and its
        // json_url points back at this server.
        String newer = "{\"id\":7,\"name\":\"Cats\",\"version\":2,\"json_url\":\"" + base + "pack7.json\",\"stickers\":[]}";
        serve(server, "/stickerpack/versions/", "[" + newer + "]");
        serve(server, "/pack7.json", newer);
        server.start();
        // commit writes synchronously, so the base URL is stored before the service starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(DiyConstants.BASE_URL_KEY, base).commit();

        File dir = new File(StickerFileUtils.getStickerBaseDir(app), "7");
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "package.json"))) {
            w.write("{\"id\":7,\"name\":\"Cats\",\"version\":1,\"stickers\":[]}");
        }

        Robolectric.buildService(DownloadService.class, new Intent(app, DownloadService.class)).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 10000;
        StickerAddOn pack = StickerFileUtils.readPackInfo(dir);
        // A half-written package.json reads as no pack.
        while ((pack == null || pack.getCategory().getVersion() != 2) && System.currentTimeMillis() < end) {
            // Idling the main looper runs any work the service posts back to the main thread.
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            pack = StickerFileUtils.readPackInfo(dir);
        }
        assertEquals(2, pack.getCategory().getVersion());
    }
}
