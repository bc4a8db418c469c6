/*
 * Checks that rows of the main settings screen change what the keyboard reads: sound, key preview
 * popup, auto capitalization, vibration length and cache clearing. Each keyboard helper builds a
 * new LatinIME, starts input on an EditText through the non-public doStartInput, lays the input
 * view out 1080 px wide and presses keys with synthetic touches at their centres. A keyboard
 * started after a row click picks up the change, so the helpers are run before and after the
 * click.
 */
package krk.joker.jokerkeyboard.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardView;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.settings.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import krk.joker.jokerkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JKSettingsMainActivityTest {

    @Test
    public void theSoundAndKeyPreviewRowsTurnOffWhatTheKeyboardReads() {
        JKSettingsMainActivity settings = Robolectric.buildActivity(JKSettingsMainActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        Resources res = settings.getResources();
        // The sound default is not assumed. The test only requires the row to flip whatever the
        // value was.
        boolean soundBefore = Settings.readSoundEnabled(prefs, res);
        assertTrue(Settings.readKeyPreviewPopupEnabled(prefs, res));

        // Each row click toggles its stored preference once.
        settings.findViewById(R.id.rl_sound).performClick();
        settings.findViewById(R.id.rl_popup).performClick();

        assertEquals(!soundBefore, Settings.readSoundEnabled(prefs, res));
        assertFalse(Settings.readKeyPreviewPopupEnabled(prefs, res));
        // The sound seek bar is enabled exactly when sound is on.
        assertEquals(!soundBefore, settings.soundSeekBar.isEnabled());
    }

    @Test
    public void theKeyboardStartedAfterTheKeyPreviewIsTurnedOffShowsNoPreviewOfAPressedKey() throws Exception {
        // A preview under default settings makes the later false show that the row turned it off.
        assertTrue(keyboardShowsAPreviewOfA());
        JKSettingsMainActivity settings = Robolectric.buildActivity(JKSettingsMainActivity.class).setup().get();
        settings.findViewById(R.id.rl_popup).performClick();
        assertFalse(keyboardShowsAPreviewOfA());
    }

    /** Starts the keyboard in its window, as the system does, and presses "a": does "a" show above it? */
    private static boolean keyboardShowsAPreviewOfA() throws Exception {
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        EditorInfo info = new EditorInfo();
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(ime, new EditText(ime).onCreateInputConnection(info), info, false);
        // The input view is this frame's first child. The search below looks for the preview among
        // the frame's later children.
        FrameLayout window = new FrameLayout(ime);
        window.setId(android.R.id.content);
        View input = ime.onCreateInputView();
        window.addView(input);
        ((WindowManager) ime.getSystemService(Context.WINDOW_SERVICE)).addView(window, new WindowManager.LayoutParams());
        ime.onStartInputView(info, false);
        // Measured exactly 1080 wide with unbounded height, then laid out, so keys have positions
        // before the touch.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
        KeyboardView keys = input.findViewById(R.id.keyboard_view);
        Key key = keys.getKeyboard().getKey('a');
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, so the key is still held while the frame's layers are
        // searched.
        keys.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, key.getX() + key.getWidth() / 2f, key.getY() + key.getHeight() / 2f, 0));
        // Index 0 is the input view and is skipped. Each later child is cast to ViewGroup and
        // searched one level deep for a TextView reading exactly "a".
        for (int i = 1; i < window.getChildCount(); i++) {
            ViewGroup layer = (ViewGroup) window.getChildAt(i);
            for (int j = 0; j < layer.getChildCount(); j++) {
                if (layer.getChildAt(j) instanceof TextView && "a".contentEquals(((TextView) layer.getChildAt(j)).getText())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void autoCapitalizationShiftsAtEachSentenceStartUntilItsRowTurnsItOff() throws Exception {
        // With the cap-sentences flag, the first letter and the letter after ". " are shifted, so
        // "hi. to" becomes "Hi. To".
        assertEquals("Hi. To", typeInASentenceField("hi. to"));
        Robolectric.buildActivity(JKSettingsMainActivity.class).setup().get().findViewById(R.id.rl_auto_cap).performClick();
        assertEquals("hi. to", typeInASentenceField("hi. to"));
    }

    @Test
    public void aKeyPressVibratesForTheLengthOfTheVibrationBar() throws Exception {
        JKSettingsMainActivity settings = Robolectric.buildActivity(JKSettingsMainActivity.class).setup().get();
        // The vibrate row is clicked once to flip vibration from its default before the bar is
        // set.
        settings.findViewById(R.id.rl_vibrate).performClick();
        settings.vibrateSeekBar.setProgress(40);
        // The listener's onStopTrackingTouch is called by hand, as a user letting go of the bar
        // would trigger it, so the value 40 gets picked up.
        shadowOf(settings.vibrateSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(settings.vibrateSeekBar);
        typeInASentenceField("a");
        // The shadow vibrator records the length in milliseconds of the last vibration, which must
        // match the bar's 40.
        assertEquals(40, shadowOf((Vibrator) settings.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    /** Starts the keyboard on a field that asks for capitals at sentence starts, as a message field does, and types the text by touch. */
    private static String typeInASentenceField(String text) throws Exception {
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        EditText editor = new EditText(ime);
        // OR-ing keeps the EditText's existing text input type and adds sentence capitalization.
        editor.setInputType(editor.getInputType() | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        EditorInfo info = new EditorInfo();
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(ime, editor.onCreateInputConnection(info), info, false);
        View input = ime.onCreateInputView();
        ime.onStartInputView(info, false);
        input.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        input.layout(0, 0, input.getMeasuredWidth(), input.getMeasuredHeight());
        KeyboardView keys = input.findViewById(R.id.keyboard_view);
        // Each character is used as a key code with a short down-up press 40 ms apart. No looper
        // idling happens between keys.
        for (char c : text.toCharArray()) {
            Key key = keys.getKeyboard().getKey(c);
            long now = SystemClock.uptimeMillis();
            keys.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, key.getX() + key.getWidth() / 2f, key.getY() + key.getHeight() / 2f, 0));
            keys.onTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, key.getX() + key.getWidth() / 2f, key.getY() + key.getHeight() / 2f, 0));
        }
        return editor.getText().toString();
    }

    @Test
    public void clearCacheEmptiesTheCacheFolderAndTellsHowMuchWentAway() throws Exception {
        JKSettingsMainActivity settings = Robolectric.buildActivity(JKSettingsMainActivity.class).setup().get();
        File cached = new File(settings.getCacheDir(), "old.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 * 1024 = 3072 bytes, which is 3 KB.
            out.write(new byte[3 * 1024]);
        }
        settings.findViewById(R.id.cache_settings).performClick();
        assertFalse(cached.exists());
        // The toast must start with the freed size, "3 Kb" for the 3072 bytes removed.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("3 Kb"));
    }
}
