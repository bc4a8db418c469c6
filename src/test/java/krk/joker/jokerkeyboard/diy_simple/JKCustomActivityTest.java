/*
 * Drives the simple theme editor under Robolectric: a tab is opened by clicking its icon, and the
 * main looper is idled so that the tab's views exist. The tab's list adapter is then driven
 * directly. The first test follows a picked key colour from the adapter through the
 * KeyboardPreferences singleton into a saved theme folder, the enabled theme add-on and a newly
 * created LatinIME input view. The second test checks that colour picking still works after the
 * activity is recreated. The third hands an empty permission result to the background image
 * fragment. The asserts read the KeyboardPreferences singleton, which the activity writes to, so
 * they see what the editor stored.
 */
package krk.joker.jokerkeyboard.diy_simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.utils.AThemeSdCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.joker.jokerkeyboard.diy_simple.fragments.BackgroundImageFragment;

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
        // Idling runs the work posted by the click, so the key colour tab and its recycler are in
        // place before findViewById looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView keyColors = activity.findViewById(R.id.recycler_key_color);
        ((KeyColorsAdapter) keyColors.getAdapter()).selectItem(2);
        activity.findViewById(R.id.iv_custom_save).performClick();

        KeyboardPreferences preferences = KeyboardPreferences.getInstance();
        int picked = preferences.getKeyColors().get(2).baseColor;
        // discardChanges runs before the scheme is read, so the assert passes only if the picked
        // colour is still there afterwards, not merely held as an unsaved edit.
        preferences.discardChanges();
        assertEquals(picked, preferences.getThemeScheme().keyColor.baseColor);
        assertTrue(activity.isFinishing());

        // The simple theme has one fixed folder under the themes root, and the same path string is
        // the id of the enabled theme add-on.
        String folder = AppPaths.getThemesRoot() + KeyboardPreferences.SIMPLE_THEME_NAME;
        assertEquals(folder, MyKeyboardApplication.mKeyboardThemeFactory.getEnabledAddOn().getId().toString());
        AThemeSdCard theme = ThemeStorage.readTheme(folder);
        // normalKeyUp is a file name resolved against the theme folder, so the saved theme must
        // name a key image that exists there.
        assertTrue(new File(folder, theme.normalKeyUp).isFile());
        // Colours are stored as "#AARRGGBB" text; %08X pads to eight upper-case hex digits, so
        // 0xFF00FF00 becomes "#FF00FF00".
        assertEquals(String.format("#%08X", preferences.getThemeScheme().getLabelColor()), theme.keyTextColor);

        // The keyboard, created now, shows the saved theme.
        assertNotNull(Robolectric.buildService(LatinIME.class).create().get().onCreateInputView());
        // sdCardTheme is static state filled while the input view is created; matching it to the
        // theme read from disk shows the keyboard loaded this save.
        assertEquals(theme.keyTextColor, ThemeStorage.sdCardTheme.keyTextColor);
    }

    /** The editor, its tabs opened, is made again as the system does (e.g. on a turn of the phone), and a key colour is still picked. */
    @Test
    public void recreatedEditorKeepsWorking() {
        ActivityController<JKCustomActivity> controller = Robolectric.buildActivity(JKCustomActivity.class).setup();
        // Each tab is opened once before recreate, so every tab's fragment exists and has to
        // survive the rebuild.
        int[] tabs = {R.id.iv_simple_key_color, R.id.iv_simple_key_shape, R.id.iv_simple_func_font_color, R.id.iv_simple_led_effect, R.id.iv_simple_rgb};
        for (int tab : tabs) {
            controller.get().findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // recreate destroys and rebuilds the activity; controller.get() then returns the new
        // instance, so any reference to the old one must not be used after this.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        JKCustomActivity activity = controller.get();
        activity.findViewById(R.id.iv_simple_key_color).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView keyColors = activity.findViewById(R.id.recycler_key_color);
        ((KeyColorsAdapter) keyColors.getAdapter()).selectItem(2);
        // Unlike the first test, nothing is saved here: selecting a cell changes the live scheme
        // straight away.
        assertEquals(KeyboardPreferences.getInstance().getKeyColors().get(2).baseColor, KeyboardPreferences.getInstance().getThemeScheme().keyColor.baseColor);
    }

    /** The storage request for a gallery picture ended with no answer (as when it is cancelled): the editor says so and stays. */
    @Test
    public void unansweredStorageRequestIsRefusal() {
        JKCustomActivity activity = Robolectric.buildActivity(JKCustomActivity.class).setup().get();
        activity.findViewById(R.id.iv_simple_bg_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // If no BackgroundImageFragment is among the theme fragment's children, this stays null
        // and the call below throws NullPointerException.
        BackgroundImageFragment images = null;
        for (Fragment fragment : activity.themeFragment.getChildFragmentManager().getFragments()) {
            if (fragment instanceof BackgroundImageFragment) {
                images = (BackgroundImageFragment) fragment;
            }
        }
        // An empty grantResults array carries neither a grant nor a denial; the latest toast must
        // still show the permission-denied text.
        images.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[0]);
        assertEquals(activity.getString(R.string.personalize_snack_permission_denied), ShadowToast.getTextOfLatestToast());
    }
}
