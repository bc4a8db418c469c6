/*
 * Hosts a preference fragment with three switches that mirror the enabled theme's animation,
 * falling and sparkle flags stored through AddOnFileWriter. The switches are loaded from those
 * flags when the preferences are built. Each change is accepted only when the theme has a chosen
 * URI for that effect. When accepted, the flag is written under the theme's id, and LatinIME.lIme,
 * if set, is then asked to refresh that effect.
 */
package krk.joker.jokerkeyboard.setting;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.android.inputmethod.latin.LatinIME;

import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;

/**
 * The settings screen's advanced page: the keyboard's key effects (animation, falling, sparkle),
 * each switch the keyboard menu's item of the same name: the enabled theme's state, kept by
 * AddOnFileWriter, and the running keyboard shows the change.
 */
public class JKAdvancedSettingsActivity extends AppCompatActivity {

    public static class AdvancedSettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.jk_advanced_settings, rootKey);
            // Read once to set the initial states; onPreferenceChange looks the enabled theme up
            // again on every change.
            String themeId = themeId(requireContext());
            for (int key : new int[]{R.string.settings_key_anim_on, R.string.settings_key_falling_on, R.string.settings_key_sparkle_on}) {
                // findPreference returns null for a key the XML doesn't declare, so
                // jk_advanced_settings must hold all three keys as switches or this loop throws.
                SwitchPreferenceCompat effect = findPreference(getString(key));
                // Picks the getter by key: anim, then falling, and any other key reads sparkle.
                effect.setChecked(key == R.string.settings_key_anim_on ? AddOnFileWriter.isAnimEnabled(requireContext(), themeId)
                        : key == R.string.settings_key_falling_on ? AddOnFileWriter.isFallingEnabled(requireContext(), themeId)
                        : AddOnFileWriter.isSparkleEnabled(requireContext(), themeId));
                effect.setOnPreferenceChangeListener(this);
            }
        }

        /**
         * As the menu's item: the enabled theme's effect turns on or off; while the theme has no
         * such effect chosen, a toast asks for one and the switch stays.
         */
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            Context context = requireContext();
            String themeId = themeId(context);
            // Switch preferences deliver a Boolean, which this cast relies on.
            boolean on = (Boolean) newValue;
            String uri;
            String name;
            // The same order of checks as above: a key that is neither anim nor falling is handled
            // as sparkle.
            if (preference.getKey().equals(getString(R.string.settings_key_anim_on))) {
                uri = AddOnFileWriter.getAnimUri(context, themeId);
                name = "animation";
            } else if (preference.getKey().equals(getString(R.string.settings_key_falling_on))) {
                uri = AddOnFileWriter.getFallingUri(context, themeId);
                name = "falling";
            } else {
                uri = AddOnFileWriter.getSparkleUri(context, themeId);
                name = "sparkle";
            }
            // Returning false rejects the change, so the switch keeps its old state and no flag is
            // written.
            if (uri.equals("")) {
                Toast.makeText(context, "Select " + name + " from list...!", Toast.LENGTH_SHORT).show();
                return false;
            }
            // The running keyboard is told as the menu's item tells it.
            if (name.equals("animation")) {
                // The flag is stored first, then the keyboard is told if one is running; with no
                // running keyboard only the stored flag changes.
                AddOnFileWriter.setAnimEnabled(context, on, themeId);
                if (LatinIME.lIme != null) {
                    LatinIME.lIme.notifyAnim();
                }
            } else if (name.equals("falling")) {
                AddOnFileWriter.setFallingEnabled(context, on, themeId);
                if (LatinIME.lIme != null) {
                    LatinIME.lIme.notifyFalling();
                }
            } else {
                AddOnFileWriter.setSparkleEnabled(context, on, themeId);
                if (LatinIME.lIme != null) {
                    LatinIME.lIme.notifySparkle();
                }
            }
            // true lets the switch take the new value.
            return true;
        }

        /**
         * AddOnFileWriter is keyed by this string form of the enabled add-on's id.
         */
        private static String themeId(Context context) {
            return MyKeyboardApplication.getKeyboardThemeFactory(context).getEnabledAddOn().getId().toString();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on first creation; after a restore the fragment manager brings back the
        // existing fragment, so no second copy is stacked.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new AdvancedSettingsFragment())
                    .commit();
        }
    }
}
