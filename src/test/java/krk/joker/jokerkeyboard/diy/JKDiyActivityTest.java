package krk.joker.jokerkeyboard.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;

/** The DIY editor opened the way the main screen opens it, for a new theme. */
@RunWith(RobolectricTestRunner.class)
public class JKDiyActivityTest {

    @Test
    public void newThemeOpensEditorAndStoresPickedTextColor() throws Exception {
        JKDiyActivity activity = openNewTheme();

        // The editor shows the keyboard preview with its tab pager, not the preview-only panel.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_keyboard).getVisibility());
        assertNotNull(activity.findViewById(R.id.viewPager));

        // A colour picked on the colour tab is stored as the theme's text colour.
        activity.applyTextColor(0xFF2196F3);
        assertEquals(0xFF2196F3, DiyConstants.tmpThemeModel.textColor);
    }

    @Test
    public void saveAsksForAnEditUntilATabChangesSomething() throws Exception {
        JKDiyActivity activity = openNewTheme();
        activity.findViewById(R.id.save_rel).performClick();
        assertEquals("Edit Something...!", ShadowToast.getTextOfLatestToast());

        // Moving the sparkle page's transparency bar is an edit: save goes on (to the keyboard
        // picker, as the phone's own keyboard is the chosen one here).
        ShadowToast.reset();
        android.provider.Settings.Secure.putString(activity.getContentResolver(),
                android.provider.Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
        ArrayList<JKCustomBgTitle> titles = new ArrayList<>();
        titles.add(new JKCustomBgTitle("SPARKLE", "from_sparkle"));
        JKDiyActivity.setupBackgroundPages(titles);
        View page = JKDiyActivity.soundAdapter.getView(0, null, new GridView(activity));
        ((SeekBar) page.findViewById(R.id.sparkle_trans_seekBar)).setProgress(50);
        activity.findViewById(R.id.save_rel).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static JKDiyActivity openNewTheme() throws Exception {
        // Frames come every few milliseconds of the clock, as on a phone, so the looper can idle
        // while the sparkles play.
        ShadowChoreographer.setPaused(true);
        // Picasso's provider gets its context when the app's process starts, as on a phone.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "krk.joker.jokerkeyboard.com.squareup.picasso");
        // The default DIY theme as ThemeCopyTask unpacks it from the app's assets.
        File themeDir = new File(AppPaths.getDefaultThemeDir());
        themeDir.mkdirs();
        try (FileWriter w = new FileWriter(new File(themeDir, "theme.json"))) {
            w.write("{\"keyTextColor\":\"#FFFFFF\",\"keyPreviewTextColor\":\"#000000\",\"topMenuColor\":\"#FFFFFF\",\"colorSuggested\":\"#FFFFFF\",\"KeyTrans\":255,\"TopTrans\":255,\"SparkleTrans\":255,\"AnimationTrans\":255,\"FallingTrans\":255}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JKDiyActivity.class);
        intent.putExtra("thmeEdit", false);
        intent.putExtra("isFromKb", false);
        JKDiyActivity activity = Robolectric.buildActivity(JKDiyActivity.class, intent).setup().get();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }
}
