/*
 * Tests the new effects screen against the content server with storage permission granted. The
 * first test downloads the spark effect as a JSON file into the effects folder and checks that its
 * bare name is stored in "effect_new_path_tmp". The second creates the keyboard's input view
 * first, then picks glow and starts input, so that the key view loads the picked effect.
 */
package krk.joker.jokerkeyboard.effects.new_effects;

import static krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import contentserver.ContentServer;

import java.io.File;

import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.LatinIME;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy_simple.keyboard_view.JKMainKeyboardView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class JKNewEffectsActivityTest {

    @Test
    public void listsTheServersEffectsAndDownloadsATappedOneIntoTheEffectsFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final JKNewEffectsActivity activity = Robolectric.buildActivity(JKNewEffectsActivity.class).setup().get();
        idleUntil(() -> activity.effects.size() > 1);

        // Three entries, with spark at index 1.
        assertEquals(3, activity.effects.size());
        assertEquals("spark", activity.effects.get(1).getName());

        final File file = new File(AppPaths.getEffectsDirPath() + "/spark.json");
        // Removed first, so exists() below proves this run's download.
        file.delete();
        final RecyclerView list = activity.findViewById(R.id.rv_list);
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        idleUntil(() -> file.exists() && !JKNewEffectsActivity.isDownloading);

        // A non-zero length shows the download wrote content, not just an empty file.
        assertTrue(file.length() > 0);
        // The stored value is the bare name, without folder or ".json".
        assertEquals("spark", DiyPrefs.getString(activity, "effect_new_path_tmp"));
    }

    @Test
    public void aChosenEffectIsLoadedForTheKeysWhenTheKeyboardNextShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The keyboard and its key view exist before the effect is picked, so the change has to
        // reach a keyboard that is already running.
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        final JKMainKeyboardView2 keys = ime.onCreateInputView().findViewById(R.id.keyboard_view);
        final JKNewEffectsActivity activity = Robolectric.buildActivity(JKNewEffectsActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_list);
        idleUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_image).performClick();
        // The preference holding "glow" marks the pick as done before input starts.
        idleUntil(() -> "glow".equals(DiyPrefs.getString(activity, "effect_new_path_tmp")));

        // The key view holds the effect's animations, which a key press plays.
        ime.onStartInputView(new EditorInfo(), false);
        idleUntil(keys::hasEffects);
        assertTrue(keys.hasEffects());
    }
}
