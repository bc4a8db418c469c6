/*
 * Checks that the theme search screen shows the test server's categories as chips, and that
 * tapping one loads the themes under it into a visible result list.
 */
package krk.joker.jokerkeyboard.ui.themes;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import contentserver.ContentServer;

import java.util.Arrays;
import java.util.HashSet;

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
        // Waits until the server's categories have been turned into chips.
        JKSoundListActivityTest.idleUntil(() -> activity.chipCloud.getChildCount() > 0);

        // The screen shuffles its categories, so only the set is fixed.
        assertEquals(new HashSet<>(Arrays.asList("Neon", "Love")), new HashSet<>(activity.tagNames));
        // The chip at Love's index in tagNames is tapped, so chip order must follow tagNames.
        activity.chipCloud.getChildAt(activity.tagNames.indexOf("Love")).performClick();
        JKSoundListActivityTest.idleUntil(() -> activity.results.size() > 0);

        // Only one server theme, Pink Love, falls under Love.
        assertEquals(1, activity.results.size());
        assertEquals("Pink Love", activity.results.get(0).name);
        assertEquals(View.VISIBLE, activity.resultList.getVisibility());
    }
}
