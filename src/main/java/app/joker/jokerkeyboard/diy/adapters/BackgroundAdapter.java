package app.joker.jokerkeyboard.diy.adapters;

import android.content.Context;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.diy.models.JKCustomBgClass;

/** Setting rows of a key page: the colour rows and the key and top bar transparency sliders. */
public class BackgroundAdapter extends BgSettingAdapter {
    public BackgroundAdapter(Context context, ArrayList<JKCustomBgClass> items) {
        super(context, items, false);
    }
}
