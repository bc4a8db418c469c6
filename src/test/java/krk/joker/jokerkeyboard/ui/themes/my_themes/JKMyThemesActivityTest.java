/*
 * Checks that the installed-themes screen groups the built-in themes under a header, and that
 * tapping Light stores it as the enabled theme and marks its row as applied.
 */
package krk.joker.jokerkeyboard.ui.themes.my_themes;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class JKMyThemesActivityTest {

    @Test
    public void listsTheInstalledThemesAndATappedOneBecomesTheKeyboardsTheme() {
        // visible() attaches the activity's window, so the list lays out its rows.
        JKMyThemesActivity activity = Robolectric.buildActivity(JKMyThemesActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_my_themes);
        ShadowLooper.idleMainLooper();

        // Row 0 is the group header, and the Light theme sits in row 2.
        assertEquals("Built-in themes", ((TextView) list.getChildAt(0).findViewById(R.id.tv_my_theme_group)).getText().toString());
        View light = list.getChildAt(2);
        assertEquals("Light", ((TextView) light.findViewById(R.id.tv_my_theme_name)).getText().toString());
        light.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("jk-theme-light", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(JKKeyboardThemeFactory.PREF_ENABLED_THEME_ID, ""));
        // A fresh measure with unspecified specs and a layout let the rows show the new applied
        // state.
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.iv_my_theme_applied).getVisibility());
    }
}
