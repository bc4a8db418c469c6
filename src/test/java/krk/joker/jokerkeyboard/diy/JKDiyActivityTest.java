package krk.joker.jokerkeyboard.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

import krk.joker.jokerkeyboard.AppPaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import krk.joker.jokerkeyboard.R;

/** The DIY editor opened the way the main screen opens it, for a new theme. */
@RunWith(RobolectricTestRunner.class)
public class JKDiyActivityTest {

    @Test
    public void newThemeOpensEditorAndStoresPickedTextColor() throws Exception {
        // Picasso's provider gets its context from the installed app; here it is handed over.
        com.squareup.picasso.Picasso.setSingletonInstance(
                new com.squareup.picasso.Picasso.Builder(RuntimeEnvironment.getApplication()).build());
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

        // The editor shows the keyboard preview with its tab pager, not the preview-only panel.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_keyboard).getVisibility());
        assertNotNull(activity.findViewById(R.id.viewPager));

        // A colour picked on the colour tab is stored as the theme's text colour.
        activity.applyTextColor(0xFF2196F3);
        assertEquals(0xFF2196F3, DiyConstants.tmpThemeModel.textColor);
    }
}
