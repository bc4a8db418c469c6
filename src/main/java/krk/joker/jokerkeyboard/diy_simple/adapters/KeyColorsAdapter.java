/*
 * Color choices for keys: the initial check comes from ThemeEditorFragment.savedValueE, each oval
 * is filled with baseColor, and the check mark is tinted with the item's baseFontColor.
 */
package krk.joker.jokerkeyboard.diy_simple.adapters;

import android.content.Context;

import java.util.List;

import krk.joker.jokerkeyboard.diy_simple.JKCustomKeyColors;
import krk.joker.jokerkeyboard.diy_simple.ThemeEditorFragment;

public class KeyColorsAdapter extends ColorListAdapter<JKCustomKeyColors> {

    public KeyColorsAdapter(Context appContext, List<JKCustomKeyColors> items){

        super(appContext, items);

        selectedPosition = ThemeEditorFragment.savedValueE;
    }

    @Override
    public int getItemColor(JKCustomKeyColors item){
        return item.baseColor;
    }

    @Override
    public int getItemFontColor(JKCustomKeyColors item){
        return item.baseFontColor;
    }
}
