/*
 * Tests the image backgrounds screen against the content server. Once the categories load, the
 * view pager has one page per category, titled in server order. Recreating the activity builds the
 * pages and the first page's list again. Tapping items stores a picture path in the
 * "simple_gif_bg" preference. Each test waits for the pager's adapter to be set before reading
 * pages, and tapFirst waits for the static downloadInProgress flag to drop after each tap.
 */
package krk.joker.jokerkeyboard.diy_simple.image_backgrounds;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.graphics.BitmapFactory;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import contentserver.ContentServer;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class JKBackgroundsActivityTest {

    @Test
    public void showsOneTabPerServerCategoryWithItsBackgrounds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        final JKBackgroundsActivity activity = Robolectric.buildActivity(JKBackgroundsActivity.class).setup().get();
        JKSoundListActivityTest.idleUntil(() -> activity.viewPager.getAdapter() != null);

        // Two categories, in the order the server lists them.
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals("Nature", activity.viewPager.getAdapter().getPageTitle(0));
        assertEquals("Sunset", activity.viewPager.getAdapter().getPageTitle(1));
    }

    @Test
    public void theScreenComesBackWithItsTabsWhenItIsRecreated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        ActivityController<JKBackgroundsActivity> controller = Robolectric.buildActivity(JKBackgroundsActivity.class).setup();
        final JKBackgroundsActivity first = controller.get();
        JKSoundListActivityTest.idleUntil(() -> first.viewPager.getAdapter() != null);

        // After recreate the old activity is gone; the instance from controller.get() has to load
        // its pager and fragments again.
        controller.recreate();
        final JKBackgroundsActivity second = controller.get();
        JKSoundListActivityTest.idleUntil(() -> second.viewPager.getAdapter() != null);
        assertEquals(2, second.viewPager.getAdapter().getCount());
        // The page fragment's recyclerView field can still be null at first, so it is waited for
        // before its items are counted.
        JKSoundListActivityTest.idleUntil(() -> second.fragments.get(0).recyclerView != null);
        assertEquals(2, second.fragments.get(0).recyclerView.getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sunsetOneTappedAfterNatureOneIsTheOrangePicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final JKBackgroundsActivity activity = Robolectric.buildActivity(JKBackgroundsActivity.class).setup().get();
        JKSoundListActivityTest.idleUntil(() -> activity.viewPager.getAdapter() != null);
        // One tap on Nature, then two on Sunset; the preference checked afterwards must name the
        // Sunset picture, not the earlier Nature one.
        tapFirst(activity, 0);
        tapFirst(activity, 1);
        tapFirst(activity, 1);

        String picked = PreferenceManager.getDefaultSharedPreferences(app).getString("simple_gif_bg", "");
        // The saved path is decoded and its top-left pixel compared with the expected ARGB value;
        // native graphics mode lets decodeFile return real pixels.
        assertEquals(0xFFFB8C00, BitmapFactory.decodeFile(picked).getPixel(0, 0));
    }

    /**
     * Taps the image at position 0 of one tab once it is bound, and returns only when no download
     * is marked in progress, so consecutive taps never overlap.
     */
    private static void tapFirst(JKBackgroundsActivity activity, int tab) throws Exception {
        final RecyclerView list = activity.fragments.get(tab).recyclerView;
        JKSoundListActivityTest.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bg_imageView1).performClick();
        JKSoundListActivityTest.idleUntil(() -> !JKBackgroundsActivity.downloadInProgress);
    }
}
