/*
 * Shows an edit box and a save button. Saving reads the stored custom arts, appends the entered
 * text, writes the list back and closes the activity.
 */
package krk.joker.jokerkeyboard.quicktext.emojiart;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.NetworkUtils;

/**
 * Writes a custom emoji art: the text entered is added to the custom arts ("art_custom"), which
 * the keyboard's emoji art tab shows on its first page. Opened from that page ("from_custom" art).
 */
public class JKAddCustomArtEmotiActivity extends AppCompatActivity {
    public static final String CUSTOM_ARTS_KEY = "art_custom";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jk_activity_add_custom_art);
        final EditText artText = findViewById(R.id.et_custom_art);
        findViewById(R.id.btn_save_art).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String art = artText.getText().toString();
                // Blank or whitespace-only input shows a toast and leaves the activity open.
                // Otherwise the text is stored exactly as typed, spaces and line breaks included.
                if (TextUtils.isEmpty(art.trim())) {
                    Toast.makeText(JKAddCustomArtEmotiActivity.this, R.string.custom_art_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // The list is read fresh on each save, and the new art goes at the end. An art
                // equal to one already stored is added again.
                ArrayList<String> arts = NetworkUtils.getStringList(preferences, CUSTOM_ARTS_KEY);
                arts.add(art);
                // apply writes in the background, and finish runs without waiting for the write.
                preferences.edit().putString(CUSTOM_ARTS_KEY, new JSONArray(arts).toString()).apply();
                finish();
            }
        });
    }
}
