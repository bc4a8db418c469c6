package krk.joker.jokerkeyboard.diy_simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.utils.AThemeSdCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ThemeStorage;
import krk.joker.jokerkeyboard.diy_simple.adapters.KeyColorsAdapter;

@RunWith(RobolectricTestRunner.class)
public class JKCustomActivityTest {

    /** Picking a key colour on the key colour tab and saving stores a theme with that colour, and turns it on. */
    @Test
    public void savedThemeKeepsPickedKeyColor() {
        JKCustomActivity activity = Robolectric.buildActivity(JKCustomActivity.class).setup().get();
        activity.findViewById(R.id.iv_simple_key_color).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView keyColors = activity.findViewById(R.id.recycler_key_color);
        ((KeyColorsAdapter) keyColors.getAdapter()).selectItem(2);
        activity.findViewById(R.id.iv_custom_save).performClick();

        KeyboardPreferences preferences = KeyboardPreferences.getInstance();
        int picked = preferences.getKeyColors().get(2).baseColor;
        preferences.discardChanges();
        assertEquals(picked, preferences.getThemeScheme().keyColor.baseColor);
        assertTrue(activity.isFinishing());

        String folder = AppPaths.getThemesRoot() + KeyboardPreferences.SIMPLE_THEME_NAME;
        assertEquals(folder, MyKeyboardApplication.mKeyboardThemeFactory.getEnabledAddOn().getId().toString());
        AThemeSdCard theme = ThemeStorage.readTheme(folder);
        assertTrue(new File(folder, theme.normalKeyUp).isFile());
        assertEquals(String.format("#%08X", preferences.getThemeScheme().getLabelColor()), theme.keyTextColor);

        // The keyboard, created now, shows the saved theme.
        assertNotNull(Robolectric.buildService(LatinIME.class).create().get().onCreateInputView());
        assertEquals(theme.keyTextColor, ThemeStorage.sdCardTheme.keyTextColor);
    }
}
