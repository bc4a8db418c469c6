package krk.joker.jokerkeyboard.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.android.inputmethod.latin.LatinIME;

import krk.joker.jokerkeyboard.addons.theme.JKSettingPalettesViewParam;

import helper.SettingClickHandler;

public abstract class SettingPageBaseView extends LinearLayout {

    public static final String TAG = "SettingPageBaseView";
    public JKSettingPalettesViewParam paletteParam;
    public LatinIME latinIme;
    public SettingClickHandler settingsHost;
    public boolean attached = false;

    public SettingPageBaseView(Context context) {
        super(context);
    }

    public SettingPageBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingPageBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Stores the input method and handler, then lets the subclass build its content.
    public void setup(LatinIME latinIme, SettingClickHandler settingsHost) {
        Context currentContext = getContext();
        this.latinIme = latinIme;
        this.settingsHost = settingsHost;
        // initLayout runs on every call, so binding a page twice builds its content twice.
        initLayout(currentContext);
    }

    /**
     * setup never sets paletteParam, which stays null until this is called. Call it before
     * setup if initLayout reads it.
     */
    public void setSettingPaletteViewParam(JKSettingPalettesViewParam settingParam) {
        paletteParam = settingParam;
    }

    public abstract void initLayout(Context context);
}
