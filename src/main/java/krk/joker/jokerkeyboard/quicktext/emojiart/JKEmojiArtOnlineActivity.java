package krk.joker.jokerkeyboard.quicktext.emojiart;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
 * The emoji art screen, opened from the main screen's drawer and from the keyboard's emoji art tab
 * ("isFromKb"). It reads the pack list from the content server (GET base URL +
 * "api/emoji_art.json", {"art_list": [{"art_name", "art_preview", "art_zip"}]}) and shows it in a
 * grid. EmojiArtOnlineAdapter downloads and unzips a tapped pack into the emoji art folder.
 */
public class JKEmojiArtOnlineActivity extends AppCompatActivity {
    /** Set while EmojiArtOnlineAdapter downloads a pack; only one download runs at a time. */
    public static boolean isDownloading = false;

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public RelativeLayout noInternetLayout;
    public EmojiArtOnlineAdapter adapter;
    public ArrayList<JKSoundThemeModel> arts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jk_activity_online_list);
        ((TextView) findViewById(R.id.tv_list_title)).setText(R.string.title_emoji_art);
        recyclerView = findViewById(R.id.rv_list);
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
                loadArts();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        adapter = new EmojiArtOnlineAdapter(this, arts);
        recyclerView.setAdapter(adapter);
        loadArts();
    }

    public void loadArts() {
        noInternetLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        final String baseUrl = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(DiyConstants.PREF_KEY_BASE_URL, "");
        new AsyncHttpClient().get(baseUrl + DiyConstants.API_PATH + "emoji_art.json",
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                        new ParseArtsTask(new String(response), baseUrl).execute();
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
    public class ParseArtsTask extends AsyncTask<Void, Void, ArrayList<JKSoundThemeModel>> {
        public String response, baseUrl;

        public ParseArtsTask(String response, String baseUrl) {
            this.response = response;
            this.baseUrl = baseUrl;
        }

        @Override
        protected ArrayList<JKSoundThemeModel> doInBackground(Void... voids) {
            ArrayList<JKSoundThemeModel> list = new ArrayList<>();
            try {
                JSONArray array = new JSONObject(response).getJSONArray("art_list");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    list.add(new JKSoundThemeModel(item.getString("art_name"),
                            baseUrl + item.getString("art_preview"), baseUrl + item.getString("art_zip")));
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
            arts.clear();
            arts.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        if (isDownloading) {
            Toast.makeText(getApplicationContext(), "Please Wait! Download In Progress!", Toast.LENGTH_SHORT).show();
            return;
        }
        super.onBackPressed();
    }
}
