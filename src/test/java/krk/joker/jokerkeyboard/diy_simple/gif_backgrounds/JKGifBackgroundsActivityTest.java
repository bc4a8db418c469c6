/*
 * Runs the GIF backgrounds screen against the content server, whose base URL writeBaseUrl stores,
 * with storage permission granted. The test waits for the two listed GIFs and taps the first one
 * to download it to a fixed file. It then taps the same item again, so the activity saves the
 * file's path in the "simple_gif_bg" default preference and finishes with RESULT_OK.
 */
package krk.joker.jokerkeyboard.diy_simple.gif_backgrounds;

import static krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import contentserver.ContentServer;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class JKGifBackgroundsActivityTest {

    @Test
    public void listsTheServersGifsAndATappedOneBecomesTheSimpleGifBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final JKGifBackgroundsActivity activity = Robolectric.buildActivity(JKGifBackgroundsActivity.class).setup().get();
        idleUntil(() -> activity.gifs.size() == 2);
        assertEquals("Rain", activity.gifs.get(0).getName());

        final File big = new File(AppPaths.getBasePath() + "DIYGIFBackground/Rain_big.gif");
        // Deleted first, so the isFile check below can only pass if this run's download wrote the
        // file.
        big.delete();
        final RecyclerView list = activity.findViewById(R.id.rv_list);
        // The holder is null until the recycler has bound position 0, so the tap waits for it.
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gif_imageView1).performClick();
        // Both conditions are needed: the item's isDownloaded flag, and the static isDownloading
        // flag being clear, so no download is still writing when the file is checked.
        idleUntil(() -> activity.gifs.get(0).isDownloaded && !JKGifBackgroundsActivity.isDownloading);
        assertTrue(big.isFile());

        // A tap on the downloaded GIF hands its path to the editor ("simple_gif_bg", request 101).
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gif_imageView1).performClick();
        idleUntil(activity::isFinishing);
        // The empty default means the assert fails if the preference was never written.
        assertEquals(big.getPath(), PreferenceManager.getDefaultSharedPreferences(app).getString("simple_gif_bg", ""));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }
}
