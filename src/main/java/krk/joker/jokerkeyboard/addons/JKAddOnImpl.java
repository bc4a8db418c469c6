package krk.joker.jokerkeyboard.addons;

import android.content.Context;
import android.content.res.Resources;

/**
 * An add-on declared in some package's add-on XML: its id, name and description, whether it is on
 * by default, its position, and the context of the package holding its resources.
 */
public class JKAddOnImpl implements AddOn {
    private final Context mAskContext;
    private final Context mPackageContext;
    private final CharSequence mId;
    private final CharSequence mName;
    private final CharSequence mDescription;
    private final boolean mEnabledByDefault;
    private final int mSortIndex;

    public JKAddOnImpl(Context askContext, Context packageContext, CharSequence id, CharSequence name,
                       CharSequence description, boolean isEnabledByDefault, int sortIndex) {
        mAskContext = askContext;
        mPackageContext = packageContext;
        mId = id;
        mName = name;
        mDescription = description;
        mEnabledByDefault = isEnabledByDefault;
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

    public CharSequence getDescription() {
        return mDescription;
    }

    @Override
    public String getPackageName() {
        return mPackageContext.getPackageName();
    }

    @Override
    public int getSortIndex() {
        return mSortIndex;
    }

    public boolean isEnabledByDefault() {
        return mEnabledByDefault;
    }

    /** The context of the package that declares this add-on; its resources are read from it. */
    public Context getPackageContext() {
        return mPackageContext;
    }

    /**
     * Maps the app's attribute ids to the add-on package's attributes of the same names; inside
     * this app the ids map to themselves, and a name the package lacks maps to 0.
     */
    public AddOnResourceMapping getResourceMapping() {
        return new AddOnResourceMapping() {
            @Override
            public int[] getRemoteStyleableArrayFromLocal(int[] localStyleable) {
                String remotePackage = mPackageContext.getPackageName();
                if (remotePackage.equals(mAskContext.getPackageName())) {
                    return localStyleable;
                }
                Resources localRes = mAskContext.getResources();
                Resources remoteRes = mPackageContext.getResources();
                int[] remote = new int[localStyleable.length];
                for (int i = 0; i < localStyleable.length; i++) {
                    String name = localRes.getResourceEntryName(localStyleable[i]);
                    remote[i] = remoteRes.getIdentifier(name, "attr", remotePackage);
                }
                return remote;
            }
        };
    }
}
