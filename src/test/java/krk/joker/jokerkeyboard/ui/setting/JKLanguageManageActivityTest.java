/*
 * Checks that the language screen lists each subtype stored in the current-subtypes preference,
 * and that tapping a row enables that language.
 */
package krk.joker.jokerkeyboard.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.settings.Settings;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.view.JKLanguageGuide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class JKLanguageManageActivityTest {

    @Test
    public void listsTheKeyboardsLanguagesAndCheckingOneEnablesIt() {
        // Two subtypes, written as locale:layout and separated by ';', so the list should show two
        // rows.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Settings.PREF_CURRENT_SUBTYPES, "en_US:qwerty;fr:azerty").commit();
        JKLanguageManageActivity activity = Robolectric.buildActivity(JKLanguageManageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_languages);
        // Runs posted work so the list's rows are bound.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the second stored subtype, fr, so tapping it enables French.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertTrue(JKLanguageGuide.isLanguageEnabled("fr"));
    }
}
