package krk.joker.jokerkeyboard.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import krk.joker.jokerkeyboard.R;

/**
 * The settings screen's advanced page: the keyboard's key effects (animation, falling, sparkle)
 * and quick fix, kept in the default preferences under the keys the keyboard's settings page uses.
 */
public class JKAdvancedSettingsActivity extends AppCompatActivity {

    public static class AdvancedSettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.jk_advanced_settings, rootKey);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new AdvancedSettingsFragment())
                    .commit();
        }
    }
}
