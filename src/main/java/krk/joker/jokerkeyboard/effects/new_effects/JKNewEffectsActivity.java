package krk.joker.jokerkeyboard.effects.new_effects;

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
import krk.joker.jokerkeyboard.diy.models.JKEffectNewThemeModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The new (animated) key effects screen, opened from the main screen's drawer and from the keyboard's settings
 * page ("isFromKb"). It reads the effect list from the content server (GET
 * base URL + "api/new_effects.json", {"effect_list": [{"eff_id", "eff_name", "eff_preview",
 * "eff_jsonpath"}]}) and shows it in a grid after the off item (name ""). NewEffectsAdapter
 * downloads a tapped effect's JSON into the effects folder and applies it.
 */
public class JKNewEffectsActivity extends AppCompatActivity {
    /** Set while NewEffectsAdapter downloads an effect; only one download runs at a time. */
    public static boolean isDownloading = false;

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public RelativeLayout noInternetLayout;
    public NewEffectsAdapter adapter;
    public ArrayList<JKEffectNewThemeModel> effects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jk_activity_online_list);
        ((TextView) findViewById(R.id.tv_list_title)).setText(R.string.title_new_effects);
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
                loadEffects();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        adapter = new NewEffectsAdapter(this, effects);
        recyclerView.setAdapter(adapter);
        loadEffects();
    }

    public void loadEffects() {
        noInternetLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        final String baseUrl = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(DiyConstants.PREF_KEY_BASE_URL, "");
        new AsyncHttpClient().get(baseUrl + DiyConstants.API_PATH + DiyConstants.EFFECT_ENDPOINT,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                        new ParseEffectsTask(new String(response), baseUrl).execute();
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
     * Parses the list off the main thread; preview and JSON paths get the base URL in front.
     */
    public class ParseEffectsTask extends AsyncTask<Void, Void, ArrayList<JKEffectNewThemeModel>> {
        public String response, baseUrl;

        public ParseEffectsTask(String response, String baseUrl) {
            this.response = response;
            this.baseUrl = baseUrl;
        }

        @Override
        protected ArrayList<JKEffectNewThemeModel> doInBackground(Void... voids) {
            ArrayList<JKEffectNewThemeModel> list = new ArrayList<>();
            list.add(new JKEffectNewThemeModel("", "", "", ""));
            try {
                JSONArray array = new JSONObject(response).getJSONArray("effect_list");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    list.add(new JKEffectNewThemeModel(item.getString("eff_id"), item.getString("eff_name"),
                            baseUrl + item.getString("eff_preview"), baseUrl + item.getString("eff_jsonpath")));
                }
            } catch (JSONException e) {
                return null;
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<JKEffectNewThemeModel> list) {
            if (list == null) {
                showNoInternet();
                return;
            }
            progressBar.setVisibility(View.GONE);
            effects.clear();
            effects.addAll(list);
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
