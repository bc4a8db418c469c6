/*
 * Gives the enabled theme a falling-effect folder, builds a keyboard and checks that a snow layer
 * sits on top of its frame. It then taps the "Falling effect" and "Sparkle effect" rows in the
 * advanced settings screen. The falling effect must go off both in storage and on the keyboard
 * already built. Turning sparkle on with no sparkle chosen must show a toast while the switch
 * reads checked. Rows are found by visible text and clicked through their nearest clickable
 * ancestor.
 */
package krk.joker.jokerkeyboard.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.android.inputmethod.latin.LatinIME;

import java.io.File;
import java.io.FileOutputStream;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.custom_views.JKMySnowLayout;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JKAdvancedSettingsActivityTest {

    @Test
    public void aSwitchTurnsTheThemesEffectOffOnTheKeyboardAsTheMenuItemDoesAndAsksForAnEffectNotChosen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String themeId = MyKeyboardApplication.getKeyboardThemeFactory(app).getEnabledAddOn().getId().toString();
        File falling = new File(app.getFilesDir(), "snow");
        falling.mkdirs();
        // One 8 by 8 PNG gives the falling folder an image to use.
        try (FileOutputStream out = new FileOutputStream(new File(falling, "1.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AddOnFileWriter.setFallingPath(app, falling.getPath(), themeId);
        ViewGroup keyboard = Robolectric.buildService(LatinIME.class).create().get().onCreateInputView().findViewById(R.id.keyboard_frame);
        // The snow layout must be the frame's last child, which is drawn on top.
        assertTrue(keyboard.getChildAt(keyboard.getChildCount() - 1) instanceof JKMySnowLayout);

        JKAdvancedSettingsActivity activity = Robolectric.buildActivity(JKAdvancedSettingsActivity.class).setup().get();
        // Idling lets the preference fragment attach before it is looked up by the content id.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        SwitchPreferenceCompat sparkle = page.findPreference(activity.getString(R.string.settings_key_sparkle_on));
        tap(activity.getWindow().getDecorView(), "Falling effect");
        tap(activity.getWindow().getDecorView(), "Sparkle effect");

        assertFalse(AddOnFileWriter.isFallingEnabled(app, themeId));
        // This is the same frame built before the taps, so the switch must reach a keyboard that
        // is already running.
        assertFalse(keyboard.getChildAt(keyboard.getChildCount() - 1) instanceof JKMySnowLayout);
        assertEquals("Select sparkle from list...!", ShadowToast.getTextOfLatestToast());
        assertTrue(sparkle.isChecked());
    }

    /** Taps the list row that shows the text. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        // Climbs from the matched text view to the first ancestor with a click listener, which is
        // the row. The loop relies on such an ancestor existing.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Depth-first search that returns the first TextView whose text equals the string exactly,
        // or null. contentEquals accepts the CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // For a view that is not a group, the condition is false at once and the loop is skipped.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
