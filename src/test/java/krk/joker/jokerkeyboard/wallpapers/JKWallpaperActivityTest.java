/*
 * Saves an image background through the theme maker activity. It then checks that the wallpaper
 * activity previews that image and, when the set button is pressed, hands the same bitmap to
 * WallpaperManager. The shadow's static field keeps the bitmap passed to setBitmap, so the last
 * assertion reads what was set.
 */
package krk.joker.jokerkeyboard.wallpapers;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy_simple.JKCustomActivity;
import krk.joker.jokerkeyboard.diy_simple.KeyboardPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JKWallpaperActivityTest {

    /** An image background saved in the theme maker: the wallpaper screen shows it and sets it. */
    @Test
    public void showsAndSetsTheBackgroundThatTheKeyboardDraws() throws Exception {
        JKCustomActivity maker = Robolectric.buildActivity(JKCustomActivity.class).setup().get();
        File picture = new File(maker.getFilesDir(), "picked.png");
        // The 40 by 20 image is green all over, so its centre pixel at (20, 10) is green.
        Bitmap green = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        KeyboardPreferences preferences = KeyboardPreferences.getInstance();
        preferences.setBackgroundPath(picture.getPath());
        preferences.setBackgroundEnabled(true);
        preferences.applyBackgroundImage();
        // Pressing save stores the theme with this background, and the wallpaper activity is built
        // only after that.
        maker.findViewById(R.id.iv_custom_save).performClick();

        JKWallpaperActivity activity = Robolectric.buildActivity(JKWallpaperActivity.class).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.wallpaper_preview)).getDrawable()).getBitmap();
        assertEquals(Color.GREEN, shown.getPixel(20, 10));
        activity.findViewById(R.id.wallpaper_set).performClick();
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.GREEN, WallpaperManagerShadow.wallpaper.getPixel(20, 10));
    }
}
