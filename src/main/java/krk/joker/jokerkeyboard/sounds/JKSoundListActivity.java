package krk.joker.jokerkeyboard.sounds;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;
import krk.joker.jokerkeyboard.ui.OnlineListActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The key sounds screen, opened from the main screen's drawer and from the keyboard's settings
 * page ("isFromKb"). It reads the sound list from the content server (GET
 * base URL + "api/sounds.json", {"sound_list": [{"sound_name", "sound_preview", "sound_file"}]})
 * and shows it in a grid after two fixed rows: the off item (name "") and the built-in
 * "Default". SoundListAdapter downloads and applies a tapped sound.
 */
public class JKSoundListActivity extends OnlineListActivity<JKSoundThemeModel> {
    /** Set while SoundListAdapter downloads a sound; only one download runs at a time. */
    public static boolean isDownloading = false;

    public SoundListAdapter adapter;
    public ArrayList<JKSoundThemeModel> sounds = items;

    /** jk_activity_sound_list has no title view. */
    @Override
    protected int getTitleRes() {
        return 0;
    }

    @Override
    protected String getListPath() {
        return DiyConstants.API_PATH + DiyConstants.SOUND_ENDPOINT;
    }

    @Override
    protected String getListKey() {
        return "sound_list";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.jk_activity_sound_list;
    }

    @Override
    protected int getListViewId() {
        return R.id.rv_sounds;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<JKSoundThemeModel> items) {
        adapter = new SoundListAdapter(this, items);
        return adapter;
    }

    @Override
    protected void addFixedItems(ArrayList<JKSoundThemeModel> list) {
        list.add(new JKSoundThemeModel("", "", ""));
        list.add(new JKSoundThemeModel("Default", "Default", "Default"));
    }

    @Override
    protected JKSoundThemeModel parseItem(JSONObject item, String baseUrl) throws JSONException {
        return new JKSoundThemeModel(item.getString("sound_name"),
                baseUrl + item.getString("sound_preview"), baseUrl + item.getString("sound_file"));
    }

    @Override
    protected boolean isDownloadInProgress() {
        return isDownloading;
    }
}
