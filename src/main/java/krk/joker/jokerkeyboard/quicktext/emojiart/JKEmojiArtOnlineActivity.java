package krk.joker.jokerkeyboard.quicktext.emojiart;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;
import krk.joker.jokerkeyboard.ui.OnlineListActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The emoji art screen, opened from the main screen's drawer and from the keyboard's emoji art tab
 * ("isFromKb"). It reads the pack list from the content server (GET base URL +
 * "api/emoji_art.json", {"art_list": [{"art_name", "art_preview", "art_zip"}]}) and shows it in a
 * grid. EmojiArtOnlineAdapter downloads and unzips a tapped pack into the emoji art folder.
 */
public class JKEmojiArtOnlineActivity extends OnlineListActivity<JKSoundThemeModel> {
    /** Set while EmojiArtOnlineAdapter downloads a pack; only one download runs at a time. */
    public static boolean isDownloading = false;

    public EmojiArtOnlineAdapter adapter;
    public ArrayList<JKSoundThemeModel> arts = items;

    @Override
    protected int getTitleRes() {
        return R.string.title_emoji_art;
    }

    @Override
    protected String getListPath() {
        return DiyConstants.API_PATH + "emoji_art.json";
    }

    @Override
    protected String getListKey() {
        return "art_list";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<JKSoundThemeModel> items) {
        adapter = new EmojiArtOnlineAdapter(this, items);
        return adapter;
    }

    @Override
    protected JKSoundThemeModel parseItem(JSONObject item, String baseUrl) throws JSONException {
        return new JKSoundThemeModel(item.getString("art_name"),
                baseUrl + item.getString("art_preview"), baseUrl + item.getString("art_zip"));
    }

    @Override
    protected boolean isDownloadInProgress() {
        return isDownloading;
    }
}
