package krk.joker.jokerkeyboard.ui.themes;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import contentserver.ContentServer;

import java.util.Arrays;

import krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JKSearchThemeActivityTest {

    @Test
    public void offersTheServersCategoriesAndFindsTheThemesOfATappedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        final JKSearchThemeActivity activity = Robolectric.buildActivity(JKSearchThemeActivity.class).setup().get();
        JKSoundListActivityTest.idleUntil(() -> activity.chipCloud.getChildCount() > 0);

        assertEquals(Arrays.asList("Neon", "Love"), activity.tagNames);
        activity.chipCloud.getChildAt(1).performClick();
        JKSoundListActivityTest.idleUntil(() -> activity.results.size() > 0);

        assertEquals(1, activity.results.size());
        assertEquals("Pink Love", activity.results.get(0).name);
        assertEquals(View.VISIBLE, activity.resultList.getVisibility());
    }
}
