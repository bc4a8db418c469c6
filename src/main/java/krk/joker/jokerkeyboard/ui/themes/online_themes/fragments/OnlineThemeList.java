package krk.joker.jokerkeyboard.ui.themes.online_themes.fragments;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.ui.themes.online_themes.ThemeItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Requests one tab's theme list from the content server (POST GetData.&lt;ext&gt; with the tab's
 * "value") and parses it into ThemeItems, the same way JKThemesActivity reads its cover flow list.
 */
public class OnlineThemeList {

    /** Told on the main thread once the request ends. */
    public interface Listener {
        void onThemesLoaded(ArrayList<ThemeItem> themes);

        void onThemesFailed();
    }

    public static void fetch(Context context, String value, final Listener listener) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final String baseUrl = prefs.getString(DiyConstants.BASE_URL_KEY, "");
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("value", value);
        client.post(baseUrl + "GetData." + DiyConstants.API_EXTENSION, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                listener.onThemesLoaded(parse(new String(bytes), baseUrl));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                listener.onThemesFailed();
            }
        });
    }

    /**
     * Reads the "theme_list" array. Preview paths get "_ad" before their extension when
     * AppPaths.useAdPreviews() says so; the download link is read only for available themes. A
     * missing key ends the list, keeping the items read before it.
     */
    public static ArrayList<ThemeItem> parse(String json, String baseUrl) {
        ArrayList<ThemeItem> items = new ArrayList<>();
        try {
            JSONArray list = new JSONObject(json).getJSONArray("theme_list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject theme = list.getJSONObject(i);
                String preview = theme.getString("preview_img");
                String big = theme.getString("big_preview");
                String mobile = theme.getString("mobile_preview");
                if (AppPaths.useAdPreviews()) {
                    preview = adName(preview);
                    big = adName(big);
                    mobile = adName(mobile);
                }
                String isAvailable = theme.getString("is_available");
                String downloadLink = "";
                if (isAvailable.equals("true")) {
                    downloadLink = baseUrl + theme.getString("direct_download_link");
                }
                items.add(new ThemeItem(theme.getString("id"), theme.getString("name"), theme.getString("folder_name"),
                        theme.getString("pkg_name"), baseUrl + preview, baseUrl + big, baseUrl + mobile, downloadLink,
                        isAvailable, theme.getString("is_download"), theme.getString("is_show"),
                        theme.getString("total_count"), theme.getString("is_live"), theme.getString("rank"),
                        theme.optString("category_name", "")));
            }
        } catch (Exception e) {
        }
        return items;
    }

    private static String adName(String path) {
        return path.substring(0, path.lastIndexOf(".")) + "_ad" + path.substring(path.lastIndexOf("."));
    }
}
