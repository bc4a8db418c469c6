package krk.joker.jokerkeyboard.diy_simple.image_backgrounds;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import contentserver.ContentServer;

import krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JKBackgroundsActivityTest {

    @Test
    public void showsOneTabPerServerCategoryWithItsBackgrounds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        final JKBackgroundsActivity activity = Robolectric.buildActivity(JKBackgroundsActivity.class).setup().get();
        JKSoundListActivityTest.idleUntil(() -> activity.viewPager.getAdapter() != null);

        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals("Nature", activity.viewPager.getAdapter().getPageTitle(0));
        assertEquals("Sunset", activity.viewPager.getAdapter().getPageTitle(1));
    }
}
