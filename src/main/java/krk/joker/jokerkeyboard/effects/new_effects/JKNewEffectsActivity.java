package krk.joker.jokerkeyboard.effects.new_effects;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.models.JKEffectNewThemeModel;
import krk.joker.jokerkeyboard.ui.OnlineListActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The new (animated) key effects screen, opened from the main screen's drawer and from the keyboard's settings
 * page ("isFromKb"). It reads the effect list from the content server (GET
 * base URL + "api/new_effects.json", {"effect_list": [{"eff_id", "eff_name", "eff_preview",
 * "eff_jsonpath"}]}) and shows it in a grid after the off item (name ""). NewEffectsAdapter
 * downloads a tapped effect's JSON into the effects folder and applies it.
 */
public class JKNewEffectsActivity extends OnlineListActivity<JKEffectNewThemeModel> {
    /** Set while NewEffectsAdapter downloads an effect; only one download runs at a time. */
    public static boolean isDownloading = false;

    public NewEffectsAdapter adapter;
    public ArrayList<JKEffectNewThemeModel> effects = items;

    @Override
    protected int getTitleRes() {
        return R.string.title_new_effects;
    }

    @Override
    protected String getListPath() {
        return DiyConstants.API_PATH + DiyConstants.EFFECT_ENDPOINT;
    }

    @Override
    protected String getListKey() {
        return "effect_list";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<JKEffectNewThemeModel> items) {
        adapter = new NewEffectsAdapter(this, items);
        return adapter;
    }

    @Override
    protected void addFixedItems(ArrayList<JKEffectNewThemeModel> list) {
        list.add(new JKEffectNewThemeModel("", "", "", ""));
    }

    @Override
    protected JKEffectNewThemeModel parseItem(JSONObject item, String baseUrl) throws JSONException {
        return new JKEffectNewThemeModel(item.getString("eff_id"), item.getString("eff_name"),
                baseUrl + item.getString("eff_preview"), baseUrl + item.getString("eff_jsonpath"));
    }

    @Override
    protected boolean isDownloadInProgress() {
        return isDownloading;
    }
}
