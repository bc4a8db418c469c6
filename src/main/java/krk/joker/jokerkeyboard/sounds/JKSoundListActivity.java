package krk.joker.jokerkeyboard.sounds;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The key sounds screen, opened from the main screen's drawer and from the keyboard's settings
 * page ("isFromKb"). It reads the sound list from the content server (GET
 * base URL + "api/sounds.json", {"sound_list": [{"sound_name", "sound_preview", "sound_file"}]})
 * and shows it in a grid after two fixed rows: the off item (name "") and the built-in
 * "Default". SoundListAdapter downloads and applies a tapped sound.
 */
public class JKSoundListActivity extends AppCompatActivity {
    /** Set while SoundListAdapter downloads a sound; only one download runs at a time. */
    public static boolean isDownloading = false;

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public RelativeLayout noInternetLayout;
    public SoundListAdapter adapter;
    public ArrayList<JKSoundThemeModel> sounds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jk_activity_sound_list);
        recyclerView = findViewById(R.id.rv_sounds);
        progressBar = findViewById(R.id.center_progressbar);
        noInternetLayout = findViewById(R.id.NoInternetlayout);
        findViewById(R.id.iv_img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.refresh_layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSounds();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        adapter = new SoundListAdapter(this, sounds);
        recyclerView.setAdapter(adapter);
        loadSounds();
    }

    public void loadSounds() {
        noInternetLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        final String baseUrl = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(DiyConstants.PREF_KEY_BASE_URL, "");
        new AsyncHttpClient().get(baseUrl + DiyConstants.API_PATH + DiyConstants.SOUND_ENDPOINT,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                        new ParseSoundsTask(new String(response), baseUrl).execute();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                        showNoInternet();
                    }
                });
    }

    public void showNoInternet() {
        progressBar.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Parses the list off the main thread; preview and file paths get the base URL in front.
     */
    public class ParseSoundsTask extends AsyncTask<Void, Void, ArrayList<JKSoundThemeModel>> {
        public String response, baseUrl;

        public ParseSoundsTask(String response, String baseUrl) {
            this.response = response;
            this.baseUrl = baseUrl;
        }

        @Override
        protected ArrayList<JKSoundThemeModel> doInBackground(Void... voids) {
            ArrayList<JKSoundThemeModel> list = new ArrayList<>();
            list.add(new JKSoundThemeModel("", "", ""));
            list.add(new JKSoundThemeModel("Default", "Default", "Default"));
            try {
                JSONArray array = new JSONObject(response).getJSONArray("sound_list");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    list.add(new JKSoundThemeModel(item.getString("sound_name"),
                            baseUrl + item.getString("sound_preview"), baseUrl + item.getString("sound_file")));
                }
            } catch (JSONException e) {
                return null;
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<JKSoundThemeModel> list) {
            if (list == null) {
                showNoInternet();
                return;
            }
            progressBar.setVisibility(View.GONE);
            sounds.clear();
            sounds.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        if (isDownloading) {
            android.widget.Toast.makeText(getApplicationContext(), "Please Wait! Download In Progress!", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        super.onBackPressed();
    }
}
