package krk.joker.jokerkeyboard.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import com.android.inputmethod.latin.settings.Settings;

import java.io.File;
import java.io.FileOutputStream;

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
        boolean soundBefore = Settings.readSoundEnabled(prefs, res);
        assertTrue(Settings.readKeyPreviewPopupEnabled(prefs, res));

        settings.findViewById(R.id.rl_sound).performClick();
        settings.findViewById(R.id.rl_popup).performClick();

        assertEquals(!soundBefore, Settings.readSoundEnabled(prefs, res));
        assertFalse(Settings.readKeyPreviewPopupEnabled(prefs, res));
        assertEquals(!soundBefore, settings.soundSeekBar.isEnabled());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolderAndTellsHowMuchWentAway() throws Exception {
        JKSettingsMainActivity settings = Robolectric.buildActivity(JKSettingsMainActivity.class).setup().get();
        File cached = new File(settings.getCacheDir(), "old.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        settings.findViewById(R.id.cache_settings).performClick();
        assertFalse(cached.exists());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("3 Kb"));
    }
}
