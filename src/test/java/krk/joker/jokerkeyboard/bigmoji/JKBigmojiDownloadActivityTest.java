/*
 * Robolectric tests of the bigmoji download screen. One test points it at the local content
 * server, clicks download, and waits until the repository holds rows and the activity's
 * isDownloading flag has dropped; it then checks lookup by emoji. The other test stores a base URL
 * on a port nobody listens on and checks the screen goes back to its idle state. In both tests the
 * base URL is written before the activity is built.
 */
package krk.joker.jokerkeyboard.bigmoji;

import static krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import contentserver.ContentServer;

import java.net.ServerSocket;

import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyPrefs;

import krk.joker.jokerkeyboard.search.BigmojiRepo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JKBigmojiDownloadActivityTest {

    @Test
    public void downloadsThePackSoItsBigmojiIsFoundByItsEmoji() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        final JKBigmojiDownloadActivity activity = Robolectric.buildActivity(JKBigmojiDownloadActivity.class).setup().get();
        final BigmojiRepo repo = new BigmojiRepo(app);
        activity.downloadButton.performClick();
        // The wait needs both conditions, so the assertions can't run while the activity is still
        // finishing its download and updating its views.
        idleUntil(() -> repo.getCount() > 0 && !activity.isDownloading);

        assertEquals(View.VISIBLE, activity.label.getVisibility());
        // A known emoji must be found, and an arbitrary string must give null, not a fallback.
        assertNotNull(repo.findByEmoji("\uD83D\uDE00"));
        assertNull(repo.findByEmoji("no such emoji"));
    }

    @Test
    public void aServerThatDoesNotAnswerGivesTheDownloadButtonBackAndLetsTheUserLeave() throws Exception {
        // Port 0 lets the system pick a free port. Closing the socket at once leaves a port that
        // refuses connections, so the download fails rather than waits.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Application app = RuntimeEnvironment.getApplication();
        DiyPrefs.putString(app, DiyConstants.BASE_URL_KEY, "http://127.0.0.1:" + closedPort + "/");
        final JKBigmojiDownloadActivity activity = Robolectric.buildActivity(JKBigmojiDownloadActivity.class).setup().get();
        activity.downloadButton.performClick();
        // The flag is true right after the click, so the wait below shows that the failure reset
        // it, not that it was never set.
        assertTrue(activity.isDownloading);
        idleUntil(() -> !activity.isDownloading);

        assertEquals(View.VISIBLE, activity.downloadButton.getVisibility());
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        // A failed download stores nothing, and back still finishes the activity.
        assertEquals(0, new BigmojiRepo(app).getCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
