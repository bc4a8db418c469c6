/*
 * Builds the key list for a layout. The public constructor streams the XML and places keys row by
 * row. The Keyboard tag sets the defaults, each Row resets x, each Key takes a cell and moves x
 * right, and each Row end moves y down one key height. A second constructor takes keys already
 * placed. KeyDetector reads the keys through getSortedKeys, and getKey finds a key by code. The
 * shifted flag is only stored state.
 */
package com.android.inputmethod.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.preference.PreferenceManager;

import com.android.inputmethod.keyboard.internal.KeyboardIconsSet;
import com.android.inputmethod.keyboard.internal.MoreKeySpec;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.utils.ResourceUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The keys of one layout, placed for a given width. A layout is an XML resource:
 * <pre>
 * &lt;Keyboard keyWidth="10%p" keyHeight="54dp" horizontalGap="1%p" verticalGap="8dp"&gt;
 *   &lt;Row leftGap="5%p"&gt; &lt;Key code="97" /&gt; &lt;Key code="-5" label="Del" keyWidth="15%p"
 *       functional="true" repeatable="true" /&gt; ... &lt;/Row&gt; ...
 * &lt;/Keyboard&gt;
 * </pre>
 * Widths and gaps in "%p" are shares of the keyboard width. A key may also give icon, moreKeys
 * (comma separated), noPreview and altCodeWhileTyping.
 */
public class Keyboard {
    private static final String TAG_KEYBOARD = "Keyboard";
    private static final String TAG_ROW = "Row";
    private static final String TAG_KEY = "Key";

    public final KeyboardId mId;
    public final int mOccupiedWidth;
    public final int mOccupiedHeight;
    public final int mMostCommonKeyWidth;
    public final int mMostCommonKeyHeight;
    public final int mHorizontalGap;
    public final int mVerticalGap;
    public final KeyboardIconsSet mIconsSet;
    private final List<Key> mSortedKeys;

    private boolean mShifted;

    /**
     * Reads the layout resource and places its keys across width pixels.
     */
    public Keyboard(final Context context, final int layoutResId, final KeyboardId id, final int width) {
        final Resources res = context.getResources();
        final ArrayList<Key> keys = new ArrayList<>();
        // These defaults hold when the layout has no Keyboard tag. For example, width 1080 gives
        // keys 108 wide, with height and gaps 0.
        int defaultKeyWidth = width / 10;
        int keyHeight = 0;
        int horizontalGap = 0;
        int verticalGap = 0;
        int x = 0;
        int y = 0;
        try (XmlResourceParser parser = res.getXml(layoutResId)) {
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    final String tag = parser.getName();
                    if (TAG_KEYBOARD.equals(tag)) {
                        defaultKeyWidth = ResourceUtils.getDimensionOrFraction(
                                parser.getAttributeValue(null, "keyWidth"), width, width / 10, res);
                        // The height is scaled by the user's stored height scale and rounded. For
                        // example, 160 px at scale 1.25 becomes 200.
                        keyHeight = Math.round(ResourceUtils.getDimensionOrFraction(
                                parser.getAttributeValue(null, "keyHeight"), width, width / 8, res)
                                * Settings.readKeyboardHeightScale(PreferenceManager.getDefaultSharedPreferences(context)));
                        horizontalGap = ResourceUtils.getDimensionOrFraction(
                                parser.getAttributeValue(null, "horizontalGap"), width, 0, res);
                        verticalGap = ResourceUtils.getDimensionOrFraction(
                                parser.getAttributeValue(null, "verticalGap"), width, 0, res);
                    } else if (TAG_ROW.equals(tag)) {
                        // Each row starts again at its own left gap, 0 when none is given.
                        x = ResourceUtils.getDimensionOrFraction(
                                parser.getAttributeValue(null, "leftGap"), width, 0, res);
                    } else if (TAG_KEY.equals(tag)) {
                        final int keyWidth = ResourceUtils.getDimensionOrFraction(
                                parser.getAttributeValue(null, "keyWidth"), width, defaultKeyWidth, res);
                        // The code attribute is required: a missing or non-numeric code makes
                        // parseInt throw NumberFormatException, which the catch below does not
                        // handle.
                        keys.add(new Key(
                                Integer.parseInt(parser.getAttributeValue(null, "code")),
                                parser.getAttributeValue(null, "label"),
                                parser.getAttributeValue(null, "icon"),
                                x, y, keyWidth, keyHeight, horizontalGap, verticalGap,
                                parser.getAttributeBooleanValue(null, "functional", false),
                                parser.getAttributeBooleanValue(null, "noPreview", false),
                                parser.getAttributeBooleanValue(null, "repeatable", false),
                                parser.getAttributeBooleanValue(null, "altCodeWhileTyping", false),
                                MoreKeySpec.parse(parser.getAttributeValue(null, "moreKeys"))));
                        // x moves by the full cell width, with no gap added. Gaps come out of each
                        // cell through Key's draw inset.
                        x += keyWidth;
                    }
                } else if (event == XmlPullParser.END_TAG && TAG_ROW.equals(parser.getName())) {
                    // y moves only on a Row's end tag, by the shared key height. The vertical gap
                    // also stays inside the cell.
                    y += keyHeight;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Parse and read failures surface as IllegalArgumentException, with the cause kept.
            throw new IllegalArgumentException("Cannot read keyboard layout " + layoutResId, e);
        }
        mId = id;
        mOccupiedWidth = width;
        // The height is rows times key height: 4 rows of 200 give 800.
        mOccupiedHeight = y;
        mMostCommonKeyWidth = defaultKeyWidth;
        mMostCommonKeyHeight = keyHeight;
        mHorizontalGap = horizontalGap;
        mVerticalGap = verticalGap;
        mIconsSet = new KeyboardIconsSet(context);
        // Keys keep the order the XML lists them in, and the list can't be changed. KeyDetector
        // returns the first key in this order whose box holds the point.
        mSortedKeys = Collections.unmodifiableList(keys);
    }

    /**
     * A keyboard of keys placed by the caller, as a more-keys panel is.
     */
    protected Keyboard(final Context context, final KeyboardId id, final List<Key> keys, final int width,
            final int height, final int keyWidth, final int keyHeight, final int verticalGap) {
        mId = id;
        mOccupiedWidth = width;
        mOccupiedHeight = height;
        mMostCommonKeyWidth = keyWidth;
        mMostCommonKeyHeight = keyHeight;
        // Placed keys carry their own positions, so no horizontal gap is recorded.
        mHorizontalGap = 0;
        mVerticalGap = verticalGap;
        mIconsSet = new KeyboardIconsSet(context);
        // The caller's list is copied, so later changes to it do not reach this keyboard.
        mSortedKeys = Collections.unmodifiableList(new ArrayList<>(keys));
    }

    public List<Key> getSortedKeys() {
        return mSortedKeys;
    }

    /**
     * The first key with that code, or null.
     */
    public Key getKey(final int code) {
        // This is a linear scan, so a duplicate code returns the earlier key in layout order.
        for (final Key key : mSortedKeys) {
            if (key.getCode() == code) {
                return key;
            }
        }
        return null;
    }

    public boolean isShifted() {
        return mShifted;
    }

    public void setShifted(final boolean shifted) {
        mShifted = shifted;
    }

    /**
     * The letters keyboard names its language on the space bar.
     */
    public boolean shouldDrawLanguageOnSpacebar() {
        // This needs an id and a subtype, and the id must report an alphabet keyboard.
        return mId != null && mId.subtype != null && mId.isAlphabetKeyboard();
    }
}
