package krk.joker.jokerkeyboard.diy_simple.gif_backgrounds;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.fragments.FallingsFragment;
import krk.joker.jokerkeyboard.diy.models.JKGifBackgroundThemeModel;
import krk.joker.jokerkeyboard.ui.OnlineListActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The GIF backgrounds screen of the simple DIY editor, opened by BackgroundImageFragment for
 * request 101. It reads the same list as the DIY editor's GIF tab (GET base URL +
 * "api/gif_backgrounds.json", {"gif_bg_list": [{"name", "preview", "gif_small", "gif_big"}]},
 * paths relative to the base URL) and shows it in a grid. GifBackgroundsAdapter downloads a tapped
 * GIF into the DIYGIFBackground folder; a tap on a downloaded one stores its path under
 * "simple_gif_bg" and {@link #applySelectedGif()} hands it back to the editor.
 */
public class JKGifBackgroundsActivity extends OnlineListActivity<JKGifBackgroundThemeModel> {
    /** Set while GifBackgroundsAdapter downloads a large GIF; only one download runs at a time. */
    public static boolean isDownloading = false;

    public GifBackgroundsAdapter adapter;
    public ArrayList<JKGifBackgroundThemeModel> gifs = items;

    @Override
    protected int getTitleRes() {
        return R.string.title_gif_backgrounds;
    }

    @Override
    protected String getListPath() {
        return DiyConstants.API_PATH + FallingsFragment.GIF_BG_ENDPOINT;
    }

    @Override
    protected String getListKey() {
        return "gif_bg_list";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<JKGifBackgroundThemeModel> items) {
        adapter = new GifBackgroundsAdapter(this, items);
        return adapter;
    }

    /** The adapter puts the base URL in front itself, so the paths stay as listed. */
    @Override
    protected JKGifBackgroundThemeModel parseItem(JSONObject item, String baseUrl) throws JSONException {
        String big = item.getString("gif_big");
        boolean downloaded = new File(AppPaths.getBasePath() + "DIYGIFBackground" + big.replace("Animated", "")).exists();
        return new JKGifBackgroundThemeModel(item.getString("name"), item.getString("preview"),
                item.getString("gif_small"), big, downloaded);
    }

    @Override
    protected boolean isDownloadInProgress() {
        return isDownloading;
    }

    /**
     * Called after the path of a downloaded GIF is saved under "simple_gif_bg"; the editor reads it
     * for request 101.
     */
    public void applySelectedGif() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
