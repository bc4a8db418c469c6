/*
 * Checks that the sound list screen shows the test content server's sounds after the built-in
 * entries, and that tapping a sound downloads its file into the app's sound folder. The screen's
 * loads finish on other threads, so the class offers idleUntil, which other tests in the document
 * also use to wait for such work.
 */
package krk.joker.jokerkeyboard.sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import contentserver.ContentServer;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class JKSoundListActivityTest {

    /** Runs the main looper until done holds (HTTP replies arrive on other threads), at most 10 s. */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        // Returns as soon as done holds, or silently after 10 s; callers assert afterwards, so a
        // timeout shows as a failed assertion. Each round runs 500 ms of main-looper time, then
        // sleeps 20 ms so other threads can deliver.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
    }

    @Test
    public void listsTheServersSoundsAndDownloadsATappedOneIntoTheSoundFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Points the app at the test content server.
        ContentServer.writeBaseUrl(app);
        // The download writes to external storage, so the permission is granted first.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final JKSoundListActivity activity = Robolectric.buildActivity(JKSoundListActivity.class).setup().get();
        idleUntil(() -> activity.sounds.size() > 2);

        // The off item and the built-in sound lead the server's two sounds.
        assertEquals(4, activity.sounds.size());
        assertEquals("click", activity.sounds.get(2).getName());

        final File file = new File(AppPaths.getSoundDirectory() + "/click.wav");
        // Deleted first, so the later exists check can only pass through a fresh download.
        file.delete();
        final RecyclerView list = activity.findViewById(R.id.rv_sounds);
        idleUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_image).performClick();
        // Waits for the download flag to clear as well, because the file can exist before its
        // writing ends.
        idleUntil(() -> file.exists() && !JKSoundListActivity.isDownloading);

        assertTrue(file.length() > 0);
        // The downloaded file's path is stored in the DIY preferences as sound_path_tmp.
        assertEquals(file.getPath(), krk.joker.jokerkeyboard.diy.DiyPrefs.getString(activity, "sound_path_tmp"));
    }
}
