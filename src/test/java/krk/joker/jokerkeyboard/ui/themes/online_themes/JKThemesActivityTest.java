/*
 * Tests the online themes screen against the test content server. After loading, the screen's
 * cover flow, the fancy and simple tabs and the theme list show the server's two themes, and
 * tapping a theme opens its details dialog. In the dialog, one button first downloads the theme
 * and then applies it, after which a new keyboard uses the theme's colours and images. A failed
 * list request hides the progress bar and shows a toast. Every server reply arrives on another
 * thread, so each step waits through idleUntil.
 */
package krk.joker.jokerkeyboard.ui.themes.online_themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.android.inputmethod.keyboard.KeyboardView;
import com.android.inputmethod.latin.LatinIME;

import contentserver.ContentServer;

import java.util.Collections;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ThemeStorage;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeFactory;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.sounds.JKSoundListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JKThemesActivityTest {

    @Test
    public void showsTheServersThemesInCoverFlowAndTabsAndATappedOneOpensItsDetails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        final JKThemesActivity activity = Robolectric.buildActivity(JKThemesActivity.class).setup().get();
        // Waits until the cover flow and both tab adapters exist and the fancy tab's list has
        // bound rows.
        JKSoundListActivityTest.idleUntil(() -> activity.coverFlowAdapter != null
                && activity.fancyFragment.adapter != null && activity.animatedFragment.adapter != null
                && activity.fancyFragment.recyclerView.getChildCount() > 0);

        assertEquals(2, activity.coverFlowAdapter.getCount());
        assertEquals("Pink Love", activity.fancyFragment.themes.get(1).getName());
        assertEquals(2, activity.simpleFragment.adapter.getItemCount());
        // Preview URLs are built on the server's base URL, so only their ending is fixed.
        assertTrue(activity.themeItems.get(0).getPreviewUrl().endsWith("themes/neon_blue_preview.png"));

        // Row 1 of the fancy tab is Pink Love, as checked above.
        activity.fancyFragment.recyclerView.getChildAt(1).findViewById(R.id.rlview).performClick();
        JKSoundListActivityTest.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aDownloadedAndAppliedThemeBecomesTheKeyboardsTheme() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.writeBaseUrl(app);
        // The keyboard is enabled and chosen, as the phone's settings leave it once the user has.
        InputMethodInfo ime = new InputMethodInfo(app.getPackageName(), LatinIME.class.getName(), "keyboard", null);
        Shadows.shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(Collections.singletonList(ime));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime.getId());
        final JKThemesActivity activity = Robolectric.buildActivity(JKThemesActivity.class).setup().get();
        JKSoundListActivityTest.idleUntil(() -> activity.fancyFragment.adapter != null
                && activity.fancyFragment.recyclerView.getChildCount() > 1);
        // Row 1 is Pink Love, whose files are expected under pink_love.
        activity.fancyFragment.recyclerView.getChildAt(1).findViewById(R.id.rlview).performClick();
        JKSoundListActivityTest.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        final View button = ShadowDialog.getLatestDialog().findViewById(R.id.lay_downloaddir);

        // The same button first downloads the theme and is then clicked again to apply it.
        button.performClick(); // QUICK DOWNLOAD
        final JKKeyboardThemeFactory themes = MyKeyboardApplication.mKeyboardThemeFactory;
        // The download is finished once the theme factory holds three add-ons.
        JKSoundListActivityTest.idleUntil(() -> themes.getAllAddOns().size() == 3);
        button.performClick(); // APPLY
        // Applying makes the theme with id 2 the enabled one.
        JKSoundListActivityTest.idleUntil(() -> "2".equals(themes.getEnabledAddOn().getId().toString()));

        assertEquals(AppPaths.getThemesDirectory() + "pink_love", themes.getEnabledAddOn().themePath);
        // The keyboard, created now, reads the theme's file: the colours that the dialog applied,
        // and the key images of the screen density's folder.
        AppPaths.sdCardTheme = null;
        View input = Robolectric.buildService(LatinIME.class).create().get().onCreateInputView();
        assertEquals("#E91E63", ThemeStorage.sdCardTheme.paletteBgColor);
        assertTrue(((KeyboardView) input.findViewById(R.id.keyboard_view)).getSpacebarBackground() instanceof BitmapDrawable);

        // Reopened, the applied theme's button says so.
        final Dialog first = ShadowDialog.getLatestDialog();
        activity.fancyFragment.recyclerView.getChildAt(1).findViewById(R.id.rlview).performClick();
        JKSoundListActivityTest.idleUntil(() -> ShadowDialog.getLatestDialog() != first);
        ShadowDialog.getLatestDialog().findViewById(R.id.lay_downloaddir).performClick();
        // The reopened dialog's button no longer applies the theme and only shows a toast.
        assertEquals("Already Applied...!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedThemeListRequestHidesTheProgressBar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // writeBaseUrl returns the server's base URL, which is then changed to a path with nothing
        // under it.
        String url = ContentServer.writeBaseUrl(app);
        // The server has no theme list under this address, so the request fails.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(DiyConstants.BASE_URL_KEY, url + "missing/").commit();
        final JKThemesActivity activity = Robolectric.buildActivity(JKThemesActivity.class).setup().get();
        // Waits until the failure handler hides the progress bar, then checks the error toast.
        JKSoundListActivityTest.idleUntil(() -> activity.progressBar.getVisibility() == View.GONE);

        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals("Unable to load themes", ShadowToast.getTextOfLatestToast());
    }
}
