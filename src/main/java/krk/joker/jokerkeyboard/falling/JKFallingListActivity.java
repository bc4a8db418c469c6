package krk.joker.jokerkeyboard.falling;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;
import krk.joker.jokerkeyboard.ui.OnlineListActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The falling screen, opened from the main screen's drawer and from the keyboard's
 * settings page ("isFromKb"). It reads the falling list from the content server (GET
 * base URL + "api/fallings.json",
 * {"falling_list": [{"falling_name", "falling_preview", "falling_file"}]})
 * and shows it in a grid after the off item (name ""). FallingListAdapter downloads, unzips and
 * applies a tapped pack.
 */
public class JKFallingListActivity extends OnlineListActivity<JKSoundThemeModel> {
    /** Set while FallingListAdapter downloads a pack; only one download runs at a time. */
    public static boolean isDownloading = false;

    public FallingListAdapter adapter;
    public ArrayList<JKSoundThemeModel> fallings = items;

    @Override
    protected int getTitleRes() {
        return R.string.title_falling_list;
    }

    @Override
    protected String getListPath() {
        return DiyConstants.API_PATH + DiyConstants.FALLING_ENDPOINT;
    }

    @Override
    protected String getListKey() {
        return "falling_list";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<JKSoundThemeModel> items) {
        adapter = new FallingListAdapter(this, items);
        return adapter;
    }

    @Override
    protected void addFixedItems(ArrayList<JKSoundThemeModel> list) {
        list.add(new JKSoundThemeModel("", "", ""));
    }

    @Override
    protected JKSoundThemeModel parseItem(JSONObject item, String baseUrl) throws JSONException {
        return new JKSoundThemeModel(item.getString("falling_name"),
                baseUrl + item.getString("falling_preview"), baseUrl + item.getString("falling_file"));
    }

    @Override
    protected boolean isDownloadInProgress() {
        return isDownloading;
    }
}
