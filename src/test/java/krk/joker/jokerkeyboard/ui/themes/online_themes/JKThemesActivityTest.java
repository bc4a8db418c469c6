package krk.joker.jokerkeyboard.ui.themes.online_themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;

import contentserver.ContentServer;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JKThemesActivityTest {

    @Test
    public void showsTheServersThemesInCoverFlowAndTabsAndATappedOneOpensItsDetails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        final JKThemesActivity activity = Robolectric.buildActivity(JKThemesActivity.class).setup().get();
        JKSoundListActivityTest.idleUntil(() -> activity.coverFlowAdapter != null
                && activity.fancyFragment.adapter != null && activity.animatedFragment.adapter != null
                && activity.fancyFragment.recyclerView.getChildCount() > 0);

        assertEquals(2, activity.coverFlowAdapter.getCount());
        assertEquals("Pink Love", activity.fancyFragment.themes.get(1).getName());
        assertEquals(2, activity.simpleFragment.adapter.getItemCount());
        assertTrue(activity.themeItems.get(0).getPreviewUrl().endsWith("themes/neon_blue_preview.png"));

        activity.fancyFragment.recyclerView.getChildAt(1).findViewById(R.id.rlview).performClick();
        JKSoundListActivityTest.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }
}
