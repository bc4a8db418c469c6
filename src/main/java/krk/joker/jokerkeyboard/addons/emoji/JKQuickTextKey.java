/*
 * Holds one quick-text key add-on's resource ids, read from the add-on's own package Resources.
 * The constructor keeps the popup keyboard id when it is nonzero. When it is 0, it loads the popup
 * name and output string arrays instead, plus an optional array of icon resource ids. The key icon
 * id is always stored.
 */
package krk.joker.jokerkeyboard.addons.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import krk.joker.jokerkeyboard.addons.JKAddOnImpl;

public class JKQuickTextKey extends JKAddOnImpl {
    private String[] mPopupListNames, mPopupListValues;
    private int[] mPopupListIconResIds;
    private int mPopupKeyboardResId;
    private int mKeyIconResId;

    public JKQuickTextKey(
            Context askContext, Context packageContext, CharSequence prefId, CharSequence nameId, int popupKeyboardResId,
            int popupListNamesResId, int popupListOutputResId, int popupListIconsResId, int keyIconResId,
            int iconPreviewResId, boolean isEnabledByDefault, CharSequence description, int sortIndex) {
        super(askContext, packageContext, prefId, nameId, description, isEnabledByDefault, sortIndex);
        Resources res = packageContext.getResources();

        mPopupKeyboardResId = popupKeyboardResId;
        // The factory only builds this with a 0 keyboard id when both the names and output array
        // ids are nonzero, so both lookups below have a resource to read.
        if (mPopupKeyboardResId == 0) { // should use popup text keyboard
            mPopupListNames = getStringArrayFromNamesResId(popupListNamesResId, res);
            mPopupListValues = getStringArrayFromValuesResId(popupListOutputResId, res);

            if (popupListIconsResId != 0) {
                // Entries that are not resources come back as 0; the TypedArray is recycled after
                // its ids are copied and must not be read afterwards.
                TypedArray a = res.obtainTypedArray(popupListIconsResId);
                mPopupListIconResIds = new int[a.length()];

                for (int j = 0; j < mPopupListIconResIds.length; j++)
                    mPopupListIconResIds[j] = a.getResourceId(j, 0);

                a.recycle();
            }
        }
        mKeyIconResId = keyIconResId;
    }

    /**
     * Reads from the Resources passed in, which the constructor takes from the add-on package's
     * context rather than the host app's.
     */
    public String[] getStringArrayFromNamesResId(int popupListNamesResId, Resources res) {
        return res.getStringArray(popupListNamesResId);
    }

    public String[] getStringArrayFromValuesResId(int popupListOutputResId, Resources res) {
        return res.getStringArray(popupListOutputResId);
    }

    public int getKeyIconRes() {
        return mKeyIconResId;
    }

    public int getPopupKeyboardResId() {
        return mPopupKeyboardResId;
    }
}
