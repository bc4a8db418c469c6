/*
 * Color choices for function key labels: the initial check comes from
 * ThemeEditorFragment.savedValueG, and each oval is filled with the item's baseColor.
 */
package krk.joker.jokerkeyboard.diy_simple.adapters;

import android.content.Context;

import java.util.List;

import krk.joker.jokerkeyboard.diy_simple.JKCustomFuncKeyLabelColors;
import krk.joker.jokerkeyboard.diy_simple.ThemeEditorFragment;

public class FuncKeyLabelColorsAdapter extends ColorListAdapter<JKCustomFuncKeyLabelColors> {

    public FuncKeyLabelColorsAdapter(Context appContext, List<JKCustomFuncKeyLabelColors> items){

        super(appContext, items);

        selectedPosition = ThemeEditorFragment.savedValueG;
    }

    @Override
    public int getItemColor(JKCustomFuncKeyLabelColors item){
        return item.baseColor;
    }

    @Override
    public int getItemFontColor(JKCustomFuncKeyLabelColors item){
        // The check tint is 0 for every item; as an ARGB int, 0 is fully transparent.
        return 0;
    }
}
