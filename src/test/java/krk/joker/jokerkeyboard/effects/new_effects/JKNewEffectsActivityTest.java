package krk.joker.jokerkeyboard.effects.new_effects;

import static krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import contentserver.ContentServer;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyPrefs;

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

        assertEquals(3, activity.effects.size());
        assertEquals("spark", activity.effects.get(1).getName());

        final File file = new File(AppPaths.getEffectsDirPath() + "/spark.json");
        file.delete();
        final RecyclerView list = activity.findViewById(R.id.rv_list);
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        idleUntil(() -> file.exists() && !JKNewEffectsActivity.isDownloading);

        assertTrue(file.length() > 0);
        assertEquals("spark", DiyPrefs.getString(activity, "effect_new_path_tmp"));
    }
}
