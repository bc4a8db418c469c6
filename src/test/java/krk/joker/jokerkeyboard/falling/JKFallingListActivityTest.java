package krk.joker.jokerkeyboard.falling;

import static krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import contentserver.ContentServer;

import java.io.File;

import com.android.inputmethod.latin.LatinIME;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.custom_views.JKMySnowLayout;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class JKFallingListActivityTest {

    @Test
    public void listsTheServersFallingsAndUnzipsATappedOneIntoTheBaseFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Applying a falling tells the running keyboard, which shows it over its keys.
        // The layers go over the keys: into the frame that holds the key view.
        final ViewGroup keyboard = (ViewGroup) Robolectric.buildService(LatinIME.class).create().get().onCreateInputView()
                .findViewById(R.id.keyboard_view).getParent();
        final JKFallingListActivity activity = Robolectric.buildActivity(JKFallingListActivity.class).setup().get();
        idleUntil(() -> activity.fallings.size() > 1);

        assertEquals(3, activity.fallings.size());
        assertEquals("snow", activity.fallings.get(1).getName());

        final File folder = new File(AppPaths.getBaseDir() + "/snow");
        if (folder.isDirectory()) {
            for (File old : folder.listFiles()) {
                old.delete();
            }
            folder.delete();
        }
        final RecyclerView list = activity.findViewById(R.id.rv_list);
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        idleUntil(() -> folder.isDirectory() && !JKFallingListActivity.isDownloading);

        assertTrue(new File(folder, "1.png").exists());
        String themeId = MyKeyboardApplication.getKeyboardThemeFactory(activity).getEnabledAddOn().getId().toString();
        assertEquals(folder.getPath(), new File(AddOnFileWriter.getFallingUri(activity, themeId)).getPath());
        assertTrue(keyboard.getChildAt(keyboard.getChildCount() - 1) instanceof JKMySnowLayout);
    }
}
