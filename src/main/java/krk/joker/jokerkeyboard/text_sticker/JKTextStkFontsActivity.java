package krk.joker.jokerkeyboard.text_sticker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.models.JKFontFreeModel;
import krk.joker.jokerkeyboard.text_sticker.color.JKTextStkColorActivity;
import krk.joker.jokerkeyboard.ui.OnlineListActivity;

/**
 * The text sticker fonts, opened from the text sticker strip ("isFromKb"): the content server's
 * font list ({"font_list": [{"font_name", "font_big_preview", "font_file"}]}, paths relative to the
 * base URL). FontStickerAdapter downloads a font and chooses it for the stickers; the button below
 * opens the sticker colours.
 */
public class JKTextStkFontsActivity extends OnlineListActivity<JKFontFreeModel> {
    /** Set while a font downloads; only one download runs at a time. */
    public static boolean downloadInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btn_text_colors).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JKTextStkFontsActivity.this, JKTextStkColorActivity.class));
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.jk_activity_text_stk_fonts;
    }

    @Override
    protected int getTitleRes() {
        return R.string.title_text_sticker_fonts;
    }

    @Override
    protected String getListPath() {
        return DiyConstants.FONTS_PATH + DiyConstants.FONT_LIST_PATH;
    }

    @Override
    protected String getListKey() {
        return "font_list";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<JKFontFreeModel> items) {
        return new FontStickerAdapter(this, items);
    }

    @Override
    protected JKFontFreeModel parseItem(JSONObject item, String baseUrl) throws JSONException {
        return new JKFontFreeModel(item.getString("font_name"), "online",
                baseUrl + item.getString("font_big_preview"), baseUrl + item.getString("font_file"));
    }

    @Override
    protected boolean isDownloadInProgress() {
        return downloadInProgress;
    }
}
