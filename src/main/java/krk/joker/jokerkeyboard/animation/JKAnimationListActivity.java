package krk.joker.jokerkeyboard.animation;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;
import krk.joker.jokerkeyboard.ui.OnlineListActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The keyboard animations screen, opened from the main screen's drawer and from the keyboard's
 * settings page ("isFromKb"). It reads the animation list from the content server (GET
 * base URL + "diy/animations.json", {"anim_list": [{"anim_name", "anim_preview", "anim_file"}]})
 * and shows it in a grid after the off item (name ""). AnimationListAdapter downloads, unzips and
 * applies a tapped animation.
 */
public class JKAnimationListActivity extends OnlineListActivity<JKSoundThemeModel> {
    /** Set while AnimationListAdapter downloads a pack; only one download runs at a time. */
    public static boolean downloadInProgress = false;

    public AnimationListAdapter adapter;
    public ArrayList<JKSoundThemeModel> animations = items;

    @Override
    protected int getTitleRes() {
        return R.string.title_animation_list;
    }

    @Override
    protected String getListPath() {
        return DiyConstants.diyPath + DiyConstants.animationsFile;
    }

    @Override
    protected String getListKey() {
        return "anim_list";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<JKSoundThemeModel> items) {
        adapter = new AnimationListAdapter(this, items);
        return adapter;
    }

    @Override
    protected void addFixedItems(ArrayList<JKSoundThemeModel> list) {
        list.add(new JKSoundThemeModel("", "", ""));
    }

    @Override
    protected JKSoundThemeModel parseItem(JSONObject item, String baseUrl) throws JSONException {
        return new JKSoundThemeModel(item.getString("anim_name"),
                baseUrl + item.getString("anim_preview"), baseUrl + item.getString("anim_file"));
    }

    @Override
    protected boolean isDownloadInProgress() {
        return downloadInProgress;
    }
}
