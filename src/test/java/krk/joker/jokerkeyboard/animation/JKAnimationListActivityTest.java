/*
 * Robolectric tests of the animation list screen backed by the content server. Each test waits for
 * the list to load, taps an item and waits until its zip is downloaded and unzipped into a folder
 * under the base directory, or until the download fails. The first test also checks that the
 * folder becomes the enabled theme's animation path and that the keyboard gains an animation view.
 * The static JKAnimationListActivity.downloadInProgress flag is shared across tests and is waited
 * on until it is false.
 */
package krk.joker.jokerkeyboard.animation;

import static krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;

import contentserver.ContentServer;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.custom_views.JKMySimAnimView;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JKAnimationListActivityTest {

    @Test
    public void listsTheServersAnimationsAndUnzipsATappedOneIntoTheBaseFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set up before the activity is built, because building it starts loading the list.
        ContentServer.writeBaseUrl(app);
        // Granted so the download and unzip can write under the base directory.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Applying an animation tells the running keyboard, which shows it over its keys.
        final ViewGroup keyboard = Robolectric.buildService(LatinIME.class).create().get().onCreateInputView().findViewById(R.id.keyboard_frame);
        final JKAnimationListActivity activity = Robolectric.buildActivity(JKAnimationListActivity.class).setup().get();
        // Loading is asynchronous, so more than one entry means the server's list has arrived.
        idleUntil(() -> activity.animations.size() > 1);

        // Three entries are expected, with rain at position 1, the item tapped below.
        assertEquals(3, activity.animations.size());
        assertEquals("rain", activity.animations.get(1).getName());

        final File folder = new File(AppPaths.getBaseDir() + "/rain");
        // Removes a folder left by an earlier run, so 1.png can only come from this download.
        if (folder.isDirectory()) {
            for (File old : folder.listFiles()) {
                old.delete();
            }
            folder.delete();
        }
        final RecyclerView list = activity.findViewById(R.id.rv_list);
        // Holders exist only after the list has laid out, so the test waits before clicking the
        // image.
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        // The folder appears while unzipping is still running, so the test also waits for the
        // static flag to clear.
        idleUntil(() -> folder.isDirectory() && !JKAnimationListActivity.downloadInProgress);

        assertTrue(new File(folder, "1.png").exists());
        String themeId = MyKeyboardApplication.getKeyboardThemeFactory(activity).getEnabledAddOn().getId().toString();
        // Wrapping the path in File normalizes its separators before it is compared with the
        // folder's path.
        assertEquals(folder.getPath(), new File(AddOnFileWriter.getAnimationPath(activity, themeId)).getPath());
        // The applied animation view is added as the keyboard frame's last child.
        assertTrue(keyboard.getChildAt(keyboard.getChildCount() - 1) instanceof JKMySimAnimView);
    }

    /** A pack whose name differs from its file's name is unzipped from the file it downloaded to. */
    @Test
    public void aPackNamedOtherThanItsFileIsUnzipped() throws Exception {
        final JKAnimationListActivity activity = openList();
        JKSoundThemeModel rain = activity.animations.get(1);
        // Keeps the preview and file path but renames the item, so the expected rain folder must
        // come from the downloaded file, not from the display name.
        activity.animations.set(1, new JKSoundThemeModel("Rain drops", rain.getPreview(), rain.getFilePath()));
        final File folder = new File(AppPaths.getBaseDir() + "/rain");
        new File(folder, "1.png").delete();
        folder.delete();
        tap(activity, 1);
        idleUntil(() -> folder.isDirectory() && !JKAnimationListActivity.downloadInProgress);

        assertTrue(new File(folder, "1.png").exists());
        // No rain.zip is left in the base directory after the unzip.
        assertFalse(new File(AppPaths.getBaseDir() + "/rain.zip").exists());
    }

    /** A download the server refuses hides the item's progress and says so. */
    @Test
    public void aFailedDownloadHidesTheProgressAndSaysSo() throws Exception {
        final JKAnimationListActivity activity = openList();
        JKSoundThemeModel rain = activity.animations.get(1);
        // Pointing the item at gone.zip, a file the server refuses, drives the failure path.
        activity.animations.set(1, new JKSoundThemeModel("gone", rain.getPreview(), rain.getFilePath().replace("rain.zip", "gone.zip")));
        RecyclerView.ViewHolder holder = tap(activity, 1);
        // The toast appears asynchronously, so the test waits for any toast text.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.progress_download).getVisibility());
        // The static flag is cleared on failure as well as on success.
        assertFalse(JKAnimationListActivity.downloadInProgress);
    }

    /**
     * Repeats the first test's setup without keeping the keyboard frame; the input view is still
     * created so a keyboard exists, and the returned activity already has its list loaded.
     */
    private static JKAnimationListActivity openList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildService(LatinIME.class).create().get().onCreateInputView();
        final JKAnimationListActivity activity = Robolectric.buildActivity(JKAnimationListActivity.class).setup().get();
        idleUntil(() -> activity.animations.size() > 1);
        return activity;
    }

    /**
     * Waits for the holder at the given position to be bound, clicks its image to start the
     * download and returns the holder so its progress view can be checked.
     */
    private static RecyclerView.ViewHolder tap(JKAnimationListActivity activity, final int position) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.rv_list);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(R.id.iv_image).performClick();
        return holder;
    }
}
