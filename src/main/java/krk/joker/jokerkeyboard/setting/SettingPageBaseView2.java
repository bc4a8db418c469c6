package krk.joker.jokerkeyboard.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;

import helper.SettingClickHandler;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.theme.JKSettingPalettesViewParam;
import krk.joker.jokerkeyboard.utils.DisplayUtils;

/**
 * A page that the keyboard's menu opens in its place (clipboard, selector, themes, cool fonts):
 * its back button (setting_page_back) closes it again through the host.
 */
public abstract class SettingPageBaseView2 extends LinearLayout {
    /** The input method that the page types through; the selector names it inputService. */
    public LatinIME latinIME;
    public LatinIME inputService;
    /** The colours of the theme's palette; the selector names them palette. */
    public JKSettingPalettesViewParam paletteParam;
    public JKSettingPalettesViewParam palette;
    public SettingClickHandler settingsHost;
    /** The height of the menu's container when the page opened; 0 when not known. */
    public int viewSize;

    public SettingPageBaseView2(Context context) {
        super(context);
    }

    public SettingPageBaseView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingPageBaseView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeight(int height) {
        viewSize = height;
    }

    public void setSettingPaletteViewParam(JKSettingPalettesViewParam param) {
        paletteParam = param;
        palette = param;
    }

    /** Binds the page to the input method and its host, wires the back button, then builds it. */
    public void setup(LatinIME latinIme, final SettingClickHandler host) {
        latinIME = latinIme;
        inputService = latinIme;
        settingsHost = host;
        if (paletteParam != null) {
            setBackgroundColor(paletteParam.backgroundColor);
        }
        View back = findViewById(R.id.setting_page_back);
        if (back != null) {
            back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    host.closePage();
                }
            });
            if (back instanceof TextView && paletteParam != null) {
                ((TextView) back).setTextColor(paletteParam.contentColor);
            }
        }
        initView(getContext());
    }

    public abstract void initView(Context context);

    /** Builds the page again from its data. */
    public void reload() {
        initView(getContext());
    }

    /** A list row of the page: one line of text in the palette's content colour. */
    protected RecyclerView.ViewHolder createRowHolder(ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        int padding = DisplayUtils.dpToPx(parent.getContext(), 12);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(paletteParam.contentColor);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    /** The keyboard is going away: a page that holds something lets it go here. */
    public void release() {
    }
}
