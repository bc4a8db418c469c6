/*
 * Tests the main screen. With the keyboard enabled and chosen, it lists the test server's sticker
 * packs, and its drawer items and settings button start their screens. On a first run with the
 * keyboard not enabled, it instead starts the welcome steps and finishes. setUpKeyboard sets the
 * input-method state and files that the screen checks, and other tests can reuse it.
 */
package krk.joker.jokerkeyboard.ui;

import static krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.talnovik.JKWelcomeActivity;

import contentserver.ContentServer;

import java.io.File;
import java.util.Collections;

import joker.jokerkeyboard.ui.sticker.StickerFragment;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.bigmoji.JKBigmojiDownloadActivity;
import krk.joker.jokerkeyboard.fonts.JKFontsActivity;
import krk.joker.jokerkeyboard.setting.JKSettingsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class KeyboardMainActivityTest {

    /** The keyboard turned on and chosen, and the copy-data step's font in place. */
    public static void setUpKeyboard(Application app) throws Exception {
        // The app's LatinIME becomes the only enabled input method.
        Shadows.shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(new InputMethodInfo(app.getPackageName(),
                        "com.android.inputmethod.latin.LatinIME", "Joker", null)));
        // It is also made the default, given as package/class.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                app.getPackageName() + "/com.android.inputmethod.latin.LatinIME");
        new File(AppPaths.getTextStickerDir()).mkdirs();
        // Creates an empty file named after the first font in the TextStickerFonts assets, so at
        // least one such asset must exist.
        new File(AppPaths.getTextStickerDir(), app.getAssets().list("TextStickerFonts")[0]).createNewFile();
    }

    @Test
    public void listsTheServersStickerPacksAndOpensTheDrawersAndButtonsScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        setUpKeyboard(app);
        KeyboardMainActivity main = Robolectric.buildActivity(KeyboardMainActivity.class).setup().get();
        // The sticker list is static and filled from the server; the test waits for its two packs.
        idleUntil(() -> StickerFragment.displayedStickers.size() == 2);
        assertEquals("stk_pack_a", StickerFragment.displayedStickers.get(0).getName());

        // Drawer position 4 opens the fonts screen, and position 10 opens the bigmoji download
        // screen.
        main.onDrawerItemSelected(4);
        assertEquals(JKFontsActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.onDrawerItemSelected(10);
        assertEquals(JKBigmojiDownloadActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.settingsButton.performClick();
        assertEquals(JKSettingsMainActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFirstRunWithTheKeyboardOffGoesToTheWelcomeSteps() {
        // setUpKeyboard is not called here, so no input method is enabled.
        KeyboardMainActivity main = Robolectric.buildActivity(KeyboardMainActivity.class).setup().get();
        assertEquals(JKWelcomeActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
