package krk.joker.jokerkeyboard.addons.theme;

import android.content.Context;
import android.content.res.Resources;

import krk.joker.jokerkeyboard.addons.AddOn;

/**
 * A keyboard theme: a style of keyboard view attributes in some package ("app"), or a theme
 * folder with a theme.json ("sdcard"), which is drawn over the fallback style.
 */
public class JKKeyboardThemeAddOn implements AddOn {
    public static final String FROM_APP = "app";
    public static final String FROM_SDCARD = "sdcard";

    /** FROM_APP or FROM_SDCARD. */
    public final String from;
    /** The theme folder, without a trailing separator; "" for a style theme. */
    public final String themePath;

    private final CharSequence mId;
    private final CharSequence mName;
    private final Context mPackageContext;
    private final int mMainKeyboardViewResId;
    private final int mSortIndex;

    public JKKeyboardThemeAddOn(final Context packageContext, final CharSequence id, final CharSequence name,
            final int mainKeyboardViewResId, final String from, final String themePath, final int sortIndex) {
        mPackageContext = packageContext;
        mId = id;
        mName = name;
        mMainKeyboardViewResId = mainKeyboardViewResId;
        this.from = from;
        this.themePath = themePath;
        mSortIndex = sortIndex;
    }

    @Override
    public CharSequence getId() {
        return mId;
    }

    @Override
    public CharSequence getName() {
        return mName;
    }

    @Override
    public String getPackageName() {
        return mPackageContext.getPackageName();
    }

    @Override
    public int getSortIndex() {
        return mSortIndex;
    }

    public Context getPackageContext() {
        return mPackageContext;
    }

    /** The style resource of the keyboard view's attributes, in the theme's package. */
    public int getMainKeyboardViewResId() {
        return mMainKeyboardViewResId;
    }

    /**
     * The style of the companion panels' colours (AppSettings.KeyboardStyleables.SETTING_PALETTE_VIEW):
     * the keyboard style's name with ".SettingPalette", in the theme's package; 0 when it has none.
     */
    public int getSettingPaletteViewResId() {
        final Resources res = mPackageContext.getResources();
        return res.getIdentifier(res.getResourceEntryName(mMainKeyboardViewResId) + ".SettingPalette", "style",
                res.getResourcePackageName(mMainKeyboardViewResId));
    }

    /**
     * Maps the app's attribute ids to the theme package's attributes of the same names; a name the
     * package lacks maps to 0, which reads as unset.
     */
    public AddOnResourceMapping getResourceMapping() {
        return new AddOnResourceMapping() {
            @Override
            public int[] getRemoteStyleableArrayFromLocal(final int[] localStyleable) {
                final String remotePackage = mPackageContext.getPackageName();
                final Resources remoteRes = mPackageContext.getResources();
                final Resources localRes = mPackageContext.getApplicationContext() != null
                        ? mPackageContext.getApplicationContext().getResources() : remoteRes;
                final int[] remote = new int[localStyleable.length];
                for (int i = 0; i < localStyleable.length; i++) {
                    final String name = localRes.getResourceEntryName(localStyleable[i]);
                    remote[i] = remoteRes.getIdentifier(name, "attr", remotePackage);
                }
                return remote;
            }
        };
    }
}
