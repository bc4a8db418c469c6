package krk.joker.jokerkeyboard.addons;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import androidx.preference.PreferenceManager;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import krk.joker.jokerkeyboard.addons.theme.JKKeyboardThemeFactory;

/**
 * Loads add-ons of one kind from an add-on XML: the app's own (a resource of this app) and, when
 * asked, those of other installed packages whose broadcast receiver answers the receiver
 * interface action and points at their XML through the receiver meta-data.
 * <p>
 * The XML is a root node holding one add-on node per add-on. Every add-on node has the attributes
 * (no namespace) {@code id}, {@code nameResId} (a string or text), {@code description} (a string
 * or text), {@code index} (the sort position) and {@code defaultEnabled}; the rest are read by
 * {@link #createConcreteAddOn}.
 */
public abstract class JKAddOnsFactory<E extends AddOn> {
    private static final String XML_PREF_ID_ATTRIBUTE = "id";
    private static final String XML_NAME_RES_ID_ATTRIBUTE = "nameResId";
    private static final String XML_DESCRIPTION_ATTRIBUTE = "description";
    private static final String XML_SORT_INDEX_ATTRIBUTE = "index";
    private static final String XML_DEFAULT_ATTRIBUTE = "defaultEnabled";

    protected final Context mContext;
    protected final String mTag;
    protected final String mReceiverInterface;
    protected final String mReceiverMetaData;
    protected final String mRootNodeTag;
    protected final String mAddonNodeTag;
    /** Prefix of every preference key this factory writes. */
    protected final String mPrefIdPrefix;
    protected final int mBuildInAddOnsResId;
    /** The id of the add-on enabled when nothing is stored; null when there is none. */
    protected final String mDefaultAddOnId;
    protected final boolean mReadExternalPacksToo;
    protected final SharedPreferences mSharedPreferences;

    private final List<E> mAddOns = new ArrayList<>();
    private boolean mLoaded = false;

    protected JKAddOnsFactory(Context context, String tag, String receiverInterface, String receiverMetaData,
                              String rootNodeTag, String addonNodeTag, String prefIdPrefix, int buildInAddonResId,
                              int defaultAddOnStringId, boolean readExternalPacksToo) {
        mContext = context;
        mTag = tag;
        mReceiverInterface = receiverInterface;
        mReceiverMetaData = receiverMetaData;
        mRootNodeTag = rootNodeTag;
        mAddonNodeTag = addonNodeTag;
        mPrefIdPrefix = prefIdPrefix;
        mBuildInAddOnsResId = buildInAddonResId;
        mDefaultAddOnId = defaultAddOnStringId == 0 ? null : context.getString(defaultAddOnStringId);
        mReadExternalPacksToo = readExternalPacksToo;
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Builds one add-on from its node; attrs is positioned on that node.
     */
    public abstract E createConcreteAddOn(Context askContext, Context packageContext, CharSequence addOnId,
                                          CharSequence name, CharSequence description, boolean isEnabledByDefault,
                                          int sortIndex, AttributeSet attrs);

    public abstract boolean isAddOnEnabled(CharSequence addOnId);

    public abstract void setAddOnEnabled(CharSequence addOnId, boolean value);

    /** Packages that registered a named emoji theme; none unless a factory records them. */
    public List<String> getEmojiThemePkgs() {
        return new ArrayList<>();
    }

    /** The package of the first enabled add-on, or this app's package when none is enabled. */
    public String getEnabledAddOnPkg() {
        List<E> enabled = getEnabledAddOns();
        return enabled.isEmpty() ? mContext.getPackageName() : enabled.get(0).getPackageName();
    }

    /**
     * The receiver meta-data name that holds an external pack's display name; null means packs
     * are not named.
     */
    public String getThemeNameMetaName() {
        return null;
    }

    /** Called with the display name of each external pack found; nothing is kept by default. */
    public void setAddOnName(String name, String pkg) {
    }

    /**
     * True for the default add-on and for add-ons whose XML sets defaultEnabled.
     */
    public boolean isAddOnEnabledByDefault(CharSequence addOnId) {
        if (mDefaultAddOnId != null && TextUtils.equals(mDefaultAddOnId, addOnId)) {
            return true;
        }
        E addOn = getAddOnById(addOnId);
        return addOn instanceof JKAddOnImpl && ((JKAddOnImpl) addOn).isEnabledByDefault();
    }

    public List<E> getAllAddOns() {
        if (!mLoaded) {
            loadAddOns();
        }
        return Collections.unmodifiableList(mAddOns);
    }

    public E getAddOnById(CharSequence id) {
        for (E addOn : getAllAddOns()) {
            if (TextUtils.equals(addOn.getId(), id)) {
                return addOn;
            }
        }
        return null;
    }

    public List<E> getEnabledAddOns() {
        List<E> enabled = new ArrayList<>();
        for (E addOn : getAllAddOns()) {
            if (isAddOnEnabled(addOn.getId())) {
                enabled.add(addOn);
            }
        }
        return enabled;
    }

    /**
     * Reads the app's own add-ons, then (when asked for) the external packs'; the app's come
     * first, each group in sort index order. An id seen before is skipped.
     */
    public void loadAddOns() {
        mLoaded = true;
        mAddOns.clear();
        List<E> local = new ArrayList<>();
        if (mBuildInAddOnsResId != 0) {
            XmlResourceParser parser = mContext.getResources().getXml(mBuildInAddOnsResId);
            try {
                local.addAll(parseAddOnsFromXml(mContext, parser));
            } finally {
                parser.close();
            }
        }
        sortByIndex(local);
        addNew(local);
        if (mReadExternalPacksToo) {
            List<E> external = getExternalAddOns();
            sortByIndex(external);
            addNew(external);
        }
    }

    private void addNew(List<E> addOns) {
        for (E addOn : addOns) {
            boolean seen = false;
            for (E existing : mAddOns) {
                if (TextUtils.equals(existing.getId(), addOn.getId())) {
                    seen = true;
                    break;
                }
            }
            if (!seen) {
                mAddOns.add(addOn);
            }
        }
    }

    private void sortByIndex(List<E> addOns) {
        Collections.sort(addOns, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                return Integer.compare(a.getSortIndex(), b.getSortIndex());
            }
        });
    }

    private List<E> getExternalAddOns() {
        List<E> addOns = new ArrayList<>();
        PackageManager pm = mContext.getPackageManager();
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(new Intent(mReceiverInterface), PackageManager.GET_META_DATA);
        if (receivers == null) {
            return addOns;
        }
        for (ResolveInfo receiver : receivers) {
            ActivityInfo info = receiver.activityInfo;
            if (info == null || info.packageName.equals(mContext.getPackageName())) {
                continue;
            }
            try {
                Context packContext = mContext.createPackageContext(info.packageName, Context.CONTEXT_IGNORE_SECURITY);
                String nameMeta = getThemeNameMetaName();
                if (nameMeta != null && info.metaData != null) {
                    setAddOnName(info.metaData.getString(nameMeta), info.packageName);
                }
                XmlResourceParser parser = info.loadXmlMetaData(pm, mReceiverMetaData);
                if (parser != null) {
                    try {
                        addOns.addAll(parseAddOnsFromXml(packContext, parser));
                    } finally {
                        parser.close();
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(mTag, "Add-on package " + info.packageName + " is gone", e);
            }
        }
        return addOns;
    }

    private List<E> parseAddOnsFromXml(Context packContext, XmlPullParser xml) {
        List<E> addOns = new ArrayList<>();
        boolean inRoot = false;
        try {
            int event;
            while ((event = xml.next()) != XmlPullParser.END_DOCUMENT) {
                String tag = xml.getName();
                if (event == XmlPullParser.START_TAG) {
                    if (mRootNodeTag.equals(tag)) {
                        inRoot = true;
                    } else if (inRoot && mAddonNodeTag.equals(tag)) {
                        E addOn = createAddOnFromXmlAttributes(packContext, Xml.asAttributeSet(xml));
                        if (addOn != null) {
                            addOns.add(addOn);
                        }
                    }
                } else if (event == XmlPullParser.END_TAG && mRootNodeTag.equals(tag)) {
                    inRoot = false;
                }
            }
        } catch (Exception e) {
            Log.e(mTag, "Failed to parse add-ons of " + packContext.getPackageName(), e);
        }
        return addOns;
    }

    private E createAddOnFromXmlAttributes(Context packContext, AttributeSet attrs) {
        String id = attrs.getAttributeValue(null, XML_PREF_ID_ATTRIBUTE);
        if (TextUtils.isEmpty(id)) {
            Log.w(mTag, "An add-on of " + packContext.getPackageName() + " has no id; skipped");
            return null;
        }
        CharSequence name = getTextFromResourceOrText(packContext, attrs, XML_NAME_RES_ID_ATTRIBUTE);
        CharSequence description = getTextFromResourceOrText(packContext, attrs, XML_DESCRIPTION_ATTRIBUTE);
        int sortIndex = attrs.getAttributeIntValue(null, XML_SORT_INDEX_ATTRIBUTE, 1);
        boolean enabledByDefault = attrs.getAttributeBooleanValue(null, XML_DEFAULT_ATTRIBUTE, false);
        return createConcreteAddOn(mContext, packContext, id, name, description, enabledByDefault, sortIndex, attrs);
    }

    private static CharSequence getTextFromResourceOrText(Context context, AttributeSet attrs, String attributeName) {
        int resId = attrs.getAttributeResourceValue(null, attributeName, 0);
        if (resId != 0) {
            return context.getResources().getText(resId);
        }
        String text = attrs.getAttributeValue(null, attributeName);
        return text == null ? "" : text;
    }

    /** True when one of the loaded add-ons comes from the package. */
    public boolean isAddOnPackage(String packageName) {
        for (E addOn : mAddOns) {
            if (packageName.equals(addOn.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** True when the package has a receiver that answers this factory's interface action. */
    private boolean declaresReceiver(String packageName) {
        Intent query = new Intent(mReceiverInterface).setPackage(packageName);
        List<ResolveInfo> receivers = mContext.getPackageManager().queryBroadcastReceivers(query, 0);
        return receivers != null && !receivers.isEmpty();
    }

    /**
     * A package was added, replaced or removed (the intent's data is "package:name"): every
     * factory that had add-ons from it, or that the package now serves, loads its add-ons again,
     * and the theme list is rebuilt.
     */
    public static void onExternalPackChanged(Intent intent, Context context, JKKeyboardThemeFactory themeFactory,
                                             JKAddOnsFactory<?>... factories) {
        Uri data = intent == null ? null : intent.getData();
        String packageName = data == null ? null : data.getSchemeSpecificPart();
        if (TextUtils.isEmpty(packageName) || packageName.equals(context.getPackageName())) {
            return;
        }
        for (JKAddOnsFactory<?> factory : factories) {
            if (factory != null && factory.mReadExternalPacksToo
                    && (factory.isAddOnPackage(packageName) || factory.declaresReceiver(packageName))) {
                factory.loadAddOns();
            }
        }
        if (themeFactory != null) {
            themeFactory.loadAllAddOn();
        }
    }

    /**
     * A factory with one enabled add-on at a time: its id is stored under the prefix plus
     * "enabled_id", and the default add-on is enabled while none is stored.
     */
    public static abstract class SingleAddOnsFactory<E extends AddOn> extends JKAddOnsFactory<E> {

        protected SingleAddOnsFactory(Context context, String tag, String receiverInterface, String receiverMetaData,
                                      String rootNodeTag, String addonNodeTag, String prefIdPrefix, int buildInAddonResId,
                                      int defaultAddOnStringId, boolean readExternalPacksToo) {
            super(context, tag, receiverInterface, receiverMetaData, rootNodeTag, addonNodeTag, prefIdPrefix,
                    buildInAddonResId, defaultAddOnStringId, readExternalPacksToo);
        }

        private String getEnabledId() {
            return mSharedPreferences.getString(mPrefIdPrefix + "enabled_id", mDefaultAddOnId);
        }

        @Override
        public boolean isAddOnEnabled(CharSequence addOnId) {
            return TextUtils.equals(getEnabledId(), addOnId);
        }

        /**
         * Enabling stores the id; disabling the enabled add-on goes back to the default one.
         */
        @Override
        public void setAddOnEnabled(CharSequence addOnId, boolean value) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            if (value) {
                editor.putString(mPrefIdPrefix + "enabled_id", addOnId.toString());
            } else if (isAddOnEnabled(addOnId)) {
                editor.remove(mPrefIdPrefix + "enabled_id");
            }
            editor.apply();
        }
    }
}
