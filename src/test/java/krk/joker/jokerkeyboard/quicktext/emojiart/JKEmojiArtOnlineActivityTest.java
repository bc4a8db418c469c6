/*
 * Runs the online emoji-art activity against the content server and checks that it lists the
 * server's two packs with smiles first. It then taps the first pack and waits until the pack's
 * json has been unzipped into the emoji-art folder.
 */
package krk.joker.jokerkeyboard.quicktext.emojiart;

import static krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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

@RunWith(RobolectricTestRunner.class)
public class JKEmojiArtOnlineActivityTest {

    @Test
    public void listsTheServersPacksAndUnzipsATappedOneIntoTheEmojiArtFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        final JKEmojiArtOnlineActivity activity = Robolectric.buildActivity(JKEmojiArtOnlineActivity.class).setup().get();
        idleUntil(() -> activity.arts.size() > 0);

        assertEquals(2, activity.arts.size());
        assertEquals("smiles", activity.arts.get(0).getName());

        // The files go before their folder because File.delete removes only empty directories.
        // Deleting them makes the wait below detect a fresh unzip rather than files left over from
        // before.
        final File json = new File(AppPaths.getEmojiArtPath() + "/smiles/smiles.json");
        json.delete();
        new File(AppPaths.getEmojiArtPath() + "/smiles/smiles.png").delete();
        new File(AppPaths.getEmojiArtPath() + "/smiles").delete();
        final RecyclerView list = activity.findViewById(R.id.rv_list);
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        // The json can appear before the activity finishes, so the wait also needs the static
        // downloading flag cleared.
        idleUntil(() -> json.exists() && !JKEmojiArtOnlineActivity.isDownloading);

        // The keyboard's emoji art tab reads the pack's "artInfo" ids from this file.
        assertTrue(krk.joker.jokerkeyboard.diy.NetworkUtils.readFile(json.getPath()).contains("artInfo"));
    }
}
