package krk.joker.jokerkeyboard.effects;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.models.JKEffectThemeModel;
import krk.joker.jokerkeyboard.ui.OnlineListActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The key effects screen, opened from the main screen's drawer and from the keyboard's settings
 * page ("isFromKb"). It reads the effect list from the content server (GET
 * base URL + "api/effects.json", {"effect_list": [{"eff_id", "eff_name", "eff_preview",
 * "eff_zippath"}]}) and shows it in a grid after the off item (name ""). EffectListAdapter
 * downloads, unzips and applies a tapped effect.
 */
public class JKEffectListActivity extends OnlineListActivity<JKEffectThemeModel> {
    /** Set while EffectListAdapter downloads an effect; only one download runs at a time. */
    public static boolean downloadInProgress = false;

    public EffectListAdapter adapter;
    public ArrayList<JKEffectThemeModel> effects = items;

    @Override
    protected int getTitleRes() {
        return R.string.title_effect_list;
    }

    @Override
    protected String getListPath() {
        return DiyConstants.API_PATH + DiyConstants.EFFECT_LIST_PATH;
    }

    @Override
    protected String getListKey() {
        return "effect_list";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<JKEffectThemeModel> items) {
        adapter = new EffectListAdapter(this, items);
        return adapter;
    }

    @Override
    protected void addFixedItems(ArrayList<JKEffectThemeModel> list) {
        list.add(new JKEffectThemeModel("", "", "", ""));
    }

    @Override
    protected JKEffectThemeModel parseItem(JSONObject item, String baseUrl) throws JSONException {
        return new JKEffectThemeModel(item.getString("eff_id"), item.getString("eff_name"),
                baseUrl + item.getString("eff_preview"), baseUrl + item.getString("eff_zippath"));
    }

    @Override
    protected boolean isDownloadInProgress() {
        return downloadInProgress;
    }
}
