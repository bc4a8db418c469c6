/*
 * Color choices for key labels: the initial check comes from ThemeEditorFragment.savedValueF, each
 * oval is filled with baseColor, and the check mark is tinted with baseFontColor so it shows
 * against the fill.
 */
package krk.joker.jokerkeyboard.diy_simple.adapters;

import android.content.Context;

import java.util.List;

import krk.joker.jokerkeyboard.diy_simple.JKCustomKeyLabelColors;
import krk.joker.jokerkeyboard.diy_simple.ThemeEditorFragment;

public class KeyLabelColorsAdapter extends ColorListAdapter<JKCustomKeyLabelColors> {

    public KeyLabelColorsAdapter(Context appContext, List<JKCustomKeyLabelColors> items){

        super(appContext, items);

        selectedPosition = ThemeEditorFragment.savedValueF;
    }

    @Override
    public int getItemColor(JKCustomKeyLabelColors item){
        return item.baseColor;
    }

    @Override
    public int getItemFontColor(JKCustomKeyLabelColors item){
        return item.baseFontColor;
    }
}
