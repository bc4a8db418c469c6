package krk.joker.jokerkeyboard.ui;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen that reads a list from the content server (GET base URL + {@link #getListPath()}, a
 * JSON object holding the array {@link #getListKey()}) and shows it in a 4-column grid after the
 * fixed rows of {@link #addFixedItems}. The base URL comes from the
 * {@link DiyConstants#PREF_KEY_BASE_URL} setting and goes in front of the paths of each item. A
 * failed load shows the no-internet layout, whose refresh click loads again; back is blocked
 * while the screen's adapter downloads an item.
 *
 * @param <T> the model of one list item
 */
public abstract class OnlineListActivity<T> extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public RelativeLayout noInternetLayout;
    /** The shown items; subclasses keep their own named field pointing at this list. */
    public final ArrayList<T> items = new ArrayList<>();

    private RecyclerView.Adapter<?> listAdapter;

    /** The title shown in tv_list_title, or 0 when the layout has no title. */
    protected abstract int getTitleRes();

    /** The list's path after the base URL, e.g. "api/effects.json". */
    protected abstract String getListPath();

    /** The name of the JSON array holding the items. */
    protected abstract String getListKey();

    /** Makes the grid's adapter over {@code items}. */
    protected abstract RecyclerView.Adapter<?> createAdapter(ArrayList<T> items);

    /** Turns one JSON item into a model; paths get {@code baseUrl} in front. */
    protected abstract T parseItem(JSONObject item, String baseUrl) throws JSONException;

    /** The screen's downloading flag, set by its adapter while an item downloads. */
    protected abstract boolean isDownloadInProgress();

    /** Adds the rows shown before the server's items (e.g. the off item); none by default. */
    protected void addFixedItems(ArrayList<T> list) {
    }

    protected int getLayoutRes() {
        return R.layout.jk_activity_online_list;
    }

    protected int getListViewId() {
        return R.id.rv_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        if (getTitleRes() != 0) {
            ((TextView) findViewById(R.id.tv_list_title)).setText(getTitleRes());
        }
        recyclerView = findViewById(getListViewId());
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
                loadList();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        listAdapter = createAdapter(items);
        recyclerView.setAdapter(listAdapter);
        loadList();
    }

    public void loadList() {
        noInternetLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        final String baseUrl = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(DiyConstants.PREF_KEY_BASE_URL, "");
        new AsyncHttpClient().get(baseUrl + getListPath(),
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                        new ParseListTask(new String(response), baseUrl).execute();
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
     * Parses the list off the main thread, after the fixed rows.
     */
    public class ParseListTask extends AsyncTask<Void, Void, ArrayList<T>> {
        public String response, baseUrl;

        public ParseListTask(String response, String baseUrl) {
            this.response = response;
            this.baseUrl = baseUrl;
        }

        @Override
        protected ArrayList<T> doInBackground(Void... voids) {
            ArrayList<T> list = new ArrayList<>();
            addFixedItems(list);
            try {
                JSONArray array = new JSONObject(response).getJSONArray(getListKey());
                for (int i = 0; i < array.length(); i++) {
                    list.add(parseItem(array.getJSONObject(i), baseUrl));
                }
            } catch (JSONException e) {
                return null;
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<T> list) {
            if (list == null) {
                showNoInternet();
                return;
            }
            progressBar.setVisibility(View.GONE);
            items.clear();
            items.addAll(list);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        if (isDownloadInProgress()) {
            Toast.makeText(getApplicationContext(), "Please Wait! Download In Progress!", Toast.LENGTH_SHORT).show();
            return;
        }
        super.onBackPressed();
    }
}
