package krk.joker.jokerkeyboard.quicktext.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import krk.joker.jokerkeyboard.addons.AddOn;

/**
 * Reads the emojis of a quick-text key's popup keyboard: an XML of {@code <Row>}s of
 * {@code <Key>}s, each with the attributes (no namespace) {@code keyLabel} (the emoji text, a
 * string or text), {@code popupCharacters} (its variants, separated by spaces) and
 * {@code imageNames} (drawable names separated by commas, for an emoji drawn as an image).
 */
public class EmojiLoader {
    private static final String TAG = "EmojiLoader";
    private static final String KEY_TAG = "Key";

    private EmojiLoader() {
    }

    /**
     * The emojis of the popup keyboard in the package, in document order; an empty list when the
     * package context is null, the resource is 0 or it can't be read. The attributes are read by
     * name, so the resource mapping is not needed for them.
     */
    public static List<EmojiCategory> loadCategories(Context packageContext, int popupKeyboardResId,
                                                     AddOn.AddOnResourceMapping resourceMapping) {
        List<EmojiCategory> categories = new ArrayList<>();
        if (packageContext == null || popupKeyboardResId == 0) {
            return categories;
        }
        Resources res = packageContext.getResources();
        XmlResourceParser parser = null;
        try {
            parser = res.getXml(popupKeyboardResId);
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && KEY_TAG.equals(parser.getName())) {
                    EmojiCategory category = readKey(res, Xml.asAttributeSet(parser));
                    if (category != null) {
                        categories.add(category);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Can't read the emoji keyboard " + popupKeyboardResId, e);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return categories;
    }

    private static EmojiCategory readKey(Resources res, AttributeSet attrs) {
        CharSequence text;
        int labelResId = attrs.getAttributeResourceValue(null, "keyLabel", 0);
        if (labelResId != 0) {
            text = res.getText(labelResId);
        } else {
            text = attrs.getAttributeValue(null, "keyLabel");
        }
        if (text == null || text.length() == 0) {
            return null;
        }
        String images = attrs.getAttributeValue(null, "imageNames");
        List<String> imageNames = images == null || images.trim().isEmpty()
                ? null : new ArrayList<>(Arrays.asList(images.trim().split("\\s*,\\s*")));
        return new EmojiCategory(text, imageNames, attrs.getAttributeValue(null, "popupCharacters"));
    }

    /**
     * The variants of a cell (its key, split at spaces), as text emojis without variants of their
     * own; empty when the key is null or blank.
     */
    public static List<EmojiCategory> loadPopupEmojis(Context packageContext, String key,
                                                      AddOn.AddOnResourceMapping resourceMapping) {
        List<EmojiCategory> items = new ArrayList<>();
        if (key == null) {
            return items;
        }
        for (String variant : key.trim().split("\\s+")) {
            if (!variant.isEmpty()) {
                items.add(new EmojiCategory(variant, null, null));
            }
        }
        return items;
    }

    /**
     * The recent emojis of the store, newest first: a text emoji, or an emoji drawn by the image
     * it was stored with (the package names where its drawables are).
     */
    public static List<EmojiCategory> loadRecent(Context packageContext, EmojiRecentStore store, String packageName) {
        List<EmojiCategory> items = new ArrayList<>();
        for (String entry : store.getRecents()) {
            String[] parts = entry.split("\t", 2);
            String image = parts.length < 2 ? " " : parts[1];
            items.add(new EmojiCategory(parts[0], image.trim().isEmpty() ? null : new ArrayList<>(Arrays.asList(image)), null));
        }
        return items;
    }
}
