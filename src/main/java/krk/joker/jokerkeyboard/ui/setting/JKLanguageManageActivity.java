package krk.joker.jokerkeyboard.ui.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.utils.AdditionalSubtypeUtils;

import java.util.Locale;

import krk.joker.jokerkeyboard.R;

/**
 * The keyboard languages screen, opened from the main screen's drawer, the settings screen and the
 * keyboard's settings page ("isFromKb"). It lists the keyboard's subtypes (Settings'
 * "current_subtypes") with a check box each; a check box keeps the "language_enabled_<locale>"
 * flag that JKLanguageGuide reads to switch languages on the space bar. While DownloadService
 * fetches a language's dictionary it reports to the open screen through {@link #instance}.
 */
public class JKLanguageManageActivity extends AppCompatActivity {
    /** The open screen, or null. */
    public static JKLanguageManageActivity instance;

    public RecyclerView recyclerView;
    public ProgressBar downloadProgress;
    public InputMethodSubtype[] subtypes;
    public SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jk_activity_language_manage);
        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        subtypes = AdditionalSubtypeUtils.createAdditionalSubtypesArray(
                Settings.readCurrentSubtypes(prefs, getResources()));
        downloadProgress = findViewById(R.id.pb_dictionary_download);
        findViewById(R.id.iv_img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.rv_languages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new LanguageAdapter());
    }

    public static String enabledKey(String locale) {
        return "language_enabled_" + locale;
    }

    /** A dictionary download has started: the progress shows. */
    public void onDictionaryDownloadStart() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadProgress.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The dictionary download has ended, either way: the progress hides. */
    public void onDictionaryDownloadEnd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadProgress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** One row per subtype: its language name and its enabled check box. */
    public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {

        @NonNull
        @Override
        public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LanguageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_item_language, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final LanguageHolder holder, int position) {
            final String locale = subtypes[position].getLocale();
            String[] parts = locale.split("_");
            holder.name.setText(new Locale(parts[0], parts.length > 1 ? parts[1] : "").getDisplayName());
            holder.enabled.setOnCheckedChangeListener(null);
            holder.enabled.setChecked(prefs.getBoolean(enabledKey(locale), false));
            holder.enabled.setOnCheckedChangeListener((button, checked) -> {
                prefs.edit().putBoolean(enabledKey(locale), checked).apply();
                // With the language in use off, the keyboard moves to the next one that is on.
                final String inUse = subtypes[Settings.readCurrentSubtypesPosition(prefs, getResources())].getLocale();
                if (!prefs.getBoolean(enabledKey(inUse), false)) {
                    KeyboardSwitcher.selectNextLanguage(JKLanguageManageActivity.this);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.enabled.toggle();
                }
            });
        }

        @Override
        public int getItemCount() {
            return subtypes.length;
        }

        public class LanguageHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public CheckBox enabled;

            public LanguageHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_language_name);
                enabled = itemView.findViewById(R.id.cb_language_enabled);
            }
        }
    }
}
