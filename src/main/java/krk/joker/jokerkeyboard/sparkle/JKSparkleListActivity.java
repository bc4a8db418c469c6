package krk.joker.jokerkeyboard.sparkle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;
import krk.joker.jokerkeyboard.ui.OnlineListActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sparkle screen, opened from the keyboard's menu ("isFromKb"). It reads the sparkle list from
 * the content server (GET base URL + "api/sparkles.json",
 * {"sparkle_list": [{"sparkle_name", "sparkle_preview", "sparkle_file"}]}) and shows it in a grid
 * after the off item (name ""). SparkleListAdapter downloads and applies a tapped sparkle.
 */
public class JKSparkleListActivity extends OnlineListActivity<JKSoundThemeModel> {
    /** Set while SparkleListAdapter downloads a sparkle; only one download runs at a time. */
    public static boolean isDownloading = false;

    @Override
    protected int getTitleRes() {
        return R.string.str_kb_menu_sparkle_list;
    }

    /** Where the content server lists the sparkles (the DIY maker's sparkle tab reads it too). */
    public static final String LIST_PATH = DiyConstants.API_PATH + "sparkles.json";

    @Override
    protected String getListPath() {
        return LIST_PATH;
    }

    @Override
    protected String getListKey() {
        return "sparkle_list";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<JKSoundThemeModel> items) {
        return new SparkleListAdapter(this, items);
    }

    @Override
    protected void addFixedItems(ArrayList<JKSoundThemeModel> list) {
        list.add(new JKSoundThemeModel("", "", ""));
    }

    @Override
    protected JKSoundThemeModel parseItem(JSONObject item, String baseUrl) throws JSONException {
        return parseSparkle(item, baseUrl);
    }

    /** One sparkle of the list, its preview and file under the server's base URL. */
    public static JKSoundThemeModel parseSparkle(JSONObject item, String baseUrl) throws JSONException {
        return new JKSoundThemeModel(item.getString("sparkle_name"),
                baseUrl + item.getString("sparkle_preview"), baseUrl + item.getString("sparkle_file"));
    }

    @Override
    protected boolean isDownloadInProgress() {
        return isDownloading;
    }
}
