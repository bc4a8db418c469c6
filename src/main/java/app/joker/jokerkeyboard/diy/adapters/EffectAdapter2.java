package app.joker.jokerkeyboard.diy.adapters;

import android.content.Context;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.diy.models.JKCustomBgClass;

/** Setting rows of a font page: the colour rows, text shadow and the transparency sliders. */
public class EffectAdapter2 extends BgSettingAdapter {
    public EffectAdapter2(Context context, ArrayList<JKCustomBgClass> items) {
        super(context, items, false);
    }
}
