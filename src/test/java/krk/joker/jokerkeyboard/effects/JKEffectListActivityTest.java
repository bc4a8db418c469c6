/*
 * Runs the effects list against the content server with storage permission granted. After the list
 * loads with an off item ahead of the server's effects, tapping fire downloads and unpacks it into
 * a folder under the base path. The test checks the unpacked file and that the effect path stored
 * for the enabled theme names that folder. It then opens the new effects screen to check that the
 * temporary new-effect preference is empty.
 */
package krk.joker.jokerkeyboard.effects;

import static krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import contentserver.ContentServer;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.effects.new_effects.JKNewEffectsActivity;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class JKEffectListActivityTest {

    @Test
    public void listsTheServersEffectsAndUnzipsATappedOneIntoTheBaseFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final JKEffectListActivity activity = Robolectric.buildActivity(JKEffectListActivity.class).setup().get();
        // More than one entry means the server's effects have joined the off item.
        idleUntil(() -> activity.effects.size() > 1);

        // The off item leads the server's two effects.
        assertEquals(3, activity.effects.size());
        assertEquals("fire", activity.effects.get(1).getName());

        // Any earlier copy is emptied and removed, so the directory check below passes only after
        // a fresh unpack.
        final File folder = new File(AppPaths.getBasePath() + "/fire");
        if (folder.isDirectory()) {
            for (File old : folder.listFiles()) {
                old.delete();
            }
            folder.delete();
        }
        final RecyclerView list = activity.findViewById(R.id.rv_list);
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        // Waiting only for the folder could see it while files are still being written, so the
        // static downloadInProgress flag must be clear too.
        idleUntil(() -> folder.isDirectory() && !JKEffectListActivity.downloadInProgress);

        assertTrue(new File(folder, "1.png").exists());
        // The effect path is stored per theme id, so the enabled theme's id is looked up first.
        String themeId = MyKeyboardApplication.getKeyboardThemeFactory(activity).getEnabledAddOn().getId().toString();
        // Both sides go through File, which collapses a doubled separator: with a base path ending
        // in "/", base + "/fire" still compares equal.
        assertEquals(folder.getPath(), new File(AddOnFileWriter.getEffectPath(activity, themeId)).getPath());

        // The new effects screen opens after it, with no new effect ticked.
        final JKNewEffectsActivity newEffects = Robolectric.buildActivity(JKNewEffectsActivity.class).setup().get();
        idleUntil(() -> newEffects.effects.size() > 1);
        // Opening the new effects screen must leave the temporary preference at the empty string.
        assertEquals("", DiyPrefs.getString(activity, "effect_new_path_tmp"));
    }
}
