/*
 * Finds quick-text/emoji add-ons through the base factory, using its intent action, meta-data
 * names and the quick_text_keys XML. It turns each XML element's attributes into a JKQuickTextKey
 * and parses every enabled key's emoji categories into emojiList. getAllEmoji loads lazily when
 * that cache is empty. The chosen theme package lives in shared preferences; setEmojiTheme changes
 * it, drops the stored emoji history and reloads. setAddOnName collects theme names and packages
 * in parallel lists.
 */
package krk.joker.jokerkeyboard.addons.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.JKAddOnsFactory;
import krk.joker.jokerkeyboard.quicktext.emoji.EmojiCategory;
import krk.joker.jokerkeyboard.quicktext.emoji.EmojiLoader;

public class JKQuickTextKeyFactory extends JKAddOnsFactory.SingleAddOnsFactory<JKQuickTextKey> {
    private static final String TAG = "QuickTextKeyFactory";
    /**
     * Holds one inner list per enabled key, in getEnabledAddOns order; each inner list holds that
     * key's categories from EmojiLoader.
     */
    private final List<List<EmojiCategory>> emojiList = new ArrayList<>();
    /**
     * Index-aligned with emojiThemePkgs: entry i of each describes the same theme.
     */
    private final List<String> emojiThemeNames = new ArrayList<>();
    private final List<String> emojiThemePkgs = new ArrayList<>();

    public JKQuickTextKeyFactory(Context context) {
        super(context, "ASK_QKF", "com.sticker.keyboard.plugin.new.KEYBOARD_EMOJI",
                "com.sticker.melons.keyboard.emoji.EMOJI_ICON", "QuickTextKeys",
                "QuickTextKey", "quick_text_", R.xml.quick_text_keys,
                R.string.settings_default_quick_text_key_id, true);
        getEnabledAddOns();
    }

    @Override
    public JKQuickTextKey createConcreteAddOn(Context askContext, Context packageContext, CharSequence addOnId, CharSequence name, CharSequence description, boolean isEnabledByDefault, int sortIndex, AttributeSet attrs) {
        // Attributes are read with a null namespace, and any missing attribute gives 0.
        int popupKeyboardResId = attrs.getAttributeResourceValue(null, "popupKeyboard", 0);
        int popupListNamesResId = attrs.getAttributeResourceValue(null, "popupListText", 0);
        int popupListOutputResId = attrs.getAttributeResourceValue(null, "popupListOutput", 0);
        int popupListIconsResId = attrs.getAttributeResourceValue(null, "popupListIcons", 0);
        int keyIconResId = attrs.getAttributeResourceValue(null, "keyIcon", 0);
        int iconPreviewResId = attrs.getAttributeResourceValue(null, "iconPreview", 0);

        // The element is valid if keyIcon is set and either popupKeyboard is set or both
        // popupListText and popupListOutput are. For example, popupKeyboard=0, popupListText set
        // and popupListOutput=0 throws, and keyIcon=0 throws every time.
        if (((popupKeyboardResId == 0) && ((popupListNamesResId == 0) || (popupListOutputResId == 0)))
                || (keyIconResId == 0))
            throw new RuntimeException(String.format(Locale.US,"Missing details for creating QuickTextKey! prefId %s, popupKeyboardResId: %d, popupListTextResId: %d, popupListOutputResId: %d, (iconResId: %d)", addOnId, popupKeyboardResId, popupListNamesResId, popupListOutputResId, keyIconResId));

        return new JKQuickTextKey(askContext, packageContext, addOnId, name, popupKeyboardResId, popupListNamesResId, popupListOutputResId, popupListIconsResId, keyIconResId, iconPreviewResId, isEnabledByDefault, description, sortIndex);
    }

    public List<List<EmojiCategory>> getAllEmoji() {
        // A load is retried on every call while it yields no categories.
        if (emojiList.size() == 0) loadAddOns();
        return emojiList;
    }

    @Override
    public List<String> getEmojiThemePkgs() {
        return emojiThemePkgs;
    }

    @Override
    public String getEnabledAddOnPkg() {
        // With no stored choice, it falls back to the host app's own package.
        return mSharedPreferences.getString(mPrefIdPrefix + "enabled_emoji_id", mContext.getPackageName());
    }

    @SuppressLint("WrongConstant")
    public Context getEnabledPkgContext() {
        try {
            // This returns null when the stored package is not installed, so callers must handle
            // null.
            return mContext.createPackageContext(getEnabledAddOnPkg(),
                    Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getThemeNameMetaName() {
        return "com.sticker.melons.keyboard.emoji.EMOJI_NAME";
    }

    @Override
    public boolean isAddOnEnabled(CharSequence addOnId) {
        // Every add-on counts as enabled whatever its id, so the enabled set is simply every
        // add-on the base factory found.
        return true;
    }

    @Override
    public boolean isAddOnEnabledByDefault(CharSequence addOnId) {
        return true;
    }

    @Override
    public void loadAddOns() {
        // The base factory reloads first so getEnabledAddOns sees the fresh set. emojiList is
        // cleared before it is refilled, so its indexes follow the current keys.
        super.loadAddOns();
        List<JKQuickTextKey> enabledKeys = getEnabledAddOns();
        emojiList.clear();
        for (JKQuickTextKey key : enabledKeys) {
            emojiList.add(EmojiLoader.loadCategories(key.getPackageContext(),
                    key.getPopupKeyboardResId(), key.getResourceMapping()));
        }
    }

    public void loadData() {
        loadAddOns();
    }

    /**
     * Enabled state is fixed by isAddOnEnabled, so there is nothing here to store.
     */
    @Override
    public void setAddOnEnabled(CharSequence addOnId, boolean value) {
    }

    @Override
    public void setAddOnName(String name, String pkg) {
        // Empty names are dropped, and a package already listed is skipped, so the two lists keep
        // equal lengths and hold no duplicate packages.
        if (!TextUtils.isEmpty(name) && !emojiThemePkgs.contains(pkg)) {
            emojiThemeNames.add(name);
            emojiThemePkgs.add(pkg);
        }
    }

    public void setEmojiTheme(String pkg) {
        // Selecting the current package does nothing; pkg must be non-null because equals is
        // called on it.
        if (!pkg.equals(getEnabledAddOnPkg())) {
            SharedPreferences.Editor prefsEditor = mSharedPreferences.edit();
            // The key is written as a literal, and it matches the one getEnabledAddOnPkg reads
            // only while mPrefIdPrefix is "quick_text_".
            prefsEditor.putString("quick_text_enabled_emoji_id", pkg);
            // Removing the encoded history entry keeps the previous theme's history from carrying
            // into the new one.
            prefsEditor.remove("HistoryQuickTextKey" + "_encoded_history_key");
            prefsEditor.apply();
            // A reload rebuilds emojiList so callers of getAllEmoji see the newly selected
            // package's categories.
            loadAddOns();
        }
    }
}
